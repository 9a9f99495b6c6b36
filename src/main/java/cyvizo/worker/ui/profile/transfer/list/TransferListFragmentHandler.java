/*
 * Gives TransferListFragment one class for many single-argument callbacks. Each instance keeps the
 * fragment and an $id, and invoke passes the fragment plus the cast argument to the static method
 * for that id and returns its result. Depending on the id, the argument is a Dialog,
 * DialogInterface, View, Outcome, TransactionModel, String or Boolean, so the id picked at
 * construction fixes what the caller may hand in.
 */
package cyvizo.worker.ui.profile.transfer.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.transactions.TransactionModel;
import cyvizo.worker.ui.common.models.Outcome;

public final /* synthetic */ class TransferListFragmentHandler implements Function1 {
    /**
     * Fixed at construction; ids 0 to 25 each have their own branch, and every larger or negative
     * value goes to onDialogClose.
     */
    public final /* synthetic */ int $id;
    /**
     * Passed as the first argument to every target, so all branches act on the same fragment
     * instance.
     */
    public final /* synthetic */ TransferListFragment fragment;

    public /* synthetic */ TransferListFragmentHandler(TransferListFragment transferListFragment, int i) {
        this.$id = i;
        this.fragment = transferListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The Outcome branches are 5, 6, 7, 9 to 13, 15 and 21; pairing any of these ids with a
        // View or Dialog argument throws ClassCastException at the cast.
        switch (this.$id) {
            case 0:
                return TransferListFragment.onDialogPositiveClick(this.fragment, (Dialog) obj);
            case 1:
                return TransferListFragment.onDialogInterfaceDismiss(this.fragment, (DialogInterface) obj);
            case 2:
                return TransferListFragment.onPrimaryButtonClick(this.fragment, (View) obj);
            case 3:
                return TransferListFragment.onDialogNegativeClick(this.fragment, (Dialog) obj);
            case 4:
                return TransferListFragment.onSecondaryButtonClick(this.fragment, (View) obj);
            case 5:
                return TransferListFragment.initObservers$lambda$5(this.fragment, (Outcome) obj);
            case 6:
                return TransferListFragment.handleLoadOutcome(this.fragment, (Outcome) obj);
            case 7:
                return TransferListFragment.handleRefreshOutcome(this.fragment, (Outcome) obj);
            case 8:
                return TransferListFragment.onInfoButtonClick(this.fragment, (View) obj);
            case 9:
                return TransferListFragment.handleUpdateOutcome(this.fragment, (Outcome) obj);
            case 10:
                return TransferListFragment.handleSubmitOutcome(this.fragment, (Outcome) obj);
            case 11:
                return TransferListFragment.handleConfirmOutcome(this.fragment, (Outcome) obj);
            case 12:
                return TransferListFragment.handleCancelOutcome(this.fragment, (Outcome) obj);
            case 13:
                return TransferListFragment.handleDeleteOutcome(this.fragment, (Outcome) obj);
            case 14:
                return TransferListFragment.onCloseButtonClick(this.fragment, (View) obj);
            case 15:
                return TransferListFragment.handleSaveOutcome(this.fragment, (Outcome) obj);
            // Ids 16 and 18 both take a TransactionModel but reach different fragment methods, so
            // swapping them changes which handler receives the model.
            case 16:
                return TransferListFragment.onTransactionClick(this.fragment, (TransactionModel) obj);
            case 17:
                return TransferListFragment.onTextResult(this.fragment, (String) obj);
            case 18:
                return TransferListFragment.onTransactionDetailsClick(this.fragment, (TransactionModel) obj);
            case 19:
                return TransferListFragment.onActionButtonClick(this.fragment, (View) obj);
            // The Boolean stays boxed; a null argument passes the cast and reaches
            // onLoadingChanged as null.
            case 20:
                return TransferListFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 21:
                return TransferListFragment.handleCheckOutcome(this.fragment, (Outcome) obj);
            case 22:
                return TransferListFragment.onDialogInterfaceCancel(this.fragment, (DialogInterface) obj);
            case 23:
                return TransferListFragment.onDialogNeutralClick(this.fragment, (Dialog) obj);
            case 24:
                return TransferListFragment.onDialogConfirm(this.fragment, (Dialog) obj);
            case 25:
                return TransferListFragment.onDialogCancel(this.fragment, (Dialog) obj);
            // Reached by 26 and by every unlisted id, each of which must be given a Dialog.
            default:
                return TransferListFragment.onDialogClose(this.fragment, (Dialog) obj);
        }
    }
}
