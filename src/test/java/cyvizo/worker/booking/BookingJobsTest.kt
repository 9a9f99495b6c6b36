package cyvizo.worker.booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.JobListSource
import backend.User
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.StartRun.Companion.settle
import cyvizo.worker.StartRun.Companion.waitFor
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.JobInternalChildFragment
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.jobs.multiselection.error.MultiSelectionErrorDetailFragment
import cyvizo.worker.ui.home.jobs.multiselection.screen.MultiSelectionJobDetailFragment
import cyvizo.worker.ui.home.jobs.reservation.JobWasSuccessReservedFragment
import cyvizo.worker.ui.home.jobs.reservation.ReserveJobFragment
import cyvizo.worker.ui.home.jobs.reservation.ReserveRegularJobFragment
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.home.map.adapter.HomeJobsListAdapter
import cyvizo.worker.ui.home.map.child.HomeListSubFragment
import cyvizo.worker.ui.interview.main.InterviewListFragment
import cyvizo.worker.ui.interview.main.InterviewRequestSentFragment
import cyvizo.worker.ui.profile.SelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J06-J08 from the launcher: a logged-in user opens a job from the home list, books one or
 * several dates of a one-off job, is sent to the documents when one is missing, and applies for
 * a regular job.
 */
// A tall screen: the list rows and the multi-date sheet's rows stand one under another, and all must be laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BookingJobsTest : StandInRun() {

    private val phone = "+7 900 123-45-67"
    private lateinit var user: User
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        StartRun.logIn(phone)
        user = state.confirmCode(phone, state.requestCode(phone)).second
        user.selfEmployed = true
    }

    @Test
    fun tappingAListItemOpensTheJobSheetWithTheServersData() {
        val page = openJob("Warehouse loader").requireView()
        val texts = JobUi.texts(page)
        assertTrue(texts.toString(), "Warehouse loader" in texts)
        assertTrue(texts.toString(), "Market 24, Tverskaya" in texts)
        assertTrue(page.findViewById<View>(R.id.btnPickJob).isShown)
        // the one document it needs, under its opened section; no medical-record link, no coordinator to call
        JobUi.tap(page.findViewById(R.id.llDocumentShowBottomSheet))
        assertEquals(listOf("Паспорт"), JobUi.texts(page.findViewById(R.id.flexBoxDocuments)))
        assertFalse(page.findViewById<View>(R.id.txtLmkLink).isShown)
        assertFalse(page.findViewById<View>(R.id.btnCallToCoordinator).isShown)
    }

    @Test
    fun theSheetOpenedAtALaterJobMarksThatJobViewed() {
        home = StartRun.startFromLauncher().last() as HomeActivity
        val list = JobUi.shown<HomeListSubFragment>(home).requireView().findViewById<RecyclerView>(R.id.rv_jobs_list_mode)
        val jobs = waitFor { (list.adapter as HomeJobsListAdapter).currentList.takeIf { it.size > 1 } }
        // as the map's mini cards open it: all their jobs, at the tapped one
        home.fragNavController!!.pushFragment(JobsListBottomFragment().apply {
            arguments = JobsListBottomFragment.getArguments(jobs, jobs.last().id, JobListSource.MAP)
        })
        JobUi.shown<JobsListBottomFragment>(home)
        settle()
        // the stored marks, as written (Gson cannot read them back: their TimeZone is abstract)
        val marks = home.getSharedPreferences("CyviZo", 0).getString("sp_viewed_jobs", null).orEmpty()
        assertTrue(marks, "\"jobId\":\"${jobs.last().id}\"" in marks)
    }

    @Test
    fun bookingAFreeDateCreatesTheBookingAndShowsTheSuccessScreen() {
        val job = state.jobs.first { it.title == "Barista at the station" }
        user.fields["location"] = mapOf("coordinates" to listOf(job.lon, job.lat))
        val reserve = reserveFirstDate(job.title, tabBefore = R.id.menu_schedule)
        // the user's saved place is the workplace itself
        assertEquals(home.getString(R.string.app_in_me, "0"),
            reserve.requireView().findViewById<TextView>(R.id.txtToClientClientDistance).text.toString())
        pressReserve(reserve)
        val success = JobUi.shown<JobWasSuccessReservedFragment>(home).requireView()
        assertEquals(listOf(job.dates[0] to "booked"), user.schedules.map { it.date to it.status })
        // A plain booking needs no call and no document check: those advices stay hidden with their blocks.
        assertFalse(success.findViewById<View>(R.id.txtApproveCoordinator).isShown)
        assertFalse(success.findViewById<View>(R.id.txtApproveDocuments).isShown)
        // one date of a job with several, booked through the multi-date screen: back leads to the map tab's first screen
        JobUi.tap(success.findViewById<View>(R.id.cancelJobHeader).findViewById(R.id.imgBack))
        JobUi.shown<HomeFragment>(home)
    }

    @Test
    fun aDateTheServerRefusesShowsItsMessageAndNoSuccess() {
        val job = state.jobs.first { it.title == "Barista at the station" }
        state.book(user, state.dateId(job, job.dates[0]))
        pressReserve(reserveFirstDate(job.title))
        waitFor { StartRun.visibleTexts(home).takeIf { "Вы уже записаны на эту смену" in it } }
        assertNull(find(home.supportFragmentManager) { it is JobWasSuccessReservedFragment })
        assertEquals(1, user.schedules.size)
    }

    @Test
    fun aMissingDocumentBlocksBookingAndLeadsToTheDocuments() {
        val reserve = reserveFirstDate("Warehouse loader")
        settle()
        assertFalse(reserve.requireView().findViewById<View>(R.id.btnReserveJob).isEnabled)
        reserve.requireView().findViewById<View>(R.id.requiredDocsInReserver).performClick()
        waitFor { find(home.supportFragmentManager) { it is CitizenshipFragment || it is DocumentsListFragment } }
        assertTrue(user.schedules.isEmpty())
    }

    @Test
    fun aUserNotSelfEmployedCannotBookAndIsLedToTheTaxStatus() {
        user.selfEmployed = false
        val reserve = reserveFirstDate("Barista at the station").requireView()
        val row = reserve.findViewById<View>(R.id.selfEmployeeInReserver)
        waitFor { row.isShown.takeIf { it } }
        assertFalse(reserve.findViewById<View>(R.id.btnReserveJob).isEnabled)
        row.performClick()
        JobUi.shown<SelfEmployeeStatusFragment>(home)
        assertTrue(user.schedules.isEmpty())
    }

    @Test
    fun bookingSeveralDatesAtOnceBooksEachOfThem() {
        val job = state.jobs.first { it.title == "Barista at the station" }
        // a saved place, so coming back to the map tab asks for no city
        user.fields["location"] = mapOf("coordinates" to listOf(job.lon, job.lat))
        reserveBothDates(job.title, tabBefore = R.id.menu_schedule)
        val done = JobUi.shown<JobWasSuccessReservedFragment>(home).requireView()
        assertEquals(job.dates.map { it to "booked" }, user.schedules.map { it.date to it.status }.sortedBy { it.first })
        // the header's back arrow leads to the map tab's first screen, not to the tab used before
        JobUi.tap(done.findViewById<View>(R.id.cancelJobHeader).findViewById(R.id.imgBack))
        JobUi.shown<HomeFragment>(home)
    }

    @Test
    fun whenOneOfSeveralDatesIsRefusedTheRestCanStillBeBooked() {
        val job = state.jobs.first { it.title == "Barista at the station" }
        state.book(user, state.dateId(job, job.dates[0]))
        reserveBothDates(job.title)
        val refused = JobUi.shown<MultiSelectionErrorDetailFragment>(home)
        assertEquals(1, user.schedules.size)
        refused.requireView().findViewById<View>(R.id.btnSelectWithout).performClick()
        JobUi.shown<JobWasSuccessReservedFragment>(home)
        assertEquals(job.dates.map { it to "booked" }, user.schedules.map { it.date to it.status }.sortedBy { it.first })
    }

    @Test
    fun applyingForARegularJobSendsAnInterviewRequestTheListShows() {
        user.documents += mutableMapOf<String, Any?>(
            "doctype" to "medical_main", "docgroup" to "medical", "docnumber" to null, "is_confirmed" to true,
            "expiration" to null, "pages" to arrayListOf(mapOf("id" to "page-1", "url" to "documents/page-1.jpg", "error" to null)),
        )
        val page = openJob("Evening cashier")
        page.requireView().findViewById<View>(R.id.btnSendInterview).performClick()
        val apply = JobUi.shown<ReserveRegularJobFragment>(home)
        val button = apply.requireView().findViewById<View>(R.id.btnReserveJob)
        waitFor { button.isEnabled.takeIf { it } }
        button.performClick()
        val sent = JobUi.shown<InterviewRequestSentFragment>(home)
        assertEquals(listOf("Evening cashier" to "interview"), user.schedules.map { it.job.title to it.status })
        sent.requireView().findViewById<View>(R.id.btn_back_to_requests).performClick()
        val list = JobUi.shown<InterviewListFragment>(home)
        waitFor { JobUi.texts(list.requireView()).takeIf { "Evening cashier" in it } }
    }

    @Test
    fun aRegularJobWithAMissingDocumentLeadsToTheDocuments() {
        openJob("Evening cashier").requireView().findViewById<View>(R.id.btnSendInterview).performClick()
        val apply = JobUi.shown<ReserveRegularJobFragment>(home).requireView()
        assertFalse(apply.findViewById<View>(R.id.btnReserveJob).isEnabled)
        apply.findViewById<View>(R.id.ll_required_docs_in_reserver).performClick()
        JobUi.shown<DocumentsListFragment>(home)
        assertTrue(user.schedules.isEmpty())
    }

    /** Opens the job, picks its first date and presses book (a job with several dates: on the multi-date sheet too): the reservation screen. */
    private fun reserveFirstDate(title: String, tabBefore: Int? = null): ReserveJobFragment {
        val page = openJob(title, tabBefore)
        dates(page).getChildAt(0).findViewById<View>(R.id.root_view_job_date).performClick()
        page.requireView().findViewById<View>(R.id.btnPickJob).performClick()
        if (dates(page).childCount > 1) {
            val sheet = JobUi.shown<MultiSelectionJobDetailFragment>(home)
            sheet.requireView().findViewById<View>(R.id.btnConfirmReserve).performClick()
        }
        return JobUi.shown(home)
    }

    /** From the job page, the multi-date sheet with both dates picked (it opens with the first), then reserve. */
    private fun reserveBothDates(title: String, tabBefore: Int? = null) {
        val page = openJob(title, tabBefore)
        page.requireView().findViewById<View>(R.id.llShowMoreDates).performClick()
        val sheet = JobUi.shown<MultiSelectionJobDetailFragment>(home)
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.jobsRecyclerView)
        waitFor { rows.childCount.takeIf { it == 2 } }
        rows.getChildAt(1).findViewById<View>(R.id.btnJobNonSelected).performClick()
        settle()
        sheet.requireView().findViewById<View>(R.id.btnConfirmReserve).performClick()
        pressReserve(JobUi.shown<ReserveJobFragment>(home))
    }

    private fun pressReserve(reserve: ReserveJobFragment) {
        val button = reserve.requireView().findViewById<View>(R.id.btnReserveJob)
        waitFor { button.isEnabled.takeIf { it } }
        button.performClick()
    }

    /** From the launcher (by way of [tabBefore] if given) to the home list, then a tap on the job's item; returns the sheet's page. */
    private fun openJob(title: String, tabBefore: Int? = null): JobInternalChildFragment {
        home = StartRun.startFromLauncher().last() as HomeActivity
        tabBefore?.let { JobUi.openTab(home, it); JobUi.openTab(home, R.id.menu_home) }
        val list = JobUi.shown<HomeListSubFragment>(home).requireView().findViewById<RecyclerView>(R.id.rv_jobs_list_mode)
        val item = waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in JobUi.texts(it) }
        }
        item.performClick()
        JobUi.shown<JobsListBottomFragment>(home)
        return waitFor {
            find(home.supportFragmentManager) { it is JobInternalChildFragment && title in JobUi.texts(it.requireView()) }
        } as JobInternalChildFragment
    }

    private fun dates(page: Fragment) = page.requireView().findViewById<ViewGroup>(R.id.datesContainer)

    private fun find(fm: FragmentManager, match: (Fragment) -> Boolean): Fragment? =
        JobUi.find(fm.fragments) { it.isVisible && match(it) }
}
