/*
 * Serves two composables through one Function2 of a Composer and an Integer. The constructor
 * overload decides kind and fixes what value and callback hold. kind 0 shows a dialog with a
 * Function0 and a Function2. kind 1 recomposes a server-type item with a ServerType and a
 * Function1. The changedFlags captured at construction and the flags given at runtime are both
 * passed on.
 */
package cyvizo.worker.compose.ui.screens.common.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cyvizo.worker.compose.ui.screens.common.server.SelectSeverTypeBottomScreenKt;
import cyvizo.worker.data.core.network.client.ServerType;

public final class DialogContentDispatcher implements Function2 {
    public final int kind;
    /**
     * Passed through as the first boolean of either handler; its meaning belongs to the handler.
     */
    public final boolean flag;
    /**
     * Typed broadly as Function. It holds a Function2 for kind 0 and a Function1 for kind 1, and
     * invoke casts it back by kind.
     */
    public final Function callback;
    /**
     * Holds the Function0 for kind 0 and the ServerType for kind 1.
     */
    public final Object value;
    public final int changedFlags;

    /**
     * Sets kind 0: the Function0 is stored in value and the Function2 in callback.
     */
    public DialogContentDispatcher(boolean flag, Function0 function0, Function2 function2, int changedFlags) {
        this.kind = 0;
        this.flag = flag;
        this.value = function0;
        this.callback = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1: the ServerType is stored in value and the Function1 in callback.
     */
    public DialogContentDispatcher(ServerType serverType, boolean flag, Function1 function1, int changedFlags) {
        this.kind = 1;
        this.value = serverType;
        this.flag = flag;
        this.callback = function1;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Function function = this.callback;
        Object value = this.value;
        Composer composer = (Composer) composerObject;
        // Unboxing makes a null flags argument throw NullPointerException before either handler
        // runs.
        int intValue = ((Integer) flagsObject).intValue();
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) value;
                Function2 function2 = (Function2) function;
                return ShowDialogKt.invokeShowDialog(this.flag, function0, function2, changedFlags, composer, intValue);
            default:
                return SelectSeverTypeBottomScreenKt.recomposeServerItem((ServerType) value, this.flag, (Function1) function, changedFlags, composer, intValue);
        }
    }
}
