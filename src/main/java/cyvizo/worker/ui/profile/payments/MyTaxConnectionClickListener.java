/*
 * Click listener that passes the clicked view to one of two MyTaxConnectionCoreFragment static
 * handlers. The branch fixed at construction selects the handler: 0 goes back from the header and
 * any other value opens support.
 */
package cyvizo.worker.ui.profile.payments;

/**
 * Routes click callbacks to MyTaxConnectionCoreFragment by branch index.
 */
public final class MyTaxConnectionClickListener implements android.view.View.OnClickListener {
    public final int branch;
    public final MyTaxConnectionCoreFragment owner;

    public MyTaxConnectionClickListener(MyTaxConnectionCoreFragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View p0) {
        switch (branch) {
            case 0: MyTaxConnectionCoreFragment.onHeaderBackClicked(owner, p0); break;
            // Catches every branch except 0, not only 1.
            default: MyTaxConnectionCoreFragment.onSupportClicked(owner, p0); break;
        }
    }
}
