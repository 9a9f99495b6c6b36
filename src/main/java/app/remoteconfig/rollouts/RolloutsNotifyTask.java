/*
 * Wraps one delivery of a rollouts state to one subscriber as a Runnable, so the caller can hand
 * it to an executor instead of calling the subscriber directly. The kind given at construction
 * only chooses a switch branch, and both branches make the same call.
 */
package app.remoteconfig.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsNotifyTask implements Runnable {
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    /**
     * The subscriber must be non-null: run calls it with no check, and a null would fail only
     * later, on the executor's thread.
     */
    public RolloutsNotifyTask(RolloutsStateSubscriber subscriber, RolloutsState state, int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public final void run() {
        RolloutsState state = this.state;
        RolloutsStateSubscriber subscriber = this.subscriber;

        // Every kind delivers the state to the subscriber the same way.
        switch (kind) {
            case 0:
                subscriber.onRolloutsStateChanged(state);
                return;
            default:
                subscriber.onRolloutsStateChanged(state);
                return;
        }
    }
}
