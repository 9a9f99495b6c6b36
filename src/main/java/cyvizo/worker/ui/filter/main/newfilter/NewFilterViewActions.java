/*
 * Routes a View argument to one of sixteen static NewFilterFragment handlers, chosen by the
 * selector given at construction, so a single class can serve as the callback for many buttons and
 * switches. Each handler receives the stored fragment and the view, and its return value is passed
 * back unchanged.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NewFilterViewActions implements Function1 {
    public final int selector;
    public final NewFilterFragment fragment;

    public NewFilterViewActions(NewFilterFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        NewFilterFragment newFilterFragment = this.fragment;
        // The argument is cast before the switch, so a non-View argument fails for any selector.
        View view = (View) arg;
        // The selector is fixed at construction. For example, a selector of 7 routes the view to
        // onSaveFilterClick.
        switch (selector) {
            case 0:
                return NewFilterFragment.onReserveOnlineClick(newFilterFragment, view);
            case 1:
                return NewFilterFragment.onOnlyActiveJobsClick(newFilterFragment, view);
            case 2:
                return NewFilterFragment.onApplyClick(newFilterFragment, view);
            case 3:
                return NewFilterFragment.onSelectBrandClick(newFilterFragment, view);
            case 4:
                return NewFilterFragment.onCustomDateClick(newFilterFragment, view);
            case 5:
                return NewFilterFragment.onCurrentLocationClick(newFilterFragment, view);
            case 6:
                return NewFilterFragment.onSaveLocationClick(newFilterFragment, view);
            case 7:
                return NewFilterFragment.onSaveFilterClick(newFilterFragment, view);
            case 8:
                return NewFilterFragment.onSelectSpecClick(newFilterFragment, view);
            case 9:
                return NewFilterFragment.onOnlyActiveJobsSwitchClick(newFilterFragment, view);
            case 10:
                return NewFilterFragment.onRecommendedJobsClick(newFilterFragment, view);
            case 11:
                return NewFilterFragment.onReserveOnlineSwitchClick(newFilterFragment, view);
            case 12:
                return NewFilterFragment.onRecommendedJobsSwitchClick(newFilterFragment, view);
            case 13:
                return NewFilterFragment.onCalendarClick(newFilterFragment, view);
            case 14:
                return NewFilterFragment.onTodayClick(newFilterFragment, view);
            // Any selector outside 0 to 14, including negative numbers, ends up here. An
            // out-of-range selector therefore does not fail but calls onTomorrowClick.
            default:
                return NewFilterFragment.onTomorrowClick(newFilterFragment, view);
        }
    }
}
