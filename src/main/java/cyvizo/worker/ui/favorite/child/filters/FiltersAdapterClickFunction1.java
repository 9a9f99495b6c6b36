/*
 * Binds an adapter, a row position and that row's FiltersModel to a View click, returning whatever
 * the adapter's static handler returns. The constructor overload that is chosen fixes the action.
 * Model before position means item click, and position before model means delete click.
 */
package cyvizo.worker.ui.favorite.child.filters;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.filter.FiltersModel;

public final /* synthetic */ class FiltersAdapterClickFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FiltersInFavoriteAdapter adapter;
    public final /* synthetic */ int position;
    public final /* synthetic */ FiltersModel model;

    /**
     * Kind is set to 0 here, so this overload always routes to onItemClick.
     */
    public /* synthetic */ FiltersAdapterClickFunction1(FiltersInFavoriteAdapter filtersInFavoriteAdapter, FiltersModel filtersModel, int position) {
        this.kind = 0;
        this.adapter = filtersInFavoriteAdapter;
        this.model = filtersModel;
        this.position = position;
    }

    /**
     * Takes the same fields in a different parameter order and sets kind 1, which routes to
     * onDeleteClick.
     */
    public /* synthetic */ FiltersAdapterClickFunction1(FiltersInFavoriteAdapter filtersInFavoriteAdapter, int position, FiltersModel filtersModel) {
        this.kind = 1;
        this.adapter = filtersInFavoriteAdapter;
        this.position = position;
        this.model = filtersModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // position is a final value captured when the listener is built, so it stays the value
        // from that moment even if rows shift later.
        switch (this.kind) {
            case 0:
                return FiltersInFavoriteAdapter.onItemClick(this.adapter, this.position, this.model, (View) p1);
            default:
                return FiltersInFavoriteAdapter.onDeleteClick(this.adapter, this.position, this.model, (View) p1);
        }
    }
}
