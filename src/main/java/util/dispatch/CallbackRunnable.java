/*
 * Wraps a Balloon as a Runnable whose run calls the balloon's performAction.
 */
package util.dispatch;

public final class CallbackRunnable implements Runnable {
    public final Balloon target;

    public CallbackRunnable(Balloon target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.performAction();
    }
}
