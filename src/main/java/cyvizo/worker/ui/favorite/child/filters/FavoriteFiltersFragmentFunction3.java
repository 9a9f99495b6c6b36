/*
 * Wraps three three-argument fragment handlers behind one Function3, selected by kind. Kind 0
 * requests more rows for a RecyclerView, kind 1 asks to delete a filter and kind 2 undoes that
 * deletion. The delete and undo calls both receive a position, the adapter and the FiltersModel,
 * and every branch returns Unit.
 */
package cyvizo.worker.ui.favorite.child.filters;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import cyvizo.worker.domain.models.filter.FiltersModel;

public final /* synthetic */ class FavoriteFiltersFragmentFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FavoriteFiltersChildFragment fragment;

    public /* synthetic */ FavoriteFiltersFragmentFunction3(FavoriteFiltersChildFragment favoriteFiltersChildFragment, int kind) {
        this.kind = kind;
        this.fragment = favoriteFiltersChildFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // p1 is unboxed with intValue, so a null first argument throws
                // NullPointerException, while p2 stays a boxed Integer and may be passed on as
                // null.
                this.fragment.onLoadMoreRequested(((Integer) p1).intValue(), (Integer) p2, (RecyclerView) p3);
                return Unit.INSTANCE;
            case 1:
                this.fragment.onDeleteRequested(((Integer) p1).intValue(), (FiltersInFavoriteAdapter) p2, (FiltersModel) p3);
                return Unit.INSTANCE;
            // Every kind besides 0 and 1 is treated as an undo.
            default:
                this.fragment.onDeleteUndone(((Integer) p1).intValue(), (FiltersInFavoriteAdapter) p2, (FiltersModel) p3);
                return Unit.INSTANCE;
        }
    }
}
