/*
 * Drives the self-employed check and the tax-service and bank-partner connections from the profile
 * tab's payment data button. It then asserts on the user's inn, selfEmployed, fns and talkBank in
 * state and on the screen left on top. checkInn walks the status screens to submit an INN, and
 * readyForPartners marks the user self-employed with a confirmed passport before the app starts.
 * In the partner tests talkBank goes from none or unbound to registered, and the partners screen's
 * ViewBankItem states follow.
 */
package cyvizo.worker.money

import backend.User
import cyvizo.worker.JobUi
import cyvizo.worker.JobUi.shown
import cyvizo.worker.JobUi.texts
import cyvizo.worker.R
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.money.MoneyRun.isOnTop
import cyvizo.worker.money.MoneyRun.tap
import cyvizo.worker.money.MoneyRun.type
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.CheckSelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.SelfEmployeeFailureStatusFragment
import cyvizo.worker.ui.profile.SelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment
import cyvizo.worker.ui.profile.payments.banks.banks.BankWaitingMyTaxConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.banks.CommonBanksConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.cyvizo.CyviZoTaxConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankMyTaxConnectionFragment
import cyvizo.worker.ui.view.home.ViewBankItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J28 the self-employed check and J29 the tax service / bank partner connection, from the profile tab's payment data entry. */
@RunWith(RobolectricTestRunner::class)
class TaxStatusTest : StandInRun() {

    private fun openPaymentData(): HomeActivity {
        val home = MoneyRun.openProfileTab()
        tap(shown<ProfileRootFragment>(home), R.id.btn_fill_in_payment_data)
        // Every test starts here, so a wrong screen fails before any other check.
        assertTrue(isOnTop<PaymentsDataRootFragment>(home))
        return home
    }

    private fun checkInn(home: HomeActivity, inn: String) {
        // The path runs from payment data to the self-employed entry, then already self-employed,
        // then the INN form and its check button; callers read the outcome.
        tap(shown<PaymentsDataRootFragment>(home), R.id.self_employed_view)
        tap(shown<SelfEmployeeStatusFragment>(home), R.id.btnIamAlreadySelfEmployed)
        val check = shown<CheckSelfEmployeeStatusFragment>(home)
        type(check, R.id.edtINN, inn)
        tap(check, R.id.btn_check_self_employee_status)
    }

    @Test
    fun aSelfEmployedInnIsConfirmedByTheStandIn() {
        val user = JobUi.me(state)
        val home = openPaymentData()
        checkInn(home, "500100732260")

        // The confirmed INN is stored under inn in fields, and selfEmployed is set.
        assertEquals("500100732260", user.fields["inn"])
        assertTrue(user.selfEmployed)
        // The title is looked for in the latest dialog's own window, since a dialog is not in the
        // activity's view tree.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(home.getString(R.string.congratulations_self_employee_title)))
    }

    @Test
    fun anInnWithoutTheStatusLeadsToTheFailureScreen() {
        val user = JobUi.me(state)
        val home = openPaymentData()
        // The test expects this INN to be refused.
        checkInn(home, "500100732261")

        assertEquals(false, user.selfEmployed)
        assertTrue(isOnTop<SelfEmployeeFailureStatusFragment>(home))
    }

    /** A self-employed worker whose passport is approved may connect the partners. */
    private fun readyForPartners(user: User) {
        user.selfEmployed = true
        user.fields["inn"] = "500100732260"
        // A passport document marked confirmed, with no error on its single page entry.
        user.documents += mutableMapOf<String, Any?>("doctype" to "passport_main", "docgroup" to "passport", "docnumber" to null,
            "is_confirmed" to true, "expiration" to null, "pages" to arrayListOf(mapOf("id" to "page-1", "url" to "documents/page-1.jpg", "error" to null)))
    }

    @Test
    fun theTaxServiceAndTheBankPartnerConnectThroughTheStandIn() {
        val user = JobUi.me(state)
        readyForPartners(user)
        // The worker has let the bank partner in from the tax app, so it waits to be bound.
        user.talkBank = "unbound"
        val home = openPaymentData()
        tap(shown<PaymentsDataRootFragment>(home), R.id.banks_view)
        val banks = shown<CommonBanksConnectionFragment>(home)
        val fns = banks.requireView().findViewById<ViewBankItem>(R.id.view_cyvizo_bank)
        val bank = banks.requireView().findViewById<ViewBankItem>(R.id.view_talk_bank)
        // Before any connection both items show ERROR.
        assertEquals(ViewBankItem.State.ERROR, fns.state)
        assertEquals(ViewBankItem.State.ERROR, bank.state)

        tap(banks, R.id.view_cyvizo_bank)
        tap(shown<CyviZoTaxConnectionFragment>(home), R.id.btn_connect_bank)
        // Connecting the tax service sets fns to on and returns to the partners screen.
        assertEquals("on", user.fns)
        assertTrue(isOnTop<CommonBanksConnectionFragment>(home))

        tap(shown<CommonBanksConnectionFragment>(home), R.id.view_talk_bank)
        tap(shown<TalkBankMyTaxConnectionFragment>(home), R.id.btn_connect_bank)
        assertEquals("registered", user.talkBank)
        assertTrue(isOnTop<CommonBanksConnectionFragment>(home))
        // The item found before the connection is updated in place to DONE.
        assertEquals(ViewBankItem.State.DONE, bank.state)

        // The partners' screen shows the tax service's new status when opened again.
        @Suppress("DEPRECATION") home.onBackPressed()
        StartRun.settle()
        // A fresh partners screen is looked up, so these states come from new views rather than
        // the ones checked above.
        tap(shown<PaymentsDataRootFragment>(home), R.id.banks_view)
        val again = shown<CommonBanksConnectionFragment>(home).requireView()
        assertEquals(ViewBankItem.State.DONE, again.findViewById<ViewBankItem>(R.id.view_cyvizo_bank).state)
        assertEquals(ViewBankItem.State.DONE, again.findViewById<ViewBankItem>(R.id.view_talk_bank).state)
    }

    @Test
    fun theBankPartnerNotYetLetInLeavesTheWaitingScreen() {
        val user = JobUi.me(state)
        readyForPartners(user)
        val home = openPaymentData()
        tap(shown<PaymentsDataRootFragment>(home), R.id.banks_view)
        tap(shown<CommonBanksConnectionFragment>(home), R.id.view_talk_bank)
        tap(shown<TalkBankMyTaxConnectionFragment>(home), R.id.btn_connect_bank)

        // With talkBank not unbound, connecting leaves it at none and opens the waiting screen.
        assertEquals("none", user.talkBank)
        assertTrue(isOnTop<BankWaitingMyTaxConnectionFragment>(home))

        // Let in from the tax app meanwhile: the bank's screen opens again and binds it.
        tap(shown<BankWaitingMyTaxConnectionFragment>(home), R.id.btnOkey)
        // Set between the two taps, unbound lets the next connect register the bank.
        user.talkBank = "unbound"
        tap(shown<CommonBanksConnectionFragment>(home), R.id.view_talk_bank)
        tap(shown<TalkBankMyTaxConnectionFragment>(home), R.id.btn_connect_bank)
        assertEquals("registered", user.talkBank)
    }
}
