/*
 * Binds one adapter and one list item at construction so that three different views of a spec row
 * can share this Function1 type. The selector decides whether a click goes to the row handler, the
 * name handler or the image handler.
 */
package cyvizo.worker.ui.filter.fast.spec;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;

public final class SpecFilterViewClickRouter implements Function1 {
    public final int selector;
    public final SpecFilterUiModelAdapter adapter;
    public final FilterItemUiModel item;

    public SpecFilterViewClickRouter(SpecFilterUiModelAdapter specFilterUiModelAdapter, FilterItemUiModel filterItemUiModel, int selector) {
        this.selector = selector;
        this.adapter = specFilterUiModelAdapter;
        this.item = filterItemUiModel;
    }

    /**
     * Only the clicked View arrives as the argument and is cast before dispatch. Adapter and item
     * always come from the fields, and any selector other than 0 or 1 reaches the image handler.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SpecFilterUiModelAdapter.SpecFilterViewHolder.handleRowClick(this.adapter, this.item, (View) obj);
            case 1:
                return SpecFilterUiModelAdapter.SpecFilterViewHolder.handleNameClick(this.adapter, this.item, (View) obj);
            default:
                return SpecFilterUiModelAdapter.SpecFilterViewHolder.handleImageClick(this.adapter, this.item, (View) obj);
        }
    }
}
