/*
 * Captures two values at construction and applies them together with the single invoke argument.
 * Kind 0 combines a FilterPaginationModel and an ArrayList with an IntentContext to reduce the
 * loaded filters. Any other kind hands an adapter, a FiltersModel and the clicked View to the
 * adapter's item-click handler.
 */
package cyvizo.worker.ui.favorite.child.filters;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.filter.FilterPaginationModel;
import cyvizo.worker.domain.models.filter.FiltersModel;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final /* synthetic */ class FavoriteFiltersPairFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    /**
     * first and second are untyped, and their required types depend on kind, so a mismatch
     * surfaces only as a ClassCastException when invoke runs.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ FavoriteFiltersPairFunction1(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return FavoriteFiltersViewModel$getFilters$1.reduceLoadedFilters((FilterPaginationModel) this.first, (ArrayList) this.second, (IntentContext) p1);
            default:
                return FiltersInFavoriteAdapter.handleItemClick((FiltersInFavoriteAdapter) this.first, (FiltersModel) this.second, (View) p1);
        }
    }
}
