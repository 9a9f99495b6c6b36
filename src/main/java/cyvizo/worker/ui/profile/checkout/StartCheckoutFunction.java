/*
 * Lets one class act as five Function1 callbacks for StartCheckoutFragment. invoke casts its
 * argument to the type the handler chosen by the index needs, passes it with the stored fragment,
 * and returns that handler's result.
 */
package cyvizo.worker.ui.profile.checkout;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.profile.checkout.models.CardViewData;

public final class StartCheckoutFunction implements Function1 {
    public final StartCheckoutFragment fragment;
    // Selects which handler is called.
    public final int index;

    public StartCheckoutFunction(StartCheckoutFragment startCheckoutFragment, int i) {
        this.fragment = startCheckoutFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 takes a CardViewData and indexes 1 to 3 take a View. Index 4, or any value above
        // 3 or below 0, takes a DialogInterface.
        switch (this.index) {
            case 0:
                return StartCheckoutFragment.bindControlsLambda6(this.fragment, (CardViewData) obj);
            case 1:
                return StartCheckoutFragment.bindControlsLambda9(this.fragment, (View) obj);
            case 2:
                return StartCheckoutFragment.bindControlsLambda8(this.fragment, (View) obj);
            case 3:
                return StartCheckoutFragment.bindControlsLambda1(this.fragment, (View) obj);
            default:
                return StartCheckoutFragment.bindControlsLambda10(this.fragment, (DialogInterface) obj);
        }
    }
}
