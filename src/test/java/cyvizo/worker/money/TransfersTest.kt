/*
 * Drives the income screens end to end under Robolectric against the backend state held in
 * `state`. Each journey seeds a user's payouts with MoneyRun.income and, for withdrawals, a card,
 * then opens the profile tab and taps into the transfer list. It asserts both on the rendered
 * texts and on what the backend recorded. The first test skips the UI and talks to BanksViewModel
 * through Koin's global context. openCheckout is the shared path into the withdrawal screen for
 * the last three tests; it returns the user and activity so each test can check the balance the
 * backend computes from the user's transactions.
 */
package cyvizo.worker.money

import android.widget.EditText
import backend.BackendState
import cyvizo.worker.JobUi
import cyvizo.worker.JobUi.shown
import cyvizo.worker.JobUi.texts
import cyvizo.worker.R
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.money.MoneyRun.isOnTop
import cyvizo.worker.money.MoneyRun.tap
import cyvizo.worker.money.MoneyRun.tapRow
import cyvizo.worker.money.MoneyRun.type
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.act.ActSignFragment
import cyvizo.worker.ui.profile.checkout.CheckoutSuccessFragment
import cyvizo.worker.ui.profile.deduction.bottomsheet.DeductionBottomSheetFragment
import cyvizo.worker.ui.profile.deduction.list.DeductionListFragment
import cyvizo.worker.ui.profile.checkout.StartCheckoutFragment
import cyvizo.worker.ui.profile.payments.BanksViewModel
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J25 balance, payout history and acts; J26 withdrawing to a card. Reached from the profile tab's income entry. */
@RunWith(RobolectricTestRunner::class)
class TransfersTest : StandInRun() {

    @Test
    fun aPaymentsStateAskedForAgainFollowsOnlyTheLatestFlags() {
        val banks = GlobalContext.get().get<BanksViewModel>()
        val passport = androidx.lifecycle.MutableLiveData(true)
        val tkb = androidx.lifecycle.MutableLiveData(true)
        // Five sources in all, every one starting true. Only passport and tkb change later; the
        // other three just fill getPaymentsState's remaining slots.
        val others = List(3) { androidx.lifecycle.MutableLiveData(true) }
        val shown = ArrayList<Boolean>()
        // observeForever needs no lifecycle owner, so every value the emitter sends is appended to
        // shown, in order.
        banks.isAllPaymentsDataLoadedEmitter.observeForever { shown += it }
        // Asked once per profile view: the hub's view built again asks with the same flags.
        repeat(2) { banks.getPaymentsState(passport, others[0], others[1], tkb, others[2]) }
        // Any emission caused by turning passport false is dropped by the clear below; only what
        // follows the tkb write is counted.
        passport.value = false
        shown.clear()
        tkb.value = true
        // Exactly one false. Writing tkb, even with the value it already held, makes LiveData
        // dispatch, so the state is recomputed once from the latest passport value. A second
        // element would mean both getPaymentsState calls were still combining sources.
        assertEquals(listOf(false), shown)
    }

    @Test
    fun historyAndBalanceComeFromTheStandInAndSigningAnActReachesIt() {
        val user = JobUi.me(state)
        MoneyRun.income(user, "tr-1", 5000.0, "Barista shift")
        val home = MoneyRun.openProfileTab()
        tap(shown<ProfileRootFragment>(home), R.id.btn_your_income_money)

        val list = shown<TransferListFragment>(home)
        // Amounts come out grouped with a space: 5000.0 shows as "5 000 ₽" for the balance and "+5
        // 000 ₽" for the row. The need-act text is there because tr-1 is not yet signed.
        assertTrue(texts(list.requireView()).containsAll(listOf("5 000 ₽", "+5 000 ₽", "Barista shift", home.getString(R.string.transactions_need_act))))

        // Taps the act button inside the first history row, the only row, since the user has one
        // transaction.
        tapRow(list, R.id.rvTransferHistory, 0, R.id.btnActActionView)
        assertTrue(isOnTop<ActSignFragment>(home))
        val act = shown<ActSignFragment>(home)
        // The act's PDF comes from the stand-in; the viewer's PDFium has no native library here, so it ends in onError.
        StartRun.waitFor { act.requireView().findViewById<android.view.View>(R.id.receipt_loading_animation_view).takeUnless { it.isShown } }
        // The failure message lists every recorded request, so a wrong path shows what was asked
        // instead.
        assertTrue(server.requests.toString(), server.requests.contains("GET /user/transaction/tr-1/act.pdf"))
        assertFalse(texts(home.window.decorView).contains(home.getString(R.string.error_get_receipt_on_backend)))
        // single fails on zero or several act_ files; the one written to the cache must hold the
        // served PDF bytes, starting with the PDF header.
        assertTrue(home.cacheDir.listFiles()!!.single { it.name.startsWith("act_") }.readText().startsWith("%PDF-1.4"))
        tap(act, R.id.btn_sign_act)

        // Signing is checked on the backend's copy of the transaction. The screen then pops back
        // to the list, which re-renders without the need-act text.
        assertEquals(true, user.transactions.single()["is_act_signed"])
        assertTrue(isOnTop<TransferListFragment>(home))
        assertFalse(texts(list.requireView()).contains(home.getString(R.string.transactions_need_act)))
    }

