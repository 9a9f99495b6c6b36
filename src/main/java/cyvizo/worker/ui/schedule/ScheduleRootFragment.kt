/*
 * Hosts the schedule screen as a ViewPager of four child pages, with a tab strip whose tab views
 * are built by createTabView and cached by position. A page-change listener highlights the cached
 * tab that matches the selected page and dims the rest. When the view is created, it handles a
 * pending job held on the application instance by pushing a details screen. It also observes the
 * activity-shared ReserveViewModel to switch to the second page or to push fragments.
 */
package cyvizo.worker.ui.schedule

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.databinding.FragmentScheduleParentBinding
import cyvizo.worker.databinding.ViewUnderlinedTabBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.schedule.child.ScheduleChildAdapter
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.view.ViewUnderlinedTabManager
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ScheduleRootFragment : BaseFragment(R.layout.fragment_schedule_parent) {

    private val reserveViewModel: ReserveViewModel by activityViewModel()

    /**
     * Tab managers keyed by page position, filled lazily by createTabView and emptied on every
     * onViewCreated.
     */
    private val listOfTabViews = SparseArray<ViewUnderlinedTabManager>()

    private var adapter: ScheduleChildAdapter? = null

    private lateinit var binding: FragmentScheduleParentBinding

    override fun isRoot(): Boolean
        = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScheduleParentBinding.bind(view)

        // The fragment can outlive its view, so tabs cached for an earlier view hierarchy must not
        // be reused.
        listOfTabViews.clear()

        // The list order fixes the page positions, so index 1 is the history tab that
        // navigateToScheduleTab selects.
        val tabs = listOf(
            getString(R.string.schedule_tab_pending),
            getString(R.string.schedule_tab_history),
            getString(R.string.reserved_job),
            getString(R.string.schedule_tab_completed)
        )

        binding.scheduleTabLayout.setCustomTabView { container, position, pagerAdapter ->
            createTabView(tabs, container, position, pagerAdapter)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Highlight only the tab whose position was selected
                for (i in 0 until listOfTabViews.size()) {
                    val key = listOfTabViews.keyAt(i)
                    val manager = listOfTabViews.valueAt(i)
                    if (key == position) {
                        manager.activate()
                    } else {
                        manager.deactivate()
                    }
                }
            }
        })
        adapter = ScheduleChildAdapter(childFragmentManager, tabs)
        binding.viewPager.apply {
            // A limit equal to the tab count (4) keeps every other page alive instead of
            // recreating it when swiped away.
            offscreenPageLimit = tabs.size
            adapter = this@ScheduleRootFragment.adapter
        }


        binding.scheduleTabLayout.setViewPager(binding.viewPager)

        // The pending job is cleared before the push so that it opens the details screen only
        // once.
        TheApplication.instance.navigateToSchedule?.let {
            TheApplication.instance.navigateToSchedule = null
            navigateToFragment(ScheduleDetailsFragment().apply {
                arguments = ScheduleDetailsFragment.getArgs(it, true)
            })
        }

        reserveViewModel.navigateToSchedule.observe(viewLifecycleOwner, ::navigateToScheduleTab)
        reserveViewModel.navigateToFragmentEmitter.observe(viewLifecycleOwner, ::navigateToFragment)

        binding.viewPager.currentItem = 0
    }

    private fun navigateToFragment(fragment: Fragment) = navigator().pushFragment(fragment)

    private fun navigateToScheduleTab(jobId: String?) {
        jobId?.run {
            // Consuming first stops the same id from being handled again when a new view observer
            // attaches.
            reserveViewModel.consumeNavigateToSchedule()
            // The id only triggers the switch and is not passed on; position 1 is the history
            // page.
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    private fun createTabView(tabs: List<String>, view: ViewGroup, position: Int, adapter: PagerAdapter): View {
        // A repeat request for a position returns the cached manager, so the listener's activate
        // and deactivate calls reach the same view that is on screen.
        return if (listOfTabViews.indexOfKey(position) >= 0) {
            listOfTabViews.get(position)
        } else {
            ViewUnderlinedTabBinding.inflate(requireContext().layoutInflater(), view, false)
                .run {
                    ViewUnderlinedTabManager(this).apply {
                        setData(
                            tabs[position],
                            requireContext().getContextCompatColor(R.color.color_blue),
                            requireContext().getContextCompatColor(R.color.color_black)
                        )
                        // Every tab starts dimmed, and only position 0 is highlighted, matching
                        // the initial currentItem of 0.
                        deactivate()
                        listOfTabViews.put(position, this)
                        if (position == 0) activate()
                    }
                }
        }.binding.root
    }
}
