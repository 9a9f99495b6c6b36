/*
 * Provides three no-argument callbacks for the about-screen dialog. kind 0 shows the dialog state,
 * 1 dismisses it, and any other value invokes a captured click action.
 */
package cyvizo.worker.compose.ui.screens.about;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AboutAppStateDispatcher implements Function0 {
    public final int kind;
    /**
     * The required type depends on kind: a MutableState for kinds 0 and 1, and a Function0 for any
     * other value.
     */
    public final Object target;

    public AboutAppStateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AboutAppScreenKt$AboutAppScreen$1$1.showDialogState((MutableState) target);
            case 1:
                return AboutAppScreenKt.dismissDialog((MutableState) target);
            default:
                return AboutAppScreenKt.invokeClickAction((Function0) target);
        }
    }
}
