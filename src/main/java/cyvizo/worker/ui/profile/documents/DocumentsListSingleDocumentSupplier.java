/*
 * Binds a DocumentsListFragment and one ViewSingleDocumentInDocuments item into a no-argument
 * Function0, so a per-item action can be fired later without arguments. Id 0 calls the center-icon
 * handler and any other id calls the delete handler, and both receive the same captured item.
 */
package cyvizo.worker.ui.profile.documents;

import kotlin.jvm.functions.Function0;

import cyvizo.worker.ui.view.home.ViewSingleDocumentInDocuments;

public final class DocumentsListSingleDocumentSupplier implements Function0 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocumentsListFragment fragment;
    public final ViewSingleDocumentInDocuments document;

    public DocumentsListSingleDocumentSupplier(DocumentsListFragment fragment, ViewSingleDocumentInDocuments document, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
        this.document = document;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        // The item is fixed at construction, so acting on a different item needs another instance.
        // The handler's return value is passed back as-is.
        ViewSingleDocumentInDocuments viewSingleDocumentInDocuments = this.document;
        DocumentsListFragment documentsListFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                return DocumentsListFragment.onDocumentCenterIconPressed(documentsListFragment, viewSingleDocumentInDocuments);
            default:
                return DocumentsListFragment.onDocumentDeleteClicked(documentsListFragment, viewSingleDocumentInDocuments);
        }
    }
}
