/*
 * Wraps two about-screen composables as a Function2 of a Composer and an Integer. A captured text,
 * argument and changedFlags are passed along with the runtime flags. kind 0 recomposes the
 * build-info view and any other value recomposes a document-policy item.
 */
package cyvizo.worker.compose.ui.screens.about;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AboutAppFunction2Dispatcher implements Function2 {
    public final int kind;
    public final String text;
    /**
     * The type depends on kind: it must be a String for kind 0 and a Function0 otherwise. A
     * mismatch throws ClassCastException only when invoke runs.
     */
    public final Object argument;
    public final int changedFlags;

    public AboutAppFunction2Dispatcher(int changedFlags, int kind, Object argument, String text) {
        this.kind = kind;
        this.text = text;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        String text = this.text;
        Object argument = this.argument;
        Composer composer = (Composer) composerObject;
        // Unlike the other dispatchers, the flags stay boxed. A null is therefore passed on to the
        // handler rather than failing here.
        Integer num = (Integer) flagsObject;
        switch (kind) {
            case 0:
                return AboutAppScreenKt.recomposeBuildInfoView(text, (String) argument, changedFlags, composer, num);
            default:
                return AboutAppScreenKt.recomposeDocumentPolicyItem(text, (Function0) argument, changedFlags, composer, num);
        }
    }
}
