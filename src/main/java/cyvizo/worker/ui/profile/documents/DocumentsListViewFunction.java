/*
 * Adapts a View-taking Function1 to DocumentsListFragment click handlers: id 0 forwards to the
 * save-button handler and any other id to the expandable-header handler, returning whatever the
 * handler returns.
 */
package cyvizo.worker.ui.profile.documents;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DocumentsListViewFunction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final DocumentsListFragment fragment;

    public DocumentsListViewFunction(DocumentsListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int lambdaId = this.lambdaId;
        DocumentsListFragment documentsListFragment = this.fragment;
        // A non-View argument throws ClassCastException here, before the id is checked.
        View view = (View) arg;
        switch (lambdaId) {
            case 0:
                return DocumentsListFragment.onSaveButtonClicked(documentsListFragment, view);
            default:
                return DocumentsListFragment.onExpandableHeaderClicked(documentsListFragment, view);
        }
    }
}
