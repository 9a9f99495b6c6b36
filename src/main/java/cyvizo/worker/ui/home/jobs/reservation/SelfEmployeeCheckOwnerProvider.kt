/*
 * Provides the fragment's host activity as the owner, and fails with IllegalStateException when
 * the fragment is not attached.
 */
package cyvizo.worker.ui.home.jobs.reservation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0

class SelfEmployeeCheckOwnerProvider(val fragment: Fragment) : Function0<FragmentActivity> {
  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
