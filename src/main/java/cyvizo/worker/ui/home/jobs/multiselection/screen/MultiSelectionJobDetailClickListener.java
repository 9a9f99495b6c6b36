/*
 * Acts as the click listener for three MultiSelectionJobDetailFragment onViewCreated handlers,
 * forwarding the fragment and the clicked view to the one chosen by kind.
 */
package cyvizo.worker.ui.home.jobs.multiselection.screen;

import android.view.View;

public final class MultiSelectionJobDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiSelectionJobDetailFragment fragment;

    public MultiSelectionJobDetailClickListener(MultiSelectionJobDetailFragment multiSelectionJobDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = multiSelectionJobDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 reach onViewCreated$lambda$4 and $5; any other kind, including a negative
        // one, reaches onViewCreated$lambda$3. Each branch returns so that no case falls through
        // into the next.
        switch (kind) {
            case 0:
                MultiSelectionJobDetailFragment.onViewCreated$lambda$4(fragment, view);
                return;
            case 1:
                MultiSelectionJobDetailFragment.onViewCreated$lambda$5(fragment, view);
                return;
            default:
                MultiSelectionJobDetailFragment.onViewCreated$lambda$3(fragment, view);
                return;
        }
    }
}
