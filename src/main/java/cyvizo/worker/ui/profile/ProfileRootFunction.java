/*
 * Packs twenty-six ProfileRootFragment callbacks into a single Function1 class. Each instance
 * holds the fragment and a fixed index. invoke uses the index to pick a static handler, casts the
 * one argument to that handler's parameter type, and returns whatever the handler returns. Because
 * the argument arrives as Object, the code that builds an instance and the code that invokes it
 * must agree on the argument's type for that index.
 */
package cyvizo.worker.ui.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.profile.promo.OnPromoClickIntent;

public final class ProfileRootFunction implements Function1 {
    public final ProfileRootFragment fragment;
    // Selects which handler is called.
    public final int index;

    public ProfileRootFunction(ProfileRootFragment profileRootFragment, int i) {
        this.fragment = profileRootFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument type by index: 0 takes a DialogInterface, 1 a Dialog, 2 an Integer, 11 a
        // Fragment, 13 an OnPromoClickIntent, 18 a List and 22 a Boolean. Indexes 6, 8, 9, 10 and
        // 16 take an Outcome. Every other index takes a View, including the default branch, which
        // 25 and above or any negative value reach.
        switch (this.index) {
            case 0:
                return ProfileRootFragment.bindControlsLambda6(this.fragment, (DialogInterface) obj);
            case 1:
                return ProfileRootFragment.bindControlsLambda7(this.fragment, (Dialog) obj);
            case 2:
                return ProfileRootFragment.bindControlsLambda9(this.fragment, (Integer) obj);
            case 3:
                return ProfileRootFragment.bindControlsLambda10(this.fragment, (View) obj);
            case 4:
                return ProfileRootFragment.bindControlsLambda12(this.fragment, (View) obj);
            case 5:
                return ProfileRootFragment.bindControlsLambda14(this.fragment, (View) obj);
            case 6:
                return ProfileRootFragment.bindControlsLambda15(this.fragment, (Outcome) obj);
            case 7:
                return ProfileRootFragment.bindControlsLambda16(this.fragment, (View) obj);
            case 8:
                return ProfileRootFragment.bindControlsLambda17(this.fragment, (Outcome) obj);
            case 9:
                return ProfileRootFragment.bindControlsLambda18(this.fragment, (Outcome) obj);
            case 10:
                return ProfileRootFragment.bindControlsLambda19(this.fragment, (Outcome) obj);
            case 11:
                return ProfileRootFragment.bindControlsLambda3(this.fragment, (Fragment) obj);
            case 12:
                return ProfileRootFragment.bindControlsLambda32(this.fragment, (View) obj);
            case 13:
                return ProfileRootFragment.bindControlsLambda35(this.fragment, (OnPromoClickIntent) obj);
            case 14:
                return ProfileRootFragment.bindControlsLambda5(this.fragment, (View) obj);
            case 15:
                return ProfileRootFragment.bindControlsLambda40(this.fragment, (View) obj);
            case 16:
                return ProfileRootFragment.bindControlsLambda8(this.fragment, (Outcome) obj);
            case 17:
                return ProfileRootFragment.bindControlsLambda42(this.fragment, (View) obj);
            case 18:
                // The List cast checks only the raw type, not the element type, so elements of the
                // wrong type would fail later, inside the handler.
                return ProfileRootFragment.bindControlsLambda46(this.fragment, (List) obj);
            case 19:
                return ProfileRootFragment.bindControlsLambda44(this.fragment, (View) obj);
            case 20:
                return ProfileRootFragment.bindControlsLambda47(this.fragment, (View) obj);
            case 21:
                return ProfileRootFragment.bindControlsLambda1(this.fragment, (View) obj);
            case 22:
                return ProfileRootFragment.bindControlsLambda49(this.fragment, (Boolean) obj);
            case 23:
                return ProfileRootFragment.bindControlsLambda50(this.fragment, (View) obj);
            case 24:
                return ProfileRootFragment.bindControlsLambda11(this.fragment, (View) obj);
            default:
                return ProfileRootFragment.bindControlsLambda51(this.fragment, (View) obj);
        }
    }
}
