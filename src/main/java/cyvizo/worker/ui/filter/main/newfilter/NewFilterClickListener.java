/*
 * Forwards a click to one of two static NewFilterFragment handlers, passing the stored fragment, a
 * captured item and the clicked View. Selector 0 treats the item as a FilterItemUiModel for
 * onBrandClick, and any other selector treats it as a DurationModel for onDurationClick.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import android.view.View;

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel;

public final class NewFilterClickListener implements View.OnClickListener {
    public final int selector;
    public final NewFilterFragment fragment;
    public final Object item;

    public NewFilterClickListener(NewFilterFragment fragment, Object item, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        NewFilterFragment newFilterFragment = this.fragment;
        Object item = this.item;
        // The item's cast depends on the selector, so a mismatched selector and item pair fails
        // only when the view is clicked.
        switch (selector) {
            case 0:
                NewFilterFragment.onBrandClick(newFilterFragment, (FilterItemUiModel) item, view);
                return;
            default:
                NewFilterFragment.onDurationClick(newFilterFragment, (DurationModel) item, view);
                return;
        }
    }
}
