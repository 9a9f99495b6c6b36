/*
 * Helpers for the money tests: they reach the profile tab from the launcher, add transactions and
 * cards to a User's lists, and drive fragments by view id. Each UI helper settles after acting, so
 * the next lookup sees the screen the action produced.
 */
package cyvizo.worker.money

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendState
import backend.User
import cyvizo.worker.R
import cyvizo.worker.StartRun
import cyvizo.worker.ui.home.HomeActivity

/** The money jobs' path: the stand-in's user, then the launcher and the profile tab, then clicks on the screens pushed. */
object MoneyRun {

    /** From the launcher to the profile tab, as the user taps it on the bottom bar. */
    fun openProfileTab(): HomeActivity {
        val home = StartRun.startFromLauncher().last() as HomeActivity
        home.findViewById<View>(R.id.menu_profile).performClick()
        StartRun.settle()
        return home
    }

    /**
     * Adds an income transaction with both timestamps from BackendState.now(), no signed act,
     * payment status new and receipt status need_act.
     */
    fun income(user: User, id: String, value: Double, title: String) {
        user.transactions += mutableMapOf(
            "_id" to id, "value" to value, "title" to title, "type" to "income", "createdAt" to BackendState.now(),
            "updatedAt" to BackendState.now(), "is_act_signed" to false, "payment_status" to "new", "receipt_status" to "need_act",
        )
    }

    fun card(user: User, id: String, last: String) {
        user.cards += mutableMapOf<String, Any?>("_id" to id, "card_last_numbers" to last)
    }

    inline fun <reified T : Fragment> isOnTop(home: HomeActivity): Boolean =
        home.supportFragmentManager.fragments.lastOrNull { it.isVisible && it !is androidx.fragment.app.DialogFragment } is T

    fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        StartRun.settle()
    }

    fun type(fragment: Fragment, id: Int, text: String) {
        fragment.requireView().findViewById<EditText>(id).setText(text)
        StartRun.settle()
    }

    fun tapRow(fragment: Fragment, list: Int, row: Int, child: Int? = null) {
        // getChildAt counts laid-out rows, not adapter positions; with child null the whole row is
        // clicked.
        val item = fragment.requireView().findViewById<RecyclerView>(list).getChildAt(row)
        (if (child == null) item else item.findViewById(child)).performClick()
        StartRun.settle()
    }
}
