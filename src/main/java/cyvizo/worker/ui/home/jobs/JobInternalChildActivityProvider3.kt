/*
 * Gives the fragment's host activity on each call; requireActivity throws when it is unattached.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class JobInternalChildActivityProvider3(private val receiver: Fragment) : () -> FragmentActivity {

  override fun invoke(): FragmentActivity = receiver.requireActivity()
}
