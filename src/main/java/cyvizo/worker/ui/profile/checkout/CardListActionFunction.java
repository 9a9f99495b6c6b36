package cyvizo.worker.ui.profile.checkout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.simple.IntentContext;

/**
 * Builds CardListViewModel states from the captured card list and the IntentContext argument. The index
 * picks the action.
 */
public final class CardListActionFunction implements Function1 {
    // Selects which handler is called.
    public final int index;
    public final List cards;

    public CardListActionFunction(ArrayList arrayList, int i) {
        this.index = i;
        this.cards = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 adds, 1 deletes, 2 loads, and 3 or above resumes. Every action receives the same
        // list reference stored here.
        switch (this.index) {
            case 0:
                return CardListViewModel$addNewItem$1.addNewItemState(this.cards, (IntentContext) obj);
            case 1:
                return CardListViewModel$deleteItem$1.deleteItemState(this.cards, (IntentContext) obj);
            case 2:
                return CardListViewModel$loadCards$1.loadCardsState(this.cards, (IntentContext) obj);
            default:
                return CardListViewModel$resumeScreen$1.resumeScreenState(this.cards, (IntentContext) obj);
        }
    }
}
