/*
 * Lets one TransferListFragment callback serve as both a RefreshCallback and a SwipeRefreshLayout
 * listener. The single onRefresh method satisfies both interfaces and forwards the fragment to one
 * static method.
 */
package cyvizo.worker.ui.profile.transfer.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.RefreshCallback;

public final /* synthetic */ class TransferListRefreshListener implements RefreshCallback, SwipeRefreshLayout.OnRefreshListener {
    public final /* synthetic */ TransferListFragment fragment;

    public /* synthetic */ TransferListRefreshListener(TransferListFragment transferListFragment) {
        this.fragment = transferListFragment;
    }

    @Override // callbacks.RefreshCallback
    public final void onRefresh() {
        TransferListFragment.onViewCreated$lambda$3(this.fragment);
    }
}
