/*
 * Turns a dialog callback into a call on DocumentsListFragment, passing the dialog together with
 * the side effect captured at construction. Id 0 maps to the positive-button handler, 1 to the
 * negative-button handler, and any other value to the full-screen delete handler. The handler's
 * return value is returned as-is.
 */
package cyvizo.worker.ui.profile.documents;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect;

public final class DocumentsListDialogFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocumentsListFragment fragment;
    public final DocumentListSideEffect sideEffect;

    public DocumentsListDialogFunction(DocumentsListFragment fragment, DocumentListSideEffect sideEffect, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
        this.sideEffect = sideEffect;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        DocumentsListFragment documentsListFragment = this.fragment;
        DocumentListSideEffect documentListSideEffect = this.sideEffect;
        // The cast comes before the switch, so a non-Dialog argument throws ClassCastException
        // whichever id is set.
        Dialog dialog = (Dialog) arg;
        switch (lambdaId) {
            case 0:
                return DocumentsListFragment.onDialogPositiveButtonClicked(documentsListFragment, documentListSideEffect, dialog);
            case 1:
                return DocumentsListFragment.onDialogNegativeButtonClicked(documentsListFragment, documentListSideEffect, dialog);
            // Any id other than 0 or 1 lands here, negatives included.
            default:
                return DocumentsListFragment.onFullScreenDeleteClicked(documentsListFragment, documentListSideEffect, dialog);
        }
    }
}
