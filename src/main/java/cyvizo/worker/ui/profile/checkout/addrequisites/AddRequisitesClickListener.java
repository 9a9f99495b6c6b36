/*
 * Routes a View click to one of two static handlers on the stored AddRequisitesFragment, passing
 * both the fragment and the clicked view.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites;

import android.view.View;

public final class AddRequisitesClickListener implements View.OnClickListener {
    // Selects which callback onClick() forwards to.
    public final int caseId;
    public final AddRequisitesFragment fragment;

    public AddRequisitesClickListener(AddRequisitesFragment addRequisitesFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = addRequisitesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        AddRequisitesFragment addRequisitesFragment = this.fragment;
        // Only id 0 clears the card; any other id, such as 1 or 5, runs the save handler, so an
        // unexpected id ends up saving.
        switch (caseId) {
            case 0:
                AddRequisitesFragment.onCardClearClicked(addRequisitesFragment, view);
                return;
            default:
                AddRequisitesFragment.onSaveClicked(addRequisitesFragment, view);
                return;
        }
    }
}
