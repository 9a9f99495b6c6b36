/*
 * Routes a view click to one of five static ConfirmPhotoFragment helpers, chosen by the index
 * fixed at construction, and passes each the stored fragment and the clicked view.
 */
package cyvizo.worker.ui.schedule.jobcard.photo;

import android.view.View;

public final class ConfirmPhotoClickListener implements View.OnClickListener {
    public final ConfirmPhotoFragment fragment;
    public final int index;

    public ConfirmPhotoClickListener(ConfirmPhotoFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ConfirmPhotoFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ConfirmPhotoFragment.onRequestPhotoLinkClicked$lambda$10(fragment, view);
                break;
            case 1:
                ConfirmPhotoFragment.onBackButtonClicked$lambda$2(fragment, view);
                break;
            case 2:
                ConfirmPhotoFragment.onPickSourceClicked$lambda$6(fragment, view);
                break;
            case 3:
                ConfirmPhotoFragment.onRequisitesToggleClicked$lambda$5(fragment, view);
                break;
            // Any index other than 0 to 3, negatives included, falls through to this helper, so an
            // unexpected index still runs a click action instead of failing.
            default:
                ConfirmPhotoFragment.onHowItWorksClicked$lambda$4(fragment, view);
                break;
        }
    }
}
