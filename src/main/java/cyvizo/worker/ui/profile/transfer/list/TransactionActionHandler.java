/*
 * Adapts three static callbacks on TransactionListAdapter.TransactionsViewHolder to Kotlin's
 * one-argument function type. Each instance carries a holder and a transaction, and when it is
 * invoked with a View it forwards all three to the target chosen by $id.
 */
package cyvizo.worker.ui.profile.transfer.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.transactions.TransactionModel;

public final /* synthetic */ class TransactionActionHandler implements Function1 {
    /**
     * Selects the target: 0 and 1 have their own branches, and any other value, not only 2, falls
     * through to onItemClick.
     */
    public final /* synthetic */ int $id;
    public final /* synthetic */ TransactionListAdapter.TransactionsViewHolder holder;
    public final /* synthetic */ TransactionModel transaction;

    public /* synthetic */ TransactionActionHandler(TransactionListAdapter.TransactionsViewHolder holder, TransactionModel transaction, int i) {
        this.$id = i;
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // The argument is cast to View, so a non-View argument throws ClassCastException
                // before any target runs.
                return TransactionListAdapter.TransactionsViewHolder.onMoneyClickListener$lambda$6(this.holder, this.transaction, (View) obj);
            case 1:
                return TransactionListAdapter.TransactionsViewHolder.onReceiptClick(this.holder, this.transaction, (View) obj);
            default:
                return TransactionListAdapter.TransactionsViewHolder.onItemClick(this.holder, this.transaction, (View) obj);
        }
    }
}
