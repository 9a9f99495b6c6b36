/*
 * Presents two composable entry points as a Kotlin Function2 of a Composer and an Integer. Each
 * call passes on the changedFlags captured at construction together with the flags given at
 * runtime. kind 0 selects the navigation recomposition, and any other value the about-screen
 * preview.
 */
package cyvizo.worker.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import cyvizo.worker.compose.ui.screens.about.AboutAppScreenKt;

public final class ComposeFunction2Dispatcher implements Function2 {
    public final int kind;
    public final int changedFlags;

    /**
     * The parameter order is changedFlags first, then kind. Swapping them at a call site would
     * compile and choose the wrong target.
     */
    public ComposeFunction2Dispatcher(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerObject;
        // Unboxing here means a null second argument throws NullPointerException before either
        // handler runs.
        int intValue = ((Integer) flagsObject).intValue();
        switch (kind) {
            case 0:
                return NavigationComponentKt.recomposeNavigation(changedFlags, composer, intValue);
            default:
                return AboutAppScreenKt.invokeAboutScreenPreview(changedFlags, composer, intValue);
        }
    }
}
