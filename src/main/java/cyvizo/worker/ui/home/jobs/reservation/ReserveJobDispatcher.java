package cyvizo.worker.ui.home.jobs.reservation;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.common.DocumentGroupType;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Holds no target, so each branch calls a static handler with only the argument. 0 and 1 reduce on
 * IntentContext, 2 passes a DocumentGroupType to documentTypeName, and 3 and above handle dialogs.
 */
public final class ReserveJobDispatcher implements Function1 {
    public final int selector;

    public ReserveJobDispatcher(int i) {
        selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return ReserveJobViewModel$uiAction$1.reduceClearProgress((IntentContext) obj);
            case 1:
                return ReserveJobViewModel$uiAction$2.reduceReservationFailed((IntentContext) obj);
            case 2:
                DocumentGroupType documentGroupType = (DocumentGroupType) obj;
                return JobWasSuccessReservedFragment.documentTypeName(documentGroupType);
            case 3:
                return ReserveJobFragment.ignoreDialogNoOp((DialogInterface) obj);
            case 4:
                return ReserveJobFragment.dismissDialog((Dialog) obj);
            default:
                return ReserveJobFragment.ignoreDialogDismiss((DialogInterface) obj);
        }
    }
}
