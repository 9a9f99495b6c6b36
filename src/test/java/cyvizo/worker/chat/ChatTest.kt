/*
 * Drives the app under Robolectric through its chat screens against the backend state. Before each
 * test, a logged-in worker is given one unread coordinator message. That chat is then reached
 * three ways: from the launcher's chat tab, from a push notification handled by
 * AppFirebaseMessagingService, and from a browsable https link. Each path must end on the chat
 * list or on the messaging screen showing that message. The first test changes the JVM's default
 * time zone, so the zone captured at construction is put back after every test.
 */
package cyvizo.worker.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Chat
import backend.Message
import cyvizo.worker.JobUi
import cyvizo.worker.R
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.fcm.AppFirebaseMessagingService
import cyvizo.worker.ui.chat.ChatListFragment
import cyvizo.worker.ui.chat.ChatMessagingListFragment
import cyvizo.worker.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** J24 chat with a coordinator; J35 a push notification and a link opening HomeActivity on the chat screens. */
// A tall screen: the chat's header stands above the messages, which get the room left.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ChatTest : StandInRun() {

    private val phone = "+7 900 555-03-03"
    private lateinit var chat: Chat
    /**
     * Read when the test instance is built, before any test changes the default. restoreZone sets
     * it back, so a changed zone never reaches later tests.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        StartRun.logIn(phone)
        val user = state.userByPhone(phone)!!
        // A saved place for the user, with longitude listed before latitude.
        user.fields["location"] = mapOf("coordinates" to listOf(37.6186, 55.7601))
        chat = state.chatFor(user, state.jobs.first())
        // Sent now in UTC, so the messaging screen files it under today's header. unread = 1 is
        // the count the first test later waits to see drop to 0.
        chat.messages += Message("m-1", chat.coordinatorId, "Please come at nine", ZonedDateTime.now(ZoneOffset.UTC))
        chat.unread = 1
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun aChatOpensAndASentMessageReachesTheCoordinator() {
        // A device east of Moscow (UTC+5): a message at 01:00 there is headed by its own day (in Moscow it is
        // still the day before), and today's header says so in this zone too.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yekaterinburg"))
        val early = ZonedDateTime.of(2026, 3, 10, 20, 0, 0, 0, ZoneOffset.UTC)
        // Put at index 0 so it stands before the setUp message in the stored list, matching its
        // earlier time.
        chat.messages.add(0, Message("m-0", chat.coordinatorId, "Early", early))
        val home = StartRun.startFromLauncher().last() as HomeActivity
        JobUi.openTab(home, R.id.menu_chat)
        val list = JobUi.shown<ChatListFragment>(home).requireView()
        val item = StartRun.waitFor {
            list.findViewById<RecyclerView>(R.id.rvChatList).findViewHolderForAdapterPosition(0)?.itemView
        }
        assertTrue(JobUi.findText(item, chat.coordinatorName) != null)
        JobUi.tap(item.findViewById(R.id.rootCard))

        val messages = JobUi.shown<ChatMessagingListFragment>(home).requireView()
        StartRun.waitFor { JobUi.findText(messages, "Please come at nine") }
        // Formatted in the default zone just set, so day is early's calendar day on the device. At
        // UTC+5, 20:00 UTC falls at 01:00 on the next day, and the header must end with that day.
        val day = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date.from(early.toInstant()))
        assertTrue(JobUi.texts(messages).any { it.endsWith(day) })
        // oldest to newest down to the input, today's messages under today's header
        fun top(text: String) = IntArray(2).also { JobUi.findText(messages, text)!!.getLocationOnScreen(it) }[1]
        assertTrue(top("Early") < top("Сегодня") && top("Сегодня") < top("Please come at nine"))
        // Opening the chat must bring the stored unread count, which setUp left at 1, down to 0.
        StartRun.waitFor { chat.unread.takeIf { it == 0 } }
        messages.findViewById<EditText>(R.id.edtSendMessage).setText("On my way")
        JobUi.tap(messages.findViewById<View>(R.id.imgSentMessage))
        // The sent text must first reach the chat's stored messages, then appear on screen below
        // the coordinator's message.
        StartRun.waitFor { chat.messages.firstOrNull { it.text == "On my way" } }
        StartRun.waitFor { JobUi.findText(messages, "On my way") }
        assertTrue(top("Please come at nine") < top("On my way"))
    }

    @Test
    fun aPushNotificationOpensHomeOnTheChatItNames() {
        StartRun.startFromLauncher()
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The extras carry the push's fields. clickUrl names the coordinator's chat, which is
        // where the notification must lead.
        val push = Intent(app, AppFirebaseMessagingService::class.java)
            .putExtra("uniqueKey", "push-1").putExtra("title", "Coordinator")
            .putExtra("message", "Please come at nine").putExtra("clickUrl", "cyvizo://chat/" + chat.coordinatorId)
        // startCommand hands the intent to the service as a started command; exactly one
        // notification is expected afterwards.
        Robolectric.buildService(AppFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Please come at nine", shadowOf(notification).contentText)
        // The intent the notification would fire, replayed into a fresh HomeActivity that must
        // open on the messaging screen.
        val opened = shadowOf(notification.contentIntent).savedIntent
        val home = Robolectric.buildActivity(HomeActivity::class.java, opened).setup().get()
        val messages = JobUi.shown<ChatMessagingListFragment>(home).requireView()
        StartRun.waitFor { JobUi.findText(messages, "Please come at nine") }
    }

    @Test
    fun aLinkOpensHomeOnTheChatTab() {
        StartRun.startFromLauncher()
        val app = ApplicationProvider.getApplicationContext<Context>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://main.workapp.example/chats"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks that the manifest routes this browsable
        // link to HomeActivity. setClassName then makes the intent explicit so buildActivity can
        // launch it.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(HomeActivity::class.java.name, target)
        val home = Robolectric.buildActivity(HomeActivity::class.java, link.setClassName(app, target)).setup().get()
        val list = JobUi.shown<ChatListFragment>(home).requireView()
        StartRun.waitFor { JobUi.findText(list, chat.coordinatorName) }
    }
}
