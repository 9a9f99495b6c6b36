/*
 * Bundles a FilterData, the view model, a SelectedDateRangeModel and a list of selected items so
 * they can be applied later as a Function1 over an Orbit IntentContext. The constructor accepts an
 * ArrayList but stores it under the List type. invoke reads all four fields into locals and passes
 * them in that order, ahead of the cast argument.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.calendar.core.SelectedDateRangeModel;
import cyvizo.worker.ui.filter.main.models.FilterData;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Has no selector and always calls initAction$1. It forwards its four captured inputs unchanged,
 * together with the IntentContext argument.
 */
public final class NewFilterInitAction implements Function1 {
    public final FilterData filterData;
    public final NewFilterViewModel viewModel;
    public final SelectedDateRangeModel dateRange;
    /**
     * The field holds the same ArrayList the caller passed in, so changes made to that list after
     * construction are visible when invoke runs.
     */
    public final List selectedItems;

    public NewFilterInitAction(FilterData filterData, NewFilterViewModel newFilterViewModel, SelectedDateRangeModel selectedDateRangeModel, ArrayList selectedItems) {
        this.filterData = filterData;
        this.viewModel = newFilterViewModel;
        this.dateRange = selectedDateRangeModel;
        this.selectedItems = selectedItems;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        FilterData filterData = this.filterData;
        NewFilterViewModel newFilterViewModel = this.viewModel;
        SelectedDateRangeModel selectedDateRangeModel = this.dateRange;
        List list = this.selectedItems;
        // The argument is cast to IntentContext here, so an argument of any other type raises
        // ClassCastException.
        return NewFilterViewModel$initAction$1.k(filterData, newFilterViewModel, selectedDateRangeModel, list, (IntentContext) arg);
    }
}
