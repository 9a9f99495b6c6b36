/*
 * Routes a view click to one of two back-navigation handlers chosen by lambdaId: 0 goes to the
 * documents list fragment and any other value to the SNILS documents fragment. The held fragment
 * must be of the matching subclass, because the cast happens only when the click fires.
 */
package cyvizo.worker.ui.profile.documents;

import android.view.View;

import cyvizo.worker.ui.base.BaseFragment;

public final class BaseFragmentClickListener implements View.OnClickListener {
    // Selects which of the shared lambda bodies this instance runs
    public final int lambdaId;
    public final BaseFragment fragment;

    public BaseFragmentClickListener(BaseFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int lambdaId = this.lambdaId;
        BaseFragment baseFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                DocumentsListFragment.onBackButtonClicked((DocumentsListFragment) baseFragment, view);
                return;
            default:
                SnilsDocumentsFragment.navigateBack((SnilsDocumentsFragment) baseFragment, view);
                return;
        }
    }
}
