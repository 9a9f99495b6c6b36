/*
 * Shares one click-listener class across nine screens and custom views in different packages. The
 * target is stored as Object, and the index selects which class's static helper receives it
 * together with the clicked view. Indices 0 to 5 serve fragments, while 6, 7 and the default
 * branch serve custom view classes.
 */
package cyvizo.worker.ui.schedule.states.complete;

import android.view.View;

import cyvizo.worker.ui.schedule.states.delayed.DelayedJobFragment;
import cyvizo.worker.ui.settings.ProfileSettingsFragment;
import cyvizo.worker.ui.settings.deleteprofile.confirm.ConfirmDeleteProfileFragment;
import cyvizo.worker.ui.settings.deleteprofile.delete.DeleteProfileFragment;
import cyvizo.worker.ui.settings.deleteprofile.successdelete.SuccessProfileDeletedFragment;
import cyvizo.worker.ui.view.ViewExpandableLink;
import cyvizo.worker.ui.view.auth.ViewPinCode;
import cyvizo.worker.ui.view.schedule.ViewContestBanner;

public final class MultiScreenClickListener implements View.OnClickListener {
    /**
     * Its runtime class must match the branch chosen by index; a mismatch only surfaces as
     * ClassCastException when a click arrives, not when the listener is built.
     */
    public final Object target;
    public final int index;

    public MultiScreenClickListener(Object me, int i) {
        this.index = i;
        this.target = me;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                DocTemplateFragment.onViewCreated$lambda$1((DocTemplateFragment) obj, view);
                break;
            case 1:
                DelayedJobFragment.onViewCreated$lambda$1((DelayedJobFragment) obj, view);
                break;
            case 2:
                ProfileSettingsFragment.onViewCreated$lambda$4((ProfileSettingsFragment) obj, view);
                break;
            case 3:
                ConfirmDeleteProfileFragment.onViewCreated$lambda$2((ConfirmDeleteProfileFragment) obj, view);
                break;
            case 4:
                DeleteProfileFragment.onViewCreated$lambda$3((DeleteProfileFragment) obj, view);
                break;
            case 5:
                SuccessProfileDeletedFragment.onViewCreated$lambda$2((SuccessProfileDeletedFragment) obj, view);
                break;
            case 6:
                ViewExpandableLink.onFinishInflate$lambda$5((ViewExpandableLink) obj, view);
                break;
            case 7:
                ViewPinCode.onFinishInflate$lambda$1((ViewPinCode) obj, view);
                break;
            // Index 8 and any unlisted value cast the target to ViewContestBanner.
            default:
                ViewContestBanner.onFinishInflate$lambda$3((ViewContestBanner) obj, view);
                break;
        }
    }
}
