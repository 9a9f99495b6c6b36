package cyvizo.worker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendState
import backend.StandInServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin

/** A job test's backend: its own seeded stand-in state served on a free port, the app pointed at it, both stopped after. */
abstract class StandInRun {

    protected val state = BackendState().apply { seed() }
    protected lateinit var server: StandInServer

    /** The activities the test made; AppCompat keeps them in a static list that outlives the test. */
    private val activities = ArrayList<Activity>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @Before
    fun startServer() {
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(tracker)
        server = StandInServer(state).start()
        StartRun.pointAppAt(server)
    }

    @After
    fun stopServer() {
        // Out of AppCompat's list, so a later test's theme change recreates none of this test's activities.
        activities.forEach { (it as? AppCompatActivity)?.delegate?.onDestroy() }
        stopKoin()
        server.stop()
    }
}
