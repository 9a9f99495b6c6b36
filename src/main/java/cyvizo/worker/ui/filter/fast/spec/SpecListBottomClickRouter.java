/*
 * Routes a Function1 callback to the apply, reset or item handler of SpecListBottomFragment, using
 * the selector chosen at construction. Only the last branch, reached by 2 or any value besides 0
 * and 1, casts its argument to FilterItemUiModel. The others expect a View.
 */
package cyvizo.worker.ui.filter.fast.spec;

import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;

public final class SpecListBottomClickRouter implements Function1 {
    public final int selector;
    public final SpecListBottomFragment fragment;

    public SpecListBottomClickRouter(SpecListBottomFragment specListBottomFragment, int selector) {
        this.selector = selector;
        this.fragment = specListBottomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return SpecListBottomFragment.onApplyClicked(this.fragment, (View) obj);
            case 1:
                return SpecListBottomFragment.onResetClicked(this.fragment, (View) obj);
            default:
                return SpecListBottomFragment.onSpecItemClicked(this.fragment, (FilterItemUiModel) obj);
        }
    }
}
