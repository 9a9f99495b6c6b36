/*
 * Wraps two no-argument DocumentsListFragment actions as Function0: id 0 runs the
 * how-to-get-documents handler, and any other id builds the view-model parameters, whose value is
 * returned to the caller.
 */
package cyvizo.worker.ui.profile.documents;

import kotlin.jvm.functions.Function0;

public final class DocumentsListSupplier implements Function0 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocumentsListFragment fragment;

    public DocumentsListSupplier(DocumentsListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        DocumentsListFragment documentsListFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                return DocumentsListFragment.onHowToGetDocumentsClicked(documentsListFragment);
            default:
                // Every id other than 0 reaches this branch, so a mistyped id still yields
                // parameters instead of failing.
                return DocumentsListFragment.createViewModelParameters(documentsListFragment);
        }
    }
}
