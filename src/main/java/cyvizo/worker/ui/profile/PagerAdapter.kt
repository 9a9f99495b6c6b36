/*
 * Supplies a pager whose page count and titles come from tabs, while getItem builds a new
 * ProfileRootFragment for every position.
 */
package cyvizo.worker.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PagerAdapter(
    val tabs: List<String>,
    fm: FragmentManager
) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position]
    }

    /**
     * Both branches return the same fragment type, so the tab position only changes the title.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ProfileRootFragment()
            }
            else -> {
                ProfileRootFragment()
            }
        }
    }
}
