/*
 * Routes touch events on a View to one of two static StartCheckoutFragment handlers, chosen by the
 * index given at construction, passing both the View and the MotionEvent.
 */
package cyvizo.worker.ui.profile.checkout;

import android.view.MotionEvent;
import android.view.View;

public final class StartCheckoutTouchListener implements View.OnTouchListener {
    public final StartCheckoutFragment fragment;
    // Selects which handler is called.
    public final int index;

    public StartCheckoutTouchListener(StartCheckoutFragment startCheckoutFragment, int i) {
        this.fragment = startCheckoutFragment;
        this.index = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Index 0 goes to bindControlsLambda5 and all other values go to bindControlsLambda7. The
        // returned boolean tells Android whether the touch was consumed.
        if (this.index != 0) {
            return StartCheckoutFragment.bindControlsLambda7(this.fragment, view, motionEvent);
        }
        return StartCheckoutFragment.bindControlsLambda5(this.fragment, view, motionEvent);
    }
}
