/*
 * Holds no captured state, only an $id, and uses it to forward one argument to one of six static
 * functions spread over TransferListViewModel helper classes and TransferListFragment. Ids 0 to 2
 * expect an Orbit IntentContext, and ids 3 and up expect a Dialog.
 */
package cyvizo.worker.ui.profile.transfer.list;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final /* synthetic */ class TransferListDispatcher implements Function1 {
    public final /* synthetic */ int $id;

    public /* synthetic */ TransferListDispatcher(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast in each branch must match what the caller passes: an IntentContext handed to an
        // instance with id 3 or higher fails with ClassCastException.
        switch (this.$id) {
            case 0:
                return TransferListViewModel$handleError$1.observe$lambda$0((IntentContext) obj);
            case 1:
                return TransferListViewModel$showAutoWithdrawCardScreen$1.observe$lambda$8$lambda$2((IntentContext) obj);
            case 2:
                return TransferListViewModel$showAutoWithdrawCardScreen$1.handleOutcome$lambda$2((IntentContext) obj);
            case 3:
                return TransferListFragment.checkoutSignDocumentsListener$lambda$18$lambda$8((Dialog) obj);
            case 4:
                return TransferListFragment.getSelfEmployedDialog$lambda$10((Dialog) obj);
            default:
                return TransferListFragment.getTryAgainDialog$lambda$14((Dialog) obj);
        }
    }
}
