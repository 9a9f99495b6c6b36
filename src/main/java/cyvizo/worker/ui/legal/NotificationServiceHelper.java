/*
 * Groups three static calls into Android platform APIs. Two set or clear the package allowed to
 * post notifications on this app's behalf, and the third binds a service with flags and an
 * executor for its callbacks.
 */
package cyvizo.worker.ui.legal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public abstract class NotificationServiceHelper {
    public static void enableGmsDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * Returns the result of Context.bindService. The flags come first here but second in the
     * platform call.
     */
    public static boolean bindServiceWithFlags(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
