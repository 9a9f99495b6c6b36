/*
 * Acts as a one-argument function whose behaviour is picked by an index set at construction.
 * Indices 0 to 2 cast the stored target to ConfirmPhotoFragment and pass it, with a Dialog, View
 * or ViewSingleDocumentInSchedule argument, to a fragment helper, while other indices hand a
 * String target and an IntentContext to a view-model helper. invoke returns the chosen helper's
 * result unchanged.
 */
package cyvizo.worker.ui.schedule.jobcard.photo;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.view.home.ViewSingleDocumentInSchedule;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class ConfirmPhotoDispatchFunction implements Function1 {
    /**
     * Held as Object because its type depends on index; it is cast only when invoke runs, so a
     * mismatch shows up as ClassCastException then, not at construction.
     */
    public final Object target;
    public final int index;

    public ConfirmPhotoDispatchFunction(Object me, int i) {
        this.index = i;
        this.target = me;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            case 0:
                return ConfirmPhotoFragment.onFullScreenDialogDismissed$lambda$32((ConfirmPhotoFragment) target, (Dialog) obj);
            case 1:
                return ConfirmPhotoFragment.onHeaderBackClicked$lambda$3((ConfirmPhotoFragment) target, (View) obj);
            case 2:
                return ConfirmPhotoFragment.onDeletePhoto$lambda$12((ConfirmPhotoFragment) target, (ViewSingleDocumentInSchedule) obj);
            // Any index other than 0, 1 or 2 lands here, so target must then be a String and obj
            // an IntentContext.
            default:
                return ConfirmPhotoViewModel$initViewModelWithPreload$1.invoke$lambda$0((String) target, (IntentContext) obj);
        }
    }
}
