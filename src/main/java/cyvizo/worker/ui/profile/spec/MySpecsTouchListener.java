/*
 * Stateless touch listener returning MySpecsFragment.consumeTouch's result, which tells Android
 * whether the event was consumed.
 */
package cyvizo.worker.ui.profile.spec;

/**
 * Forwards touch events to MySpecsFragment.
 */
public final class MySpecsTouchListener implements android.view.View.OnTouchListener {
    public MySpecsTouchListener() {
    }

    @Override
    public final boolean onTouch(android.view.View p0, android.view.MotionEvent p1) {
        return MySpecsFragment.consumeTouch(p0,p1);
    }
}
