/*
 * Builds and posts Mindbox push notifications through one shared instance. Each call registers the
 * high-importance channel and fills a builder with the title, the text with links removed, and a
 * tap intent for HomeActivity carrying the Mindbox data. It posts the notification under one fixed
 * ID, so a new push replaces the previous one rather than stacking. It then sends a local
 * broadcast with the intent from ProfileRootFragment.
 */
package cyvizo.worker.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cyvizo.worker.R
import cyvizo.worker.fcm.data.mindbox.MindboxData
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.utils.extensions.removeLinks
import org.koin.core.component.KoinComponent

class AppNotificator private constructor(): KoinComponent {

    private fun pair(context: Context): Pair<NotificationManager,Notification.Builder> {
        val manager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose ID already exists is allowed and keeps user-changed settings,
        // so this runs on every notification without resetting them.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "CyviZo", NotificationManager.IMPORTANCE_HIGH))

        val builder = Notification.Builder(context, CHANNEL_ID)

        return Pair(manager,builder)
    }


    fun notifyMinboxPush(title: String, text: String,
                         mindboxData: MindboxData?, context: Context) {
        val pair = pair(context)
        val manager: NotificationManager = pair.first
        val builder: Notification.Builder = pair.second

        builder.apply {
            setContentTitle(title)
            setContentText(text.removeLinks())
            setAutoCancel(true)
            // With the fixed request code and FLAG_UPDATE_CURRENT, each push overwrites the extras
            // of the previous pending intent. FLAG_IMMUTABLE stops the receiver from changing it.
            setContentIntent(PendingIntent.getActivity(context, 1023,
                HomeActivity.getMindboxIntent(context.applicationContext,mindboxData),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
            setSmallIcon(R.drawable.ic_launcher_notification)
        }

        val notification = builder.build()
        manager.notify(NOTIFICATIONS_ID, notification)

        LocalBroadcastManager.getInstance(context).sendBroadcast(
            ProfileRootFragment.getIntent()
        )
    }

    companion object {
        /**
         * The constructor is private, so this eagerly created object is the only instance.
         */
        val instance: AppNotificator = AppNotificator()

        private const val CHANNEL_ID = "cyvizo.worker.channel"
        private const val NOTIFICATIONS_ID = 1333
    }

}
