/*
 * Adapts two unrelated callbacks to one Function1 shape, choosing the target by an int selector
 * fixed at construction. Selector 0 treats the payload as a NewFilterAction and passes it with the
 * IntentContext argument to NewFilterViewModel$uiAction$4.k. Any other value treats the payload as
 * a ViewSingleBrandInFilter and hands it to NewFilterFragment.onBrandIconLoaded.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction;
import cyvizo.worker.ui.view.filter.ViewSingleBrandInFilter;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class NewFilterBrandAction implements Function1 {
    public final int selector;
    public final Object payload;

    public NewFilterBrandAction(Object payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        Object payload = this.payload;
        // The casts happen inside each branch, so a payload that does not match its selector fails
        // with ClassCastException when invoke runs, not at construction.
        switch (selector) {
            case 0:
                return NewFilterViewModel$uiAction$4.k((NewFilterAction) payload, (IntentContext) arg);
            default:
                // Here arg must be a Drawable rather than an IntentContext, so the argument type also
                // depends on the selector.
                return NewFilterFragment.onBrandIconLoaded((ViewSingleBrandInFilter) payload, (Drawable) arg);
        }
    }
}
