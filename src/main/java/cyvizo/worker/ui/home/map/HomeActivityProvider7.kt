/*
 * Supplies the fragment's host activity on demand; throws IllegalStateException if the fragment is
 * detached.
 */
package cyvizo.worker.ui.home.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class HomeActivityProvider7(val fragment: Fragment):() -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
