/*
 * Gives the same fragment it was built with on every call.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment

class JobInternalChildSelfProvider3(private val receiver: Fragment) : () -> Fragment {

  override fun invoke(): Fragment = receiver
}
