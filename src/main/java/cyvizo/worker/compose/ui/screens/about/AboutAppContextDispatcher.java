/*
 * Packs a Context, a Lazy and a MutableState into a no-argument callback. kind 0 runs copyFcmToken
 * and any other value runs the second copy routine of AboutAppScreenKt$AboutAppScreen$3. Both get
 * the same three values unchanged, and the handler's result is returned.
 */
package cyvizo.worker.compose.ui.screens.about;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AboutAppContextDispatcher implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState state;
    public final Lazy lazy;

    /**
     * The constructor takes lazy before mutableState, and both handlers take them in that same
     * order after the context. A separate instance is needed for each copy action.
     */
    public AboutAppContextDispatcher(Context context, Lazy lazy, MutableState mutableState, int kind) {
        this.kind = kind;
        this.context = context;
        this.lazy = lazy;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        MutableState mutableState = this.state;
        Lazy lazy = this.lazy;
        switch (kind) {
            case 0:
                return AboutAppScreenKt$AboutAppScreen$3.copyFcmToken(context, lazy, mutableState);
            default:
                return AboutAppScreenKt$AboutAppScreen$3.copyMindBoxUuid(context, lazy, mutableState);
        }
    }
}
