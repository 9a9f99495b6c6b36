package cyvizo.worker.ui.profile.documents;

import kotlin.jvm.functions.Function1;

/**
 * Runs one step of DocumentsListViewModel state handling. Id 0 uses reduceState, and any other id
 * uses withSaveEnabled.
 */
public final class DocumentsListEffectFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocumentsListViewModel viewModel;

    public DocumentsListEffectFunction(DocumentsListViewModel viewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        DocumentsListViewModel documentsListViewModel = this.viewModel;
        // The argument is cast to IntentContext, and any other type throws ClassCastException.
        org.orbitmvi.orbit.syntax.simple.IntentContext context = (org.orbitmvi.orbit.syntax.simple.IntentContext) arg;
        switch (lambdaId) {
            case 0:
                return DocumentsListViewModel$1.reduceState(documentsListViewModel, context);
            default:
                return DocumentsListViewModel$documentUploaded$1.withSaveEnabled(documentsListViewModel, context);
        }
    }
}
