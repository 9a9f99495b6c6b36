/*
 * Reacts to FragNav transactions on the home activity, showing the bottom bar only at a tab's root
 * fragment and refreshing the home or profile tab when it is switched to while already resumed.
 */
package cyvizo.worker.ui.home

import androidx.fragment.app.Fragment
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavController.TransactionListener
import com.ncapdevi.fragnav.FragNavController.TransactionType

class TabTransactionListener(
        private val navigation: FragNavController,
        private val activity: HomeActivity
) : TransactionListener {

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType) {
        if (fragment is BaseFragment) {
            // A stack of one means the fragment is the tab root and the bar is shown; a deeper
            // stack, or a null size for an unknown stack, hides it.
            val stackSize = navigation.getStack(navigation.currentStackIndex)?.size
            if (stackSize == 1) {
                activity.showBottomBar()
            } else {
                activity.hideBottomBar()
            }
        }
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        // The home tab asks for its job list again only when it is resumed.
        if (fragment is HomeFragment && fragment.isResumed) {
            (fragment as HomeFragment).requestJobsFromList()
        }
        // The profile tab reloads only when resumed and the user already has a profile.
        if (fragment is ProfileRootFragment && fragment.isResumed && activity.userDataHolder.hasProfile()) {
            (fragment as ProfileRootFragment).reloadData()
        }
    }
}
