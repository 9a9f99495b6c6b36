/*
 * Supplies the fragment's host activity per call; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package cyvizo.worker.ui.home.map.child

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class JobMapActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
