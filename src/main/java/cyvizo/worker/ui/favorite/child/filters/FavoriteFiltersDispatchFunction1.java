/*
 * Routes one Function1 entry point to one of five static helpers, picked by the kind code fixed at
 * construction. Codes 0 and 1 turn an IntentContext into a loading or an error reduction for the
 * favorite-filters view model. Codes 2 to 4 format a DurationModel or a FilterDateModel for a
 * filter row.
 */
package cyvizo.worker.ui.favorite.child.filters;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.filter.FilterDateModel;
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final /* synthetic */ class FavoriteFiltersDispatchFunction1 implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ FavoriteFiltersDispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return FavoriteFiltersViewModel$getFilters$1.reduceLoading((IntentContext) p1);
            case 1:
                return FavoriteFiltersViewModel$handleError$1.reduceError((IntentContext) p1);
            case 2:
                return FiltersInFavoriteAdapter.FiltersViewHolder.formatDuration((DurationModel) p1);
            case 3:
                return FiltersInFavoriteAdapter.FiltersViewHolder.formatStartDate((FilterDateModel) p1);
            // Every kind other than 0 to 3 lands here, so an unexpected code formats an end date
            // instead of failing. The argument must then be a FilterDateModel, or the cast throws
            // ClassCastException.
            default:
                return FiltersInFavoriteAdapter.FiltersViewHolder.formatEndDate((FilterDateModel) p1);
        }
    }
}
