/*
 * Binds one captured object to an IntentContext reducer. Kind 0 treats it as the
 * FavoriteFiltersViewModel and builds the initial state. Any other kind treats it as the ArrayList
 * of filters left after a deletion.
 */
package cyvizo.worker.ui.favorite.child.filters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

public final /* synthetic */ class FavoriteFiltersViewModelFunction1 implements Function1 {
    public final /* synthetic */ int kind;
    /**
     * The type of target must agree with kind, because it is only cast inside invoke.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ FavoriteFiltersViewModelFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return FavoriteFiltersViewModel$1.reduceInitialState((FavoriteFiltersViewModel) this.target, (IntentContext) p1);
            default:
                return FavoriteFiltersViewModel$deleteFilter$1.reduceRemainingFilters((ArrayList) this.target, (IntentContext) p1);
        }
    }
}
