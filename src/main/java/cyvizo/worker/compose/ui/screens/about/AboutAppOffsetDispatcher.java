/*
 * Adapts a long-press Offset callback to Function1 for the about screen. kind 0 routes to the
 * title long-press handler and any other value to the info long-press handler, each receiving the
 * captured view model and the pressed Offset.
 */
package cyvizo.worker.compose.ui.screens.about;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class AboutAppOffsetDispatcher implements Function1 {
    public final int kind;
    public final AboutAppViewModel viewModel;

    public AboutAppOffsetDispatcher(AboutAppViewModel aboutAppViewModel, int kind) {
        this.kind = kind;
        this.viewModel = aboutAppViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        AboutAppViewModel aboutAppViewModel = this.viewModel;
        // The cast happens before the switch, so an argument that is not an Offset fails whatever
        // the kind.
        Offset offset = (Offset) argument;
        switch (kind) {
            case 0:
                return AboutAppScreenKt$AboutAppContent$1$1$1.onTitleLongPressed(aboutAppViewModel, offset);
            default:
                return AboutAppScreenKt$AboutAppContent$1$3$1.onInfoLongPressed(aboutAppViewModel, offset);
        }
    }
}
