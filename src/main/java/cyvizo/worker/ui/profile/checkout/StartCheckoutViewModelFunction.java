package cyvizo.worker.ui.profile.checkout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Builds StartCheckoutViewModel states from the captured card list, the view model and the IntentContext
 * argument.
 */
public final class StartCheckoutViewModelFunction implements Function1 {
    // Selects which handler is called.
    public final int index;
    /**
     * The field holds the same ArrayList the constructor received, not a copy, so later changes to
     * that list are seen by the state builders when invoke runs.
     */
    public final List cards;
    public final StartCheckoutViewModel viewModel;

    /**
     * Both constructors take the same three values in different parameter orders and store them
     * the same way, so either one produces the same behaviour.
     */
    public StartCheckoutViewModelFunction(ArrayList arrayList, StartCheckoutViewModel startCheckoutViewModel, int i) {
        this.index = i;
        this.cards = arrayList;
        this.viewModel = startCheckoutViewModel;
    }

    public StartCheckoutViewModelFunction(StartCheckoutViewModel startCheckoutViewModel, ArrayList arrayList, int i) {
        this.index = i;
        this.viewModel = startCheckoutViewModel;
        this.cards = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument to IntentContext and passes it, after the card list and
        // view model, to a StartCheckoutViewModel state builder. Index 4, and any value outside 0
        // to 3, uses loadCardsState.
        switch (this.index) {
            case 0:
                return StartCheckoutViewModel$addNewItem$1.addNewItemState(this.cards, this.viewModel, (IntentContext) obj);
            case 1:
                return StartCheckoutViewModel$deleteItem$1.deleteItemState(this.cards, this.viewModel, (IntentContext) obj);
            case 2:
                return StartCheckoutViewModel$initAction$1.initActionState(this.cards, this.viewModel, (IntentContext) obj);
            case 3:
                return StartCheckoutViewModel$listItemPressed$1.listItemPressedState(this.cards, this.viewModel, (IntentContext) obj);
            default:
                return StartCheckoutViewModel$loadCards$1.loadCardsState(this.cards, this.viewModel, (IntentContext) obj);
        }
    }
}
