/*
 * Routes View clicks to one of three static SelfEmployeeStatusFragment handlers, with the choice
 * fixed by the index given at construction. Nothing is returned, since OnClickListener is void.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

public final class SelfEmployeeStatusClickListener implements View.OnClickListener {
    public final SelfEmployeeStatusFragment fragment;
    // Selects which handler is called.
    public final int index;

    public SelfEmployeeStatusClickListener(SelfEmployeeStatusFragment selfEmployeeStatusFragment, int i) {
        this.fragment = selfEmployeeStatusFragment;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Index 0 goes to bindControlsLambda2, index 1 to bindControlsLambda4, and every other
        // value to bindControlsLambda5.
        if (i == 0) {
            SelfEmployeeStatusFragment.bindControlsLambda2(this.fragment, view);
        } else if (i != 1) {
            SelfEmployeeStatusFragment.bindControlsLambda5(this.fragment, view);
        } else {
            SelfEmployeeStatusFragment.bindControlsLambda4(this.fragment, view);
        }
    }
}
