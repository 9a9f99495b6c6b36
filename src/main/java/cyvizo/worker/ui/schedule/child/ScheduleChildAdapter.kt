/*
 * Supplies the schedule pager with one ScheduleChildFragment per title, passing each page's
 * position as its argument and reusing a page's fragment until the pager destroys that position.
 */
package cyvizo.worker.ui.schedule.child

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ScheduleChildAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>,
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Fragments keyed by page position; an entry lives from getItem until destroyItem for that
     * position.
     */
    private val cache = SparseArray<Fragment?>()

    override fun getCount(): Int = titles.count()

    override fun getItem(position: Int): Fragment {
        var fragment = cache[position]
        if (fragment == null) {
            fragment = ScheduleChildFragment()
            fragment.arguments = ScheduleChildFragment.getArg(position)
            cache.put(position, fragment)
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        // Dropping the entry makes the next getItem for this position build a new fragment.
        cache.remove(position)
    }

    override fun getPageTitle(position: Int) = titles[position]
}
