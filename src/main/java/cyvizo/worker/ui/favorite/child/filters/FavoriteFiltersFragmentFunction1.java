/*
 * Adapts a FavoriteFiltersChildFragment method to a one-argument Kotlin callback. Kind 0 forwards
 * a dismissed DialogInterface and every other kind forwards a pressed FiltersModel. Both branches
 * return Unit, so the caller gets no result.
 */
package cyvizo.worker.ui.favorite.child.filters;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.filter.FiltersModel;

public final /* synthetic */ class FavoriteFiltersFragmentFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FavoriteFiltersChildFragment fragment;

    public /* synthetic */ FavoriteFiltersFragmentFunction1(FavoriteFiltersChildFragment favoriteFiltersChildFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteFiltersChildFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The runtime type of p1 must match the kind chosen at construction, or the cast throws
        // ClassCastException before the fragment is called.
        switch (this.kind) {
            case 0:
                this.fragment.onNoInternetDialogDismissed((DialogInterface) p1);
                return Unit.INSTANCE;
            default:
                this.fragment.onFilterPressed((FiltersModel) p1);
                return Unit.INSTANCE;
        }
    }
}
