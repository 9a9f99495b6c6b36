/*
 * Lets one class act as five Function1 callbacks for CardListFragment. The fragment and index are
 * captured at construction. invoke casts the argument to the type the chosen onStart or
 * onViewCreated handler takes, calls it with the fragment and returns its result.
 */
package cyvizo.worker.ui.profile.checkout;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.checkout.models.CardViewData;

public final class CardListFunction implements Function1 {
    public final CardListFragment fragment;
    // Selects which handler is called.
    public final int index;

    public CardListFunction(CardListFragment cardListFragment, int i) {
        this.fragment = cardListFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 expects a DialogInterface and index 1 a CardViewData. Index 2, index 3, and any
        // other value reaching the default branch expect a View.
        switch (this.index) {
            case 0:
                return CardListFragment.onStartLambda0(this.fragment, (DialogInterface) obj);
            case 1:
                return CardListFragment.onViewCreatedLambda6(this.fragment, (CardViewData) obj);
            case 2:
                return CardListFragment.onViewCreatedLambda4(this.fragment, (View) obj);
            case 3:
                return CardListFragment.onViewCreatedLambda7(this.fragment, (View) obj);
            default:
                return CardListFragment.onViewCreatedLambda8(this.fragment, (View) obj);
        }
    }
}
