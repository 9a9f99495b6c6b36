/*
 * Returns the fragment's activity when invoked; requireActivity throws if the fragment is
 * unattached.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class JobInternalChildActivityProvider1(private val receiver: Fragment) : () -> FragmentActivity {

  override fun invoke(): FragmentActivity = receiver.requireActivity()
}
