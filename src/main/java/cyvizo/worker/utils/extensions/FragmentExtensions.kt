/*
 * Helpers for fragments: acting only while attached, creating fragments by reflection, hiding the
 * keyboard and moving through the FragNav stack. popTo finds how deep the target sits in the
 * activity's fragment list, pops that many fragments, then may switch the bottom bar on
 * HomeActivity.
 */
package cyvizo.worker.utils.extensions

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import cyvizo.worker.ui.home.HomeActivity
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions

fun Fragment.checkIfAttached(operation: (Context) -> Unit) {
    // The operation runs only while the fragment is attached, so requireContext does not throw
    // here.
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

fun createFragmentInstance(fragmentClass: Class<out Fragment>): Fragment? {
    try {
        // This needs a no-argument constructor; any failure is printed and returns null.
        return fragmentClass.getDeclaredConstructor().newInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}


fun Fragment.hideKeyboard() {
    view?.run { activity?.hideKeyboard(this) }
}

fun FragNavController.popTo(
    activity: androidx.fragment.app.FragmentActivity,
    clazz: Class<out Fragment>,
    @IdRes selectBottomBarId: Int? = null
) {
    // Position counted from the top of the fragment stack
    val index = activity.supportFragmentManager.fragments.reversed().indexOfFirst {
        // Classes are matched by simple name, so same-named classes from other packages also
        // match. If the target is second from the top, index is 1 and one fragment is popped.
        it.javaClass.simpleName == clazz.simpleName
    }
    if (index != -1) popFragments(index)
    if (activity is HomeActivity && selectBottomBarId != null)
        activity.selectBottomBar(selectBottomBarId)
}

fun FragNavController.replaceCurrentFragment(fragment: Fragment) {
    val tr = FragNavTransactionOptions(FragNavTransactionOptions.Builder().apply {
        sharedElements = ArrayList()
    })
    replaceFragment(fragment, tr)
}
