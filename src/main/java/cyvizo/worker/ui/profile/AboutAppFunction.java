/*
 * Lets one AboutAppFragment supply four different Kotlin Function1 callbacks from a single class.
 * The fragment and an index are fixed at construction. invoke casts its one argument, passes it
 * with the fragment to the static handler the index picks, and returns that handler's result
 * unchanged.
 */
package cyvizo.worker.ui.profile;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class AboutAppFunction implements Function1 {
    public final AboutAppFragment fragment;
    // Selects which handler is called.
    public final int index;

    public AboutAppFunction(AboutAppFragment aboutAppFragment, int i) {
        this.fragment = aboutAppFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes 0 and 1 expect a View, while 2 and any other value expect a Dialog. An argument
        // of the wrong type makes the cast throw ClassCastException.
        switch (this.index) {
            case 0:
                return AboutAppFragment.bindControlsLambda6(this.fragment, (View) obj);
            case 1:
                return AboutAppFragment.bindControlsLambda7(this.fragment, (View) obj);
            case 2:
                return AboutAppFragment.bindControlsLambda8(this.fragment, (Dialog) obj);
            default:
                return AboutAppFragment.bindControlsLambda9(this.fragment, (Dialog) obj);
        }
    }
}
