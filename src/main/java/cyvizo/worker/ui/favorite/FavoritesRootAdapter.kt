/*
 * Supplies the pager's two child pages, a new jobs fragment at position 0 and a filters fragment
 * at any other position, and takes titles from tabs.
 */
package cyvizo.worker.ui.favorite

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cyvizo.worker.ui.favorite.child.filters.FavoriteFiltersChildFragment
import cyvizo.worker.ui.favorite.child.jobs.FavoriteJobsChildFragment

class FavoritesRootAdapter(val tabs: List<String>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        // The count is fixed at 2 regardless of tabs.size, so tabs needs at least two entries.
        return 2
    }

    override fun getItem(position: Int): Fragment =
        if (position == 0) FavoriteJobsChildFragment() else FavoriteFiltersChildFragment()

    override fun getPageTitle(position: Int): CharSequence = tabs[position]

}
