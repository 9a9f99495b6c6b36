/*
 * Click listener for CommonBanksConnectionFragment. The branch fixed at construction routes the
 * clicked view to one of four static handlers: 0 navigates back, 1 opens the banks banner, 2 opens
 * the mock bank and anything else shows the no-internet dialog.
 */
package cyvizo.worker.ui.profile.payments.banks.banks;

/**
 * Routes click callbacks to CommonBanksConnectionFragment by branch index.
 */
public final class CommonBanksClickListener implements android.view.View.OnClickListener {
    public final int branch;
    public final CommonBanksConnectionFragment owner;

    public CommonBanksClickListener(CommonBanksConnectionFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View p0) {
        switch (branch) {
            case 0: CommonBanksConnectionFragment.navigateBack(owner, p0); break;
            case 1: CommonBanksConnectionFragment.openBanksBanner(owner, p0); break;
            case 2: CommonBanksConnectionFragment.openMockBank(owner, p0); break;
            // Default case, so an index above 3 or below 0 also shows the dialog.
            default: CommonBanksConnectionFragment.showNoInternetDialog(owner, p0); break;
        }
    }
}
