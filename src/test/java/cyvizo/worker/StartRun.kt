/*
 * Starts the app as the launcher would, against a StandInServer, and prints each activity reached
 * with its visible texts. Its companion also serves the other tests. pointAppAt replaces the
 * global Koin with the app's modules plus the server's URL. It must run before logIn or
 * startFromLauncher, since both resolve from that Koin. waitFor and settle drive Robolectric's
 * main looper in 100 ms steps with short real sleeps, so replies handled on other threads can
 * land.
 */
package cyvizo.worker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StandInServer
import contentreading.ContentReadingModule
import cyvizo.worker.di.ApiKoinModule
import cyvizo.worker.di.CommonNetworkKoinModule
import cyvizo.worker.di.DI_URL_DEV
import cyvizo.worker.di.DataSourceKoinModule
import cyvizo.worker.di.NetworkClientKoinModule
import cyvizo.worker.di.ObjectsKoinModule
import cyvizo.worker.di.PreferencesKoinModule
import cyvizo.worker.di.RepositoryModule
import cyvizo.worker.di.ServicesKoinModule
import cyvizo.worker.di.UrlKoinModule
import cyvizo.worker.di.UseCaseModule
import cyvizo.worker.di.ViewModelKoinModule
import cyvizo.worker.domain.repository.ILegalRepository
import cyvizo.worker.domain.usecase.AuthUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The program's start (README): the backend stand-in, the manifest's Application, then its
 * launcher activity and the screen it leads to, printed as activity name and visible texts.
 * -Dstart.session=stored logs in against the stand-in first, so a token is stored.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer().start()
        pointAppAt(server)
    }

    @After
    fun tearDown() {
        // Koin is global, so stopping it here keeps this test's modules, with their server URL,
        // out of later tests.
        stopKoin()
        server.stop()
    }

    @Test
    fun run() {
        // Only the property value "stored" logs in first. Any other value, or none, launches with
        // no token, and StartTest shows that this ends on the login screen.
        if (System.getProperty("start.session") == "stored") logIn("+7 900 123-45-67")
        for (activity in startFromLauncher()) println(describe(activity))
    }

    companion object {
        /** TheApplication's own Koin modules, with the dev server URL set to the stand-in. */
        fun pointAppAt(server: StandInServer) {
            // startKoin refuses to run while a Koin is already started, and TheApplication starts
            // one for each test, so it is stopped first.
            stopKoin()
            startKoin {
                androidContext(ApplicationProvider.getApplicationContext())
                // This lets the last module's named(DI_URL_DEV) single replace any earlier
                // definition of the same name.
                allowOverride(true)
                // The inline module comes last so that its definition, the server's baseUrl, is
                // the one that wins under the override.
                modules(
                    ApiKoinModule.module, CommonNetworkKoinModule.module, NetworkClientKoinModule.module,
                    ObjectsKoinModule.module, PreferencesKoinModule.module, UrlKoinModule.module,
                    DataSourceKoinModule.module, RepositoryModule.module, UseCaseModule.module,
                    ViewModelKoinModule.module, ServicesKoinModule.module, ContentReadingModule.module,
                    module { single(named(DI_URL_DEV)) { server.baseUrl } },
                )
            }
        }

        fun logIn(phone: String) = runBlocking {
            val auth = GlobalContext.get().get<AuthUseCase>()
            // The code returned by login goes straight into confirmCode, so the session comes from
            // the server's own answer and no message is read; hasSubscriptionAgreement = true
            // matches the ticked agreement.
            auth.confirmCode(phone, auth.login(phone).code.toString(), hasSubscriptionAgreement = true)
            // A returning user has accepted the current legal documents, so none is pushed over the tabs.
            val legal = GlobalContext.get().get<ILegalRepository>()
            legal.signLegals(legal.getLegals())
        }

        /** The launcher activity, then the activity it starts (waiting up to 15 s for the network). */
        fun startFromLauncher(): List<Activity> {
            val app = ApplicationProvider.getApplicationContext<TheApplication>()
            // The manifest must declare a launcher activity, or this throws; ResourcesTest checks
            // that it is SplashActivity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val launcher = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
            ).setup().get()
            // The launcher's next intent may come only after network replies, so it is polled
            // rather than read once.
            val next = waitFor { shadowOf(launcher).nextStartedActivity }
            val second = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
            ).setup().get()
            settle()
            return listOf(launcher, second)
        }

        /**
         * Calls value until it returns non-null, each round idling the looper 100 ms and then
         * sleeping 20 ms. The deadline is wall-clock time: with seconds = 15 it throws after about
         * 15 real seconds, so a value that never comes fails the test instead of hanging it.
         */
        fun <T> waitFor(seconds: Long = 15, value: () -> T?): T {
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                // idleFor advances the paused main looper's clock, running the tasks posted or
                // delayed within those 100 ms.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
                value()?.let { return it }
                // The real sleep gives background threads time to deliver results onto the looper.
                Thread.sleep(20)
            }
            error("nothing came within $seconds s")
        }

        /**
         * Always runs all 20 rounds, about 2 s of looper time and at least 400 ms of real time,
         * even when nothing is pending. It is for actions whose effects have no single thing to
         * wait for.
         */
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        /**
         * Reads only the activity's own window, so the texts of dialogs in their own windows are
         * not included.
         */
        fun visibleTexts(activity: Activity): List<String> = JobUi.texts(activity.window.decorView)

        fun describe(activity: Activity) =
            activity.javaClass.simpleName + ": " + visibleTexts(activity).joinToString(" | ")
    }
}
