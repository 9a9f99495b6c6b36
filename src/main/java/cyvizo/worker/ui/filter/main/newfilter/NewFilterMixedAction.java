/*
 * Packs two untyped captures and a selector into one Function1, and invoke casts first and second
 * according to the selector. Selectors 0 to 2 target NewFilterViewModel steps and read the
 * argument as an IntentContext. Selector 0 takes a GeoDataNewModel and the view model, selector 1
 * a List and a NewFilterAction, and selector 2 a String and a List.
 */
package cyvizo.worker.ui.filter.main.newfilter;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.domain.models.geo.GeoDataNewModel;
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel;
import cyvizo.worker.ui.filter.main.newfilter.models.NewFilterAction;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final class NewFilterMixedAction implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;

    public NewFilterMixedAction(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int selector = this.selector;
        // Both fields are plain Object, and their real types depend on the selector, so whoever
        // constructs this must pair the selector with values of the matching types.
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0:
                return NewFilterViewModel$locationItemPressed$1.k((GeoDataNewModel) first, (NewFilterViewModel) second, (IntentContext) arg);
            case 1:
                return NewFilterViewModel$uiAction$5.k((List) first, (NewFilterAction) second, (IntentContext) arg);
            case 2:
                return NewFilterViewModel$updateAddressText$1$1.k((String) first, (List) second, (IntentContext) arg);
            default:
                // This branch reads arg as a Context rather than an IntentContext and first as the fragment.
                // It serves every selector other than 0 to 2.
                return NewFilterFragment.addBrandView((NewFilterFragment) first, (FilterItemUiModel) second, (Context) arg);
        }
    }
}
