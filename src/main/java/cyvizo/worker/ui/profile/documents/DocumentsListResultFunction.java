/*
 * Adapts a two-argument Kotlin function that takes a request key and a Bundle into one of three
 * DocumentsListFragment result handlers: id 0 for a document made from detection, 1 for a camera
 * result, and any other value for the file-source choice.
 */
package cyvizo.worker.ui.profile.documents;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class DocumentsListResultFunction implements Function2 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocumentsListFragment fragment;

    public DocumentsListResultFunction(DocumentsListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object keyArg, Object bundleArg) {
        int lambdaId = this.lambdaId;
        DocumentsListFragment documentsListFragment = this.fragment;
        // Both casts run before dispatch, so a wrong key or bundle type throws whichever id is
        // set. The handler's result is returned unchanged.
        String requestKey = (String) keyArg;
        Bundle bundle = (Bundle) bundleArg;
        switch (lambdaId) {
            case 0:
                return DocumentsListFragment.onDocumentMadeFromDetect(documentsListFragment, requestKey, bundle);
            case 1:
                return DocumentsListFragment.onCameraResult(documentsListFragment, requestKey, bundle);
            default:
                return DocumentsListFragment.onPickFileSourceResult(documentsListFragment, requestKey, bundle);
        }
    }
}
