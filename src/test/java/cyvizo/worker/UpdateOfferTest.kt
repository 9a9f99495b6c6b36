package cyvizo.worker

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendState
import backend.StandInServer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.utils.MobileServicesState
import cyvizo.worker.utils.update.GoogleUpdate
import org.junit.Assert.assertFalse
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
        // Offered for both flow types, as Play does.
        assertTrue(promptShown { setUpdateAvailable(300) })
    }

    @Test
    fun anUpdateOfferedOnlyForTheFlexibleFlowShowsThePrompt() {
        assertTrue(promptShown { setUpdateAvailable(300, AppUpdateType.FLEXIBLE) })
    }

    /** The login screen opened on a device with Play services whose update manager offers as [offer] says; whether the prompt came up. */
    private fun promptShown(offer: FakeAppUpdateManager.() -> Unit): Boolean {
        // The app's own services check ends first (before its Koin is replaced), then the device counts as one with Play services.
        StartRun.waitFor { TheApplication.instance.mobileServicesState.takeIf { it != MobileServicesState.WAITING } }
        val server = StandInServer().start()
        StartRun.pointAppAt(server)
        val fake = FakeAppUpdateManager(ApplicationProvider.getApplicationContext()).apply(offer)
        GoogleUpdate.updateManagerFactory = { fake }
        TheApplication.instance.mobileServicesState = MobileServicesState.GMS

        Robolectric.buildActivity(LoginRootActivity::class.java).setup()
        StartRun.settle()
        server.stop()
        return fake.isConfirmationDialogVisible
    }

    @Test
    fun aServerErrorReportedWithGoogleServicesLeavesTheAppRunning() {
        val state = BackendState().apply { seed() }
        StartRun.waitFor { TheApplication.instance.mobileServicesState.takeIf { it != MobileServicesState.WAITING } }
        val server = StandInServer(state).start()
        StartRun.pointAppAt(server)
        TheApplication.instance.mobileServicesState = MobileServicesState.GMS
        StartRun.logIn("+7 900 123-45-67")
        val reports = FirebaseCrashlytics.getInstance().reports
        val before = reports.size
        // a link to a job that is gone: the server answers 404, the app reports it and goes on
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://main.workapp.example/jobs/job-gone"))
            .setClassName(ApplicationProvider.getApplicationContext(), HomeActivity::class.java.name)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        StartRun.waitFor { reports.size.takeIf { it > before } }
        StartRun.settle()
        assertTrue(server.requests.toString(), server.requests.any { "search/order/job-gone" in it })
        assertFalse(controller.get().isFinishing)
        controller.pause().stop().destroy()
        server.stop()
    }

    @After
    fun tearDown() {
        GoogleUpdate.updateManagerFactory = AppUpdateManagerFactory::create
        stopKoin()
    }
}
