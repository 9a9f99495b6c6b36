/*
 * Lets the layout, name and image views of one brand row each carry a callback built from the same
 * adapter and item. The selector chooses which static handler runs.
 */
package cyvizo.worker.ui.filter.main.brands;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;

public final class BrandFilterViewClickRouter implements Function1 {
    public final int selector;
    public final BrandFilterUiModelAdapter adapter;
    public final FilterItemUiModel item;

    public BrandFilterViewClickRouter(BrandFilterUiModelAdapter brandFilterUiModelAdapter, FilterItemUiModel filterItemUiModel, int selector) {
        this.selector = selector;
        this.adapter = brandFilterUiModelAdapter;
        this.item = filterItemUiModel;
    }

    /**
     * Only the clicked View varies per call. It is cast before dispatch, so a non-View argument
     * throws ClassCastException. Selector values other than 0 and 1 reach the image handler.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BrandFilterUiModelAdapter.BrandFilterViewHolder.onLayoutClicked(this.adapter, this.item, (View) obj);
            case 1:
                return BrandFilterUiModelAdapter.BrandFilterViewHolder.onNameClicked(this.adapter, this.item, (View) obj);
            default:
                return BrandFilterUiModelAdapter.BrandFilterViewHolder.onImageClicked(this.adapter, this.item, (View) obj);
        }
    }
}
