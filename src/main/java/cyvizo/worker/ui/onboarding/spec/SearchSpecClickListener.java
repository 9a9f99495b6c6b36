/*
 * Acts as a View.OnClickListener for SearchSpecFragment. Each click and its view go to handleClick
 * when kind is 0 and to handleSecondaryClick for any other kind.
 */
package cyvizo.worker.ui.onboarding.spec;

import android.view.View;

public final class SearchSpecClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchSpecFragment fragment;

    public SearchSpecClickListener(SearchSpecFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchSpecFragment.handleClick(this.fragment, view);
                return;
            default:
                SearchSpecFragment.handleSecondaryClick(this.fragment, view);
                return;
        }
    }
}
