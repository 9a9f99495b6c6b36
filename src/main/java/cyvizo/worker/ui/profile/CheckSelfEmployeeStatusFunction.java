/*
 * Lets one class act as seven different Function1 callbacks for CheckSelfEmployeeStatusFragment.
 * The fragment and an index are captured at construction. invoke casts the single argument to the
 * type the selected handler needs, calls that handler with the fragment and returns its result.
 */
package cyvizo.worker.ui.profile;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

import cyvizo.worker.ui.common.models.Outcome;

public final class CheckSelfEmployeeStatusFunction implements Function1 {
    public final CheckSelfEmployeeStatusFragment fragment;
    // Selects which handler is called.
    public final int index;

    public CheckSelfEmployeeStatusFunction(CheckSelfEmployeeStatusFragment checkSelfEmployeeStatusFragment, int i) {
        this.fragment = checkSelfEmployeeStatusFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 1 expects a Dialog and index 5 an Outcome. Indexes 0, 2, 3, 4, and any value of 6
        // or above or below 0, expect a View. Passing the wrong type throws ClassCastException at
        // the cast.
        switch (this.index) {
            case 0:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda7(this.fragment, (View) obj);
            case 1:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda8(this.fragment, (Dialog) obj);
            case 2:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda9(this.fragment, (View) obj);
            case 3:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda1(this.fragment, (View) obj);
            case 4:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda2(this.fragment, (View) obj);
            case 5:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda4(this.fragment, (Outcome) obj);
            default:
                return CheckSelfEmployeeStatusFragment.bindControlsLambda5(this.fragment, (View) obj);
        }
    }
}
