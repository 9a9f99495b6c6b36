/*
 * Wraps a fragment as a zero-argument function that returns that same fragment every call.
 */
package cyvizo.worker.ui.schedule.jobcard

import androidx.fragment.app.Fragment

class FragmentGetterTwo(private val fragment:Fragment) : Function0<Fragment> {

    override operator fun invoke():Fragment {
        return this.fragment
    }
}
