/*
 * Connects the positive and negative buttons of a compose dialog to DefaultDialogScreenKt. kind 0
 * calls onPositiveButtonClick and any other value calls onNegativeButtonClick. Both receive the
 * same captured ComposeButtonData.
 */
package cyvizo.worker.compose.ui.screens.common.dialog;

import kotlin.jvm.functions.Function0;

import cyvizo.worker.ui.common.dialog.CustomDialogCreator;

public final class DialogButtonDispatcher implements Function0 {
    public final int kind;
    public final CustomDialogCreator.ComposeButtonData buttonData;

    /**
     * The same ComposeButtonData backs both buttons. Two instances with kinds 0 and 1 are needed
     * to wire one dialog.
     */
    public DialogButtonDispatcher(CustomDialogCreator.ComposeButtonData composeButtonData, int kind) {
        this.kind = kind;
        this.buttonData = composeButtonData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        CustomDialogCreator.ComposeButtonData composeButtonData = this.buttonData;
        switch (kind) {
            case 0:
                return DefaultDialogScreenKt.onPositiveButtonClick(composeButtonData);
            default:
                return DefaultDialogScreenKt.onNegativeButtonClick(composeButtonData);
        }
    }
}
