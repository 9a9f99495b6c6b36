/*
 * Turns a View click into a call on ProfileRootFragment that also carries a DocumentGroupType. The
 * type is captured together with an index when the listener is built, so the handler learns which
 * document group the click belongs to.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

import cyvizo.worker.domain.models.common.DocumentGroupType;

public final class ProfileRootDocumentClickListener implements View.OnClickListener {
    public final ProfileRootFragment fragment;
    public final DocumentGroupType documentGroupType;
    // Selects which handler is called.
    public final int index;

    public ProfileRootDocumentClickListener(ProfileRootFragment profileRootFragment, DocumentGroupType documentGroupType, int i) {
        this.fragment = profileRootFragment;
        this.documentGroupType = documentGroupType;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 and 1 each have their own handler, and every other value reaches
        // bindControlsLambda18Lambda17. The stored group type is passed through as it was given.
        int i = this.index;
        if (i == 0) {
            ProfileRootFragment.bindControlsLambda13(this.fragment, this.documentGroupType, view);
        } else if (i != 1) {
            ProfileRootFragment.bindControlsLambda18Lambda17(this.fragment, this.documentGroupType, view);
        } else {
            ProfileRootFragment.bindControlsLambda3Lambda0(this.fragment, this.documentGroupType, view);
        }
    }
}