    @Test
    fun anActWhosePdfTheServerRefusesShowsTheReceiptError() {
        val user = JobUi.me(state)
        MoneyRun.income(user, "tr-1", 5000.0, "Barista shift")
        val home = MoneyRun.openProfileTab()
        tap(shown<ProfileRootFragment>(home), R.id.btn_your_income_money)
        // Meanwhile the server dropped the payout, and its act with it.
        user.transactions.clear()
        // The list was drawn before the clear, so row 0 is still there to tap even though the
        // backend no longer has tr-1.
        tapRow(shown<TransferListFragment>(home), R.id.rvTransferHistory, 0, R.id.btnActActionView)

        // takeIf { it } turns false into null, so waitFor keeps polling until the receipt error
        // text is on screen; the act screen stays on top rather than closing.
        StartRun.waitFor { texts(home.window.decorView).contains(home.getString(R.string.error_get_receipt_on_backend)).takeIf { it } }
        assertTrue(isOnTop<ActSignFragment>(home))
    }

    @Test
    fun deductionRulesComeFromTheStandIn() {
        val user = JobUi.me(state)
        MoneyRun.income(user, "tr-1", 5000.0, "Barista shift")
        val home = MoneyRun.openProfileTab()
        tap(shown<ProfileRootFragment>(home), R.id.btn_your_income_money)
        tap(shown<TransferListFragment>(home), R.id.btnDeduction)

        assertTrue(isOnTop<DeductionListFragment>(home))
        // This test seeds no deduction, so the rule's title comes from the backend's own data.
        assertTrue(texts(shown<DeductionListFragment>(home).requireView()).contains("Удержание за форму"))
        tapRow(shown<DeductionListFragment>(home), R.id.rvDeductionList, 0)
        // The sheet is looked up among the activity's fragments and must be visible, not merely
        // added.
        assertTrue(home.supportFragmentManager.fragments.any { it is DeductionBottomSheetFragment && it.isVisible })
    }

    /** A self-employed worker with the tax service connected and an auto-withdrawal card goes straight to the amount. */
    private fun openCheckout(): Pair<backend.User, cyvizo.worker.ui.home.HomeActivity> {
        val user = JobUi.me(state)
        user.selfEmployed = true
        user.fns = "on"
        MoneyRun.income(user, "tr-1", 5000.0, "Barista shift")
        // card-1 is both added and set as the priority card; it is the row the withdrawal tests
        // tap and the card the withdrawal records.
        MoneyRun.card(user, "card-1", "4242")
        user.priorityCard = "card-1"
        val home = MoneyRun.openProfileTab()
        tap(shown<ProfileRootFragment>(home), R.id.btn_your_income_money)
        tap(shown<TransferListFragment>(home), R.id.btnStartCheckout)
        assertTrue(isOnTop<StartCheckoutFragment>(home))
        return user to home
    }

    @Test
    fun withdrawingPartOfTheBalanceToACardLowersItAndShowsSuccess() {
        val (user, home) = openCheckout()
        val checkout = shown<StartCheckoutFragment>(home)
        tapRow(checkout, R.id.rv_users_card, 0)
        type(checkout, R.id.edt_checkout_amount, "3000")
        tap(checkout, R.id.btn_check_out)

        // 5000 paid in minus 3000 withdrawn leaves 2000. The balance is derived by the backend
        // from the user's transactions, and the newest one carries the chosen card.
        assertEquals(2000.0, state.balance(user), 0.0)
        assertEquals("card-1", user.transactions.last()["card"])
        assertTrue(isOnTop<CheckoutSuccessFragment>(home))
    }

    @Test
    fun anAmountOverTheBalanceIsSetBackToTheBalance() {
        val (user, home) = openCheckout()
        val checkout = shown<StartCheckoutFragment>(home)
        val amount = checkout.requireView().findViewById<EditText>(R.id.edt_checkout_amount)
        assertTrue(amount.isEnabled)
        tapRow(checkout, R.id.rv_users_card, 0)
        type(checkout, R.id.edt_checkout_amount, "9000")

        // The field is being edited, so the balance comes back as the plain number.
        assertEquals("5000.0", amount.text.toString())
        // Correcting the field withdraws nothing: the backend balance is still the full 5000.
        assertEquals(5000.0, state.balance(user), 0.0)
    }

    @Test
    fun aWithdrawalTheServerRefusesKeepsTheBalanceAndTheScreen() {
        val (user, home) = openCheckout()
        // Meanwhile part of the money left by another way: the amount shown is now over the server's balance.
        user.transactions += mutableMapOf("_id" to "tr-2", "value" to 4000.0, "title" to "Hold", "type" to "hold",
            "createdAt" to BackendState.now(), "updatedAt" to BackendState.now())
        val checkout = shown<StartCheckoutFragment>(home)
        tapRow(checkout, R.id.rv_users_card, 0)
        // The amount left on screen is over the 1000 the backend now holds (5000 minus the 4000
        // hold). The click goes straight to the view, and the snackbar is polled until it is
        // visible.
        checkout.requireView().findViewById<android.view.View>(R.id.btn_check_out).performClick()
        val message = StartRun.waitFor {
            home.window.decorView.findViewById<android.widget.TextView>(R.id.txtCustomSnackbarDescriptionText)?.takeIf { it.isShown }
        }

        assertEquals("Недостаточно средств", message.text.toString())
        // The refusal changes nothing: the balance stays at 1000 and no success screen replaces
        // checkout.
        assertEquals(1000.0, state.balance(user), 0.0)
        assertTrue(isOnTop<StartCheckoutFragment>(home))
    }
}
