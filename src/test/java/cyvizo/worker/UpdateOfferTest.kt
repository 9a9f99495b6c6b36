package cyvizo.worker

import androidx.test.core.app.ApplicationProvider
import backend.StandInServer
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.utils.MobileServicesState
import cyvizo.worker.utils.update.GoogleUpdate
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J36: an update offered by Play's update manager brings up the update prompt. */
@RunWith(RobolectricTestRunner::class)
class UpdateOfferTest {

    @Test
    fun offeredUpdateShowsThePrompt() {
        val server = StandInServer().start()
        StartRun.pointAppAt(server)
        // The app's own services check ends first, then the device counts as one with Play services.
        StartRun.waitFor { TheApplication.instance.mobileServicesState.takeIf { it != MobileServicesState.WAITING } }
        val fake = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        // Offered for both flow types, as Play does; the app offers only when the immediate type is allowed.
        fake.setUpdateAvailable(300)
        GoogleUpdate.updateManagerFactory = { fake }
        TheApplication.instance.mobileServicesState = MobileServicesState.GMS

        Robolectric.buildActivity(LoginRootActivity::class.java).setup()
        StartRun.settle()

        assertTrue(fake.isConfirmationDialogVisible)
        server.stop()
    }

    @After
    fun tearDown() {
        GoogleUpdate.updateManagerFactory = AppUpdateManagerFactory::create
        stopKoin()
    }
}
