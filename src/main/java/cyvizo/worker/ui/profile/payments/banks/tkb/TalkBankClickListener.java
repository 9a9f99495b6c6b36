/*
 * Click listener that calls TalkBankMyTaxConnectionFragment instance methods directly. Branch 0
 * handles the connect click, and any other value opens the mock bank with the same view.
 */
package cyvizo.worker.ui.profile.payments.banks.tkb;

/**
 * Routes click callbacks to TalkBankMyTaxConnectionFragment by branch index.
 */
public final class TalkBankClickListener implements android.view.View.OnClickListener {
    public final int branch;
    public final TalkBankMyTaxConnectionFragment owner;

    public TalkBankClickListener(TalkBankMyTaxConnectionFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View p0) {
        switch (branch) {
            case 0: owner.handleConnectClick(p0); break;
            // Default path, taken for every index except 0.
            default: owner.openMockBank(p0); break;
        }
    }
}
