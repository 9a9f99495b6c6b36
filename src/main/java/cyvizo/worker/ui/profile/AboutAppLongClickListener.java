/*
 * Routes long clicks on a View to one of two static AboutAppFragment handlers, chosen by the index
 * fixed at construction. The handler's boolean goes back to Android as whether the long click was
 * consumed.
 */
package cyvizo.worker.ui.profile;

import android.view.View;

public final class AboutAppLongClickListener implements View.OnLongClickListener {
    public final AboutAppFragment fragment;
    // Selects which handler is called.
    public final int index;

    public AboutAppLongClickListener(AboutAppFragment aboutAppFragment, int i) {
        this.fragment = aboutAppFragment;
        this.index = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        // Only index 0 reaches bindControlsLambda1. Every other value, negatives included, reaches
        // bindControlsLambda2.
        if (this.index != 0) {
            return AboutAppFragment.bindControlsLambda2(this.fragment, it);
        }
        return AboutAppFragment.bindControlsLambda1(this.fragment, it);
    }
}
