/*
 * Turns one AboutAppViewModel into three no-argument click callbacks for the about screen. kind 0
 * goes to onBackButtonPressed, 1 to onUserAgreementPressed and any other value to
 * onPrivacyPolicyPressed. Each gets the same view model.
 */
package cyvizo.worker.compose.ui.screens.about;

import kotlin.jvm.functions.Function0;

public final class AboutAppFunction0Dispatcher implements Function0 {
    public final int kind;
    public final AboutAppViewModel viewModel;

    public AboutAppFunction0Dispatcher(AboutAppViewModel aboutAppViewModel, int kind) {
        this.kind = kind;
        this.viewModel = aboutAppViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        AboutAppViewModel aboutAppViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return AboutAppScreenKt.onBackButtonPressed(aboutAppViewModel);
            case 1:
                return AboutAppScreenKt.onUserAgreementPressed(aboutAppViewModel);
            default:
                return AboutAppScreenKt.onPrivacyPolicyPressed(aboutAppViewModel);
        }
    }
}
