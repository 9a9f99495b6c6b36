/*
 * Binds a card list and an AutoWithdrawViewModel into a Kotlin one-argument callback that passes
 * both, with the Orbit IntentContext it receives, to the list item selection handler.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutoWithdrawListItemAction implements Function1 {
    /**
     * Declared as List, but the constructor only accepts an ArrayList.
     */
    public final List cards;
    public final AutoWithdrawViewModel viewModel;

    public AutoWithdrawListItemAction(AutoWithdrawViewModel autoWithdrawViewModel, ArrayList arrayList) {
        this.cards = arrayList;
        this.viewModel = autoWithdrawViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return AutoWithdrawViewModel$listItemPressed$1.withCardSelection(this.cards, this.viewModel, (org.orbitmvi.orbit.syntax.simple.IntentContext) input);
    }
}
