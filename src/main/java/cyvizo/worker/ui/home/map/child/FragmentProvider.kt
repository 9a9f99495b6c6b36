/*
 * Supplier returning the same wrapped fragment on every call, with no lookup.
 */
package cyvizo.worker.ui.home.map.child

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
