package app.remoteconfig.rollouts;

import common.RolloutsSubscriber;

import state.RolloutsStateSnapshot;

/**
 * Runnable that delivers one state snapshot to one subscriber when its executor runs it.
 */
public final class RolloutsNotifyTask implements Runnable {
    public final int kind;
    public final RolloutsSubscriber subscriber;
    public final RolloutsStateSnapshot state;

    /**
     * Nothing is checked here; a null subscriber fails only inside run, on the executor's thread.
     */
    public RolloutsNotifyTask(RolloutsSubscriber subscriber, RolloutsStateSnapshot state, int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public final void run() {
        RolloutsStateSnapshot state = this.state;
        RolloutsSubscriber subscriber = this.subscriber;

        // Every kind delivers the state to the subscriber the same way.
        switch (kind) {
            case 0:
                subscriber.onStateChanged(state);
                return;
            default:
                subscriber.onStateChanged(state);
                return;
        }
    }
}
