/*
 * Pages between the list and map home tabs, one page per ActiveHomeTab value. Each fragment is
 * built once for its position and then reused from a SparseArray cache.
 */
package cyvizo.worker.ui.home.map.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cyvizo.worker.ui.home.map.child.HomeListSubFragment
import cyvizo.worker.ui.home.map.child.HomeMapSubFragment
import cyvizo.worker.ui.home.map.models.ActiveHomeTab

class HomeChildAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    private val cache = SparseArray<Fragment>()

    override fun getCount(): Int = ActiveHomeTab.values().size

    override fun getItem(position: Int): Fragment {
        // A position that matches no tab falls back to DEFAULT_TAB, while the cache stays keyed by
        // the raw position.
        val nativePosition = ActiveHomeTab.values().find {
            it.position == position
        } ?: ActiveHomeTab.DEFAULT_TAB

        val oldFragment = cache[position]
        if (oldFragment != null)
            return oldFragment

        val newFragment: Fragment = when (nativePosition) {
            ActiveHomeTab.FromList -> HomeListSubFragment()
            ActiveHomeTab.FromMap -> HomeMapSubFragment()
        }
        cache.put(position, newFragment)

        return newFragment
    }
}
