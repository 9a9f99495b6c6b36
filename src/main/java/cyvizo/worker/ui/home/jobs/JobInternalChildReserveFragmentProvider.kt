/*
 * Returns the wrapped fragment itself on invocation, with no lookup.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment

class JobInternalChildReserveFragmentProvider(private val receiver: Fragment) : () -> Fragment {

  override fun invoke(): Fragment = receiver
}
