/*
 * Click listener for BankWaitingMyTaxConnectionFragment that sends the clicked view to a static
 * handler chosen by branch. Index 0 goes back and any other index confirms with OK.
 */
package cyvizo.worker.ui.profile.payments.banks.banks;

/**
 * Routes click callbacks to BankWaitingMyTaxConnectionFragment by branch index.
 */
public final class BankWaitingClickListener implements android.view.View.OnClickListener {
    public final int branch;
    public final BankWaitingMyTaxConnectionFragment owner;

    public BankWaitingClickListener(BankWaitingMyTaxConnectionFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View p0) {
        switch (branch) {
            case 0: BankWaitingMyTaxConnectionFragment.onBackClicked(owner, p0); break;
            // Reached by every branch value except 0, including out-of-range ones.
            default: BankWaitingMyTaxConnectionFragment.onOkClicked(owner, p0); break;
        }
    }
}
