/*
 * Hands back the wrapped fragment itself whenever it is invoked.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment

class JobInternalChildSelfProvider1(private val receiver: Fragment) : () -> Fragment {

  override fun invoke(): Fragment = receiver
}
