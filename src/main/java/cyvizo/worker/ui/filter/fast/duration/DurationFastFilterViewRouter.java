/*
 * Turns one Function1 into either the apply or the reset handler of DurationFastFilterFragment,
 * chosen by selector. Only 0 reaches apply, so any other value, for example 1 or 2, reaches reset.
 * Each call passes the stored fragment and the clicked View.
 */
package cyvizo.worker.ui.filter.fast.duration;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DurationFastFilterViewRouter implements Function1 {
    public final int selector;
    public final DurationFastFilterFragment fragment;

    public DurationFastFilterViewRouter(DurationFastFilterFragment durationFastFilterFragment, int selector) {
        this.selector = selector;
        this.fragment = durationFastFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DurationFastFilterFragment.onApplyButtonClick(this.fragment, (View) obj);
            default:
                return DurationFastFilterFragment.onResetButtonClick(this.fragment, (View) obj);
        }
    }
}
