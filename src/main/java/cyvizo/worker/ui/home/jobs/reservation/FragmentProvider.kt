/*
 * Returns the fragment it was built with, unchanged, on every invocation.
 */
package cyvizo.worker.ui.home.jobs.reservation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider(val fragment: Fragment) :
  Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
