/*
 * Yields the wrapped fragment's activity per call; requireActivity throws while the fragment is
 * detached.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class JobInternalChildActivityProvider5(private val receiver: Fragment) : () -> FragmentActivity {

  override fun invoke(): FragmentActivity = receiver.requireActivity()
}
