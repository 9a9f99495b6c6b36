package cyvizo.worker.ui.schedule.jobcard.photo;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Captures nothing, so each case works only on its argument. Indices 0 to 4 expect an IntentContext context.
 */
public final class ConfirmPhotoActionFunction implements Function1 {
    public final int index;

    public ConfirmPhotoActionFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        switch (i) {
            case 0:
                return ConfirmPhotoViewModel$deletePhoto$1.invoke$lambda$0((IntentContext) obj);
            case 1:
                return ConfirmPhotoViewModel$getPhotoLink$1.invoke$lambda$0((IntentContext) obj);
            case 2:
                return ConfirmPhotoViewModel$handleError$1.invoke$lambda$0((IntentContext) obj);
            case 3:
                return ConfirmPhotoViewModel$uploadDocument$1.invoke$lambda$1((IntentContext) obj);
            case 4:
                return ConfirmPhotoViewModel$uploadDocument$1.invoke$lambda$2((IntentContext) obj);
            // Every index above 4, or below 0, expects a Dialog here. An IntentContext would throw
            // ClassCastException.
            default:
                return ConfirmPhotoFragment.onParseDialogDismissed$lambda$38((Dialog) obj);
        }
    }
}
