/*
 * Success callback that publishes the current rollouts state when fired. It ignores the argument
 * passed to onSuccess and reads the task it was built with instead. It converts that value through
 * the dispatcher's state factory into a snapshot, then queues a RolloutsNotifyTask of kind 1 on
 * the dispatcher's executor. Delivery to the subscriber happens later, on that executor.
 */
package app.remoteconfig.rollouts;

import listeners.SuccessListener;

import common.RolloutsSubscriber;

import android.util.Log;

import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import handlers.RolloutsStateDispatcher;

import exceptions.RemoteConfigException;

import state.RolloutsStateSnapshot;

public final class RolloutsStateListener implements SuccessListener {
    public final RolloutsStateDispatcher rolloutsClient;
    public final Task task;
    public final RolloutsSubscriber subscriber;

    public RolloutsStateListener(RolloutsStateDispatcher rolloutsStateClient, Task task, RolloutsSubscriber rolloutsStateSubscriberWrapper) {
        this.rolloutsClient = rolloutsStateClient;
        this.task = task;
        this.subscriber = rolloutsStateSubscriberWrapper;
    }

    @Override
    public final void onSuccess(Object obj) {
        Task task = this.task;
        RolloutsSubscriber rolloutsStateSubscriberWrapper = this.subscriber;
        try {
            // The value read through h() is cast to r3.f. A null value skips publishing entirely,
            // so the subscriber is not called.
            r3.f config = (r3.f) task.h();
            if (config != null) {
                // The dispatcher's stateFactory and executor are cast where they are used. They
                // must hold an F2_2 and an Executor, or a ClassCastException escapes, because the
                // catch below does not cover it.
                RolloutsStateSnapshot state = ((F2_2) rolloutsClient.stateFactory).h(config);
                ((Executor) rolloutsClient.executor).execute(new RolloutsNotifyTask(rolloutsStateSubscriberWrapper, state, 1));
            }
        } catch (RemoteConfigException e) {
            // Only RemoteConfigException is handled. It is logged as a warning and the method
            // returns normally instead of propagating.
            Log.w("FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }
}
