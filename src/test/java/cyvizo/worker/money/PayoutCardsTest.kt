/*
 * Walks the payout-card screens from the profile tab's cards button, checking the user's cards and
 * priorityCard in state after the UI acts. The first card added becomes priorityCard, and the
 * success screen names it by its last digits. With two cards added beforehand, choosing the second
 * row switches priorityCard. Adding to a non-empty list returns to the list with no snackbar. A
 * listed card opens masked, and a short number keeps save disabled. Cards are put on the user
 * before startFromLauncher, so the first load sees them.
 */
package cyvizo.worker.money

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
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
import cyvizo.worker.ui.profile.checkout.CardListFragment
import cyvizo.worker.ui.profile.checkout.addrequisites.AddRequisitesFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawSuccessFragment
import cyvizo.worker.ui.view.ViewLoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27 payout cards and auto-withdrawal, from the profile tab's cards entry. */
@RunWith(RobolectricTestRunner::class)
class PayoutCardsTest : StandInRun() {

    @Test
    fun theFirstCardAddedBecomesTheAutoWithdrawalCard() {
        val user = JobUi.me(state)
        val home = MoneyRun.openProfileTab()
        JobUi.tap(shown<ProfileRootFragment>(home).requireView().findViewById(R.id.btn_cards))
        // With no cards the list shows its empty-state add button; tests with cards use btnAddCard
        // instead.
        tap(shown<CardListFragment>(home), R.id.btnAddCardWhenNoCards)

        val add = shown<AddRequisitesFragment>(home)
        type(add, R.id.edt_card, "4242424242424242")
        JobUi.tap(add.requireView().findViewById(R.id.btn_save_card))

        // Only the last four digits are kept, 4242, and the new card's id becomes priorityCard.
        assertEquals("4242", user.cards.single()["card_last_numbers"])
        assertEquals(user.cards.single()["_id"], user.priorityCard)
        assertTrue(isOnTop<AutoWithdrawSuccessFragment>(home))
        // The success screen's texts include * 4242, the card's last digits after a star.
        assertTrue(texts(shown<AutoWithdrawSuccessFragment>(home).requireView()).any { it.contains("* 4242") })
    }

    @Test
    fun autoWithdrawalSwitchesToAnotherCard() {
        val user = JobUi.me(state)
        MoneyRun.card(user, "card-1", "4242")
        MoneyRun.card(user, "card-2", "5555")
        user.priorityCard = "card-1"
        val home = MoneyRun.openProfileTab()
        JobUi.tap(shown<ProfileRootFragment>(home).requireView().findViewById(R.id.btn_cards))
        // The cards the list loads are drawn as rows.
        val cards = shown<CardListFragment>(home).requireView().findViewById<RecyclerView>(R.id.rvCards)
        // Rows appear once the list loads; waiting for both keeps the next tap from racing that
        // load.
        StartRun.waitFor { cards.childCount.takeIf { it == 2 } }
        tap(shown<CardListFragment>(home), R.id.btnAddAutoWithdrawCard)

        val choose = shown<AutoWithdrawFragment>(home)
        // Row 1 is the second laid-out row; the assertion below shows it is card-2.
        tapRow(choose, R.id.rvCards, 1)
        tap(choose, R.id.btnContinue)

        assertEquals("card-2", user.priorityCard)
        assertTrue(isOnTop<AutoWithdrawSuccessFragment>(home))
        assertTrue(texts(shown<AutoWithdrawSuccessFragment>(home).requireView()).any { it.contains("* 5555") })
    }

    @Test
    fun aCardAddedToTheListBringsNoSwitchedOffNotice() {
        val user = JobUi.me(state)
        MoneyRun.card(user, "card-1", "9010")
        val home = MoneyRun.openProfileTab()
        JobUi.tap(shown<ProfileRootFragment>(home).requireView().findViewById(R.id.btn_cards))
        val list = shown<CardListFragment>(home)
        tap(list, R.id.btnAddCard)
        val add = shown<AddRequisitesFragment>(home)
        type(add, R.id.edt_card, "4242424242424242")
        // No settling after the tap: a snackbar is short-lived.
        JobUi.press(add.requireView().findViewById(R.id.btn_save_card))

        // Waits until the adapter holds both cards and the list screen is back on top.
        StartRun.waitFor { list.requireView().findViewById<RecyclerView>(R.id.rvCards).adapter!!.itemCount.takeIf { it == 2 && isOnTop<CardListFragment>(home) } }
        // No SnackbarLayout may be anywhere in the window's view tree.
        assertNull(JobUi.findView(home.window.decorView) { it is Snackbar.SnackbarLayout })
        assertEquals(2, user.cards.size)
    }

    @Test
    fun aListedCardOpensForEditingWithItsNumberMasked() {
        MoneyRun.card(JobUi.me(state), "card-1", "9010")
        val home = MoneyRun.openProfileTab()
        JobUi.tap(shown<ProfileRootFragment>(home).requireView().findViewById(R.id.btn_cards))
        val list = shown<CardListFragment>(home)
        StartRun.waitFor { list.requireView().findViewById<RecyclerView>(R.id.rvCards).childCount.takeIf { it == 1 } }
        tapRow(list, R.id.rvCards, 0)
        val edit = shown<AddRequisitesFragment>(home)
        // The stored last four digits follow three masked groups.
        assertEquals("**** **** **** 9010", edit.requireView().findViewById<android.widget.TextView>(R.id.edt_card).text.toString())
    }

    @Test
    fun anUnfinishedCardNumberCannotBeSaved() {
        val user = JobUi.me(state)
        val home = MoneyRun.openProfileTab()
        JobUi.tap(shown<ProfileRootFragment>(home).requireView().findViewById(R.id.btn_cards))
        tap(shown<CardListFragment>(home), R.id.btnAddCardWhenNoCards)

        val add = shown<AddRequisitesFragment>(home)
        // Eight digits leave save disabled and sixteen enable it; save is never tapped, so no card
        // is stored.
        type(add, R.id.edt_card, "42424242")
        assertFalse(add.requireView().findViewById<ViewLoadingButton>(R.id.btn_save_card).isEnable)
        type(add, R.id.edt_card, "4242424242424242")
        assertTrue(add.requireView().findViewById<ViewLoadingButton>(R.id.btn_save_card).isEnable)
        assertTrue(user.cards.isEmpty())
    }
}
