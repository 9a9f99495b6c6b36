/*
 * Packs two unrelated callbacks behind one Function1, so the untyped fields mean different things
 * for each id. With id 0 they are a DocumentsListViewModel, a String and a DocumentPageUiModel,
 * passed with an orbit IntentContext argument to replacePageInState. Otherwise they are a
 * SnilsDocumentsFragment, a SnilsFlowState and a View, passed with an Outcome to
 * handleSnilsOutcome.
 */
package cyvizo.worker.ui.profile.documents;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.profile.documents.models.DocumentUiModel;
import cyvizo.worker.ui.profile.documents.models.SnilsFlowState;

public final class DocumentsListReplaceFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    /**
     * Casts happen only in invoke, so fields that do not match the id fail there with
     * ClassCastException.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public DocumentsListReplaceFunction(Object target, Object firstArg, Object secondArg, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (lambdaId) {
            case 0:
                return DocumentsListViewModel$replacePage$1.replacePageInState((DocumentsListViewModel) target, (String) firstArg, (DocumentUiModel.DocumentPageUiModel) secondArg, (org.orbitmvi.orbit.syntax.simple.IntentContext) arg);
            default:
                return SnilsDocumentsFragment.handleSnilsOutcome((SnilsDocumentsFragment) target, (SnilsFlowState) firstArg, (View) secondArg, (Outcome) arg);
        }
    }
}
