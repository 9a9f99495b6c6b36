/*
 * Routes a view click to one of two static methods of TransferListFragment, picked by the $id
 * given at construction, passing the fragment and the clicked view.
 */
package cyvizo.worker.ui.profile.transfer.list;

import android.view.View;

public final /* synthetic */ class TransferListClickListener implements View.OnClickListener {
    public final /* synthetic */ int $id;
    public final /* synthetic */ TransferListFragment fragment;

    public /* synthetic */ TransferListClickListener(TransferListFragment transferListFragment, int i) {
        this.$id = i;
        this.fragment = transferListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                TransferListFragment.onViewCreated$lambda$4(this.fragment, view);
                return;
            // Any $id other than 0 lands here, so only 0 reaches onViewCreated$lambda$4.
            default:
                TransferListFragment.onHeaderClick(this.fragment, view);
                return;
        }
    }
}
