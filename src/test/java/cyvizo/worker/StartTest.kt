/*
 * Checks the launcher's two routes. With no token it ends on LoginRootActivity with
 * StartAuthFragment visible. After StartRun.logIn it ends on HomeActivity, showing HomeFragment
 * and a five-item bottom bar. Each test gets its own StandInServer and a fresh Koin pointed at it.
 */
package cyvizo.worker

import backend.StandInServer
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.auth.start.StartAuthFragment
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.map.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J01: from the launcher, no session leads to the phone screen, a stored token to the tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer().start()
        StartRun.pointAppAt(server)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun withoutSessionTheLoginPhoneScreenShows() {
        // last() is the activity the launcher started; the cast fails the test if the launcher
        // went anywhere else.
        val login = StartRun.startFromLauncher().last() as LoginRootActivity
        assertTrue(login.supportFragmentManager.fragments.any { it is StartAuthFragment && it.isVisible })
    }

    @Test
    fun withStoredTokenHomeShowsItsTabs() {
        // Logging in before launching means the token is already stored when the launcher decides
        // where to go.
        StartRun.logIn("+7 900 123-45-67")
        val home = StartRun.startFromLauncher().last() as HomeActivity
        val bar = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_bar)
        assertEquals(5, bar.menu.size())
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
    }
}
