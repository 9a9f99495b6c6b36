/*
 * Runs the app's data layer under Robolectric with its real Koin graph, pointed at a backend
 * server started afresh for each test. Use cases are built from the graph by hand and driven with
 * runBlocking. The tests cover a phone login whose code comes back in the login response, a job
 * search sorted by distance, a call with an unknown token, a keyword search and a wrong code. The
 * setup order matters: the server must be running before the app is pointed at it, and the graph
 * is read only after that.
 */
package cyvizo.worker.data

import androidx.test.core.app.ApplicationProvider
import backend.StandInServer
import cyvizo.worker.StartRun
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.core.exception.UnauthorizedException
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.usecase.AuthUseCase
import cyvizo.worker.domain.usecase.GetJobsUseCase
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's data layer against the backend stand-in: the Koin graph is built from the app's own
 * modules as TheApplication loads them (StartRun.pointAppAt), with only the dev server URL pointed at
 * the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheApplication::class)
class StandInLoginAndSearchTest {

    private lateinit var server: StandInServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = StandInServer().start()
        // Binds TheApplication to the test's context before its modules are loaded.
        TheApplication.switchInstance(ApplicationProvider.getApplicationContext())
        StartRun.pointAppAt(server)
        koin = GlobalContext.get()
    }

    @After
    fun tearDown() {
        // Koin is global, so it is stopped here and each test's graph is built anew.
        stopKoin()
        server.stop()
    }

    /**
     * Each koin.get() is resolved by the type of the constructor parameter in its place.
     */
    private fun authUseCase() = AuthUseCase(koin.get(), koin.get(), koin.get(), koin.get(), koin.get())

    private fun login(phone: String) = runBlocking {
        val auth = authUseCase()
        // The login response carries the code, so it can be confirmed straight away.
        val code = auth.login(phone).code
        auth.confirmCode(phone, code.toString(), hasSubscriptionAgreement = true)
    }

    @Test
    fun loginByPhoneThenJobsSearchNearMoscow() = runBlocking {
        val login = login("+7 900 123-45-67")

        assertEquals("worker", login.role)
        assertTrue(login.isFirstLogin)
        // The token from the login must now be the one the credentials provider holds for later
        // calls.
        assertEquals(login.token, koin.get<ICredentialsProvider>().token)
        val profile = koin.get<UserDataHolder>().getUserProfile()!!
        assertEquals(login.profileId, profile.id)
        assertEquals("+7 900 123-45-67", profile.phone)

        val jobs = GetJobsUseCase(koin.get(), koin.get(), koin.get(), koin.get())
            .getJobs(55.756079, 37.619766, 15000.0, "", isRefresh = true, state = ActiveHomeTab.FromList)
            .data
        assertEquals(
            listOf("Barista at the station", "Evening cashier", "Courier, city centre", "Warehouse loader"),
            jobs.map { it.customName },
        )
        // Each job is no farther than the next, so the list is sorted nearest first.
        assertTrue(jobs.zipWithNext().all { (a, b) -> a.distanceToPointForMapAndList <= b.distanceToPointForMapAndList })
    }

    @Test
    fun callWithoutValidTokenIsUnauthorizedAndClearsTheToken() = runBlocking {
        val credentials = koin.get<ICredentialsProvider>()
        credentials.token = "no-such-token"
        try {
            koin.get<IUserProfileRepository>().getProfile()
            // Reached only if the call returns; the catch below expects the token cleared to
            // empty.
            fail("an unknown token must not reach the profile")
        } catch (e: UnauthorizedException) {
            assertEquals("", credentials.token)
        }
    }

    @Test
    fun searchFiltersByTextAndRadius() = runBlocking {
        login("+79001112233")
        val jobs = koin.get<IJobRepository>().searchJobs(
            lat = 59.938951, lon = 30.315635, datesVariants = null, query = "waiter", specs = null, brands = null,
            radius = 5000.0, inactive = true, regular = true, once = true, documents = null, isRefresh = true,
            isRecommended = false, jobDuration = null,
        ).data
        assertEquals(listOf("Waiter on the embankment"), jobs.map { it.customName })
    }

    @Test
    fun wrongCodeIsTheServersErrorWithItsMessage() = runBlocking {
        val auth = authUseCase()
        val code = auth.login("+79005550000").code
        try {
            // code % 9000 + 1001 never equals code for a non-negative code: 4321 gives 5322, and
            // 9500 gives 1501.
            auth.confirmCode("+79005550000", ((code % 9000) + 1000 + 1).toString(), true)
            fail("a wrong code must not log in")
        } catch (e: HttpServerRequestException) {
            assertEquals(400, e.code)
            // The server's message for a wrong code, read from its error body.
            assertEquals("Неверный код", e.getFirstErrorOr(""))
        }
    }
}
