/*
 * Routes one Function1 callback to one of three static handlers on BrandListBottomFragment, picked
 * by the selector set at construction. Selectors 0 and 1 expect a View argument, and every other
 * value expects a FilterItemUiModel, so an argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package cyvizo.worker.ui.filter.fast.brands;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;

public final class BrandListBottomActionRouter implements Function1 {
    public final int selector;
    public final BrandListBottomFragment fragment;

    public BrandListBottomActionRouter(BrandListBottomFragment brandListBottomFragment, int selector) {
        this.selector = selector;
        this.fragment = brandListBottomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BrandListBottomFragment.onApplyButtonClick(this.fragment, (View) obj);
            case 1:
                return BrandListBottomFragment.onResetButtonClick(this.fragment, (View) obj);
            default:
                return BrandListBottomFragment.onSpecItemClick(this.fragment, (FilterItemUiModel) obj);
        }
    }
}
