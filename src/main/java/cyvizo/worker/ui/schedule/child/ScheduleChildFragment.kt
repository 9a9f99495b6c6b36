/*
 * Shows one filtered schedule list inside the pager, chosen by the type ordinal stored in its
 * arguments. On view creation it tells ScheduleViewModel the type, turns list taps,
 * pull-to-refresh and endless scrolling into intents, and renders each emitted ScheduleChildState
 * as content or an empty message, loading placeholders, or navigation. The list adapter survives
 * view recreation, while the layout manager is rebuilt with its saved scroll state. Loading starts
 * with a delayed LoadData(true), and later pages are requested with LoadData(false).
 */
package cyvizo.worker.ui.schedule.child

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentScheduleChildBinding
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.TopOnlyItemOffsetDecoration
import cyvizo.worker.ui.favorite.child.NonPredictableAnimationGridLayoutManager
import cyvizo.worker.ui.schedule.ScheduleListAdapter
import cyvizo.worker.ui.schedule.child.models.ScheduleChildIntent
import cyvizo.worker.ui.schedule.child.models.ScheduleChildState
import cyvizo.worker.ui.schedule.helper.IScheduleModel
import cyvizo.worker.ui.schedule.helper.ScheduleLoadingModel
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.schedule.ScheduleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class ScheduleChildFragment : BaseFragment(R.layout.fragment_schedule_child) {

    private val scheduleViewModel: ScheduleViewModel by viewModel()
    /**
     * Public and lateinit so ScheduleChildLayoutChangeListener can reach the views; reading it
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentScheduleChildBinding
    /**
     * Held on the fragment rather than the binding, so a recreated view reattaches the same
     * adapter and its current list.
     */
    private var adapter: ScheduleListAdapter? = null
    private var gridLayoutManager: NonPredictableAnimationGridLayoutManager? = null

    //region --------------------------------------- SUPER ---------------------------------------

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            scheduleViewModel.uiAction(ScheduleChildIntent.RefreshData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typeOrdinal = requireArguments().getInt(BUNDLE_ARG, 0)
        // The ordinal must be below 4, the number of ScheduleChildType entries; the pager passes
        // its page position here, so page 2 selects CANCELLED.
        val type = ScheduleChildType.values()[typeOrdinal]

        scheduleViewModel.uiAction(ScheduleChildIntent.SelectScheduleChildType(type))

        binding = FragmentScheduleChildBinding.bind(view)
        // Created once per fragment instance; its three callbacks turn free-date, regular-item and
        // banner taps into view model intents.
        if (adapter == null) {
            adapter = ScheduleListAdapter(
                { date: Date -> scheduleViewModel.uiAction(ScheduleChildIntent.FreeDateItemPressed(date)) },
                { model: ScheduleModel -> scheduleViewModel.uiAction(ScheduleChildIntent.RegularItemPressed(model)) },
                { scheduleViewModel.uiAction(ScheduleChildIntent.BannerItemPressed) },
            )
        }
        // Carry the scroll position over to the freshly created layout manager
        val state = gridLayoutManager?.onSaveInstanceState()
        // A span count of 1 lays the items out as a single column.
        gridLayoutManager = NonPredictableAnimationGridLayoutManager(requireContext(), 1)
        if (state != null) {
            gridLayoutManager?.onRestoreInstanceState(state)
        }
        binding.rvSchedule.layoutManager = gridLayoutManager
        binding.rvSchedule.addItemDecoration(TopOnlyItemOffsetDecoration(16.dp))
        binding.rvSchedule.adapter = adapter

        val params = (binding.scheduleSideDivider.layoutParams as ConstraintLayout.LayoutParams)
        params.marginStart = (27.dp)
        binding.scheduleSideDivider.layoutParams = params

        // Every emitted state first stops the refresh spinner, so a pull-to-refresh ends as soon
        // as any state arrives.
        scheduleViewModel.viewStateEmitter.observe(viewLifecycleOwner) { state: ScheduleChildState ->
            binding.swipeRefreshChildSchedule.isRefreshing = false
            when (state) {
                is ScheduleChildState.Content -> {
                    adapter?.submitList(state.schedules)
                    // An empty Content list swaps the divider for the empty-state view, and a
                    // non-empty one does the reverse.
                    if (state.schedules.isNotEmpty()) {
                        binding.llEmptySchedulesView.hide()
                        binding.scheduleSideDivider.show()
                    } else {
                        binding.llEmptySchedulesView.show()
                        binding.scheduleSideDivider.hide()
                    }
                }
                is ScheduleChildState.Error -> {
                    binding.swipeRefreshChildSchedule.isRefreshing = false
                }
                ScheduleChildState.Loading -> {
                    // Show placeholder items only while the list is still empty
                    if (adapter?.itemCount == 0) {
                        val list = ArrayList<IScheduleModel>()
                        // Four ScheduleLoadingModel rows act as placeholders until a Content state
                        // replaces them through submitList.
                        repeat(4) {
                            list.add(ScheduleLoadingModel())
                        }
                        adapter?.submitList(list)
                        binding.llEmptySchedulesView.hide()
                    }
                }
                is ScheduleChildState.Navigation -> navigator().pushFragment(state.destination)
            }
        }

        // ALL gets its own description string, while the other types share one format string
        // filled with a type-specific word.
        binding.txtEmptySchedulesDescription.text = when (type) {
            ScheduleChildType.ALL -> getString(R.string.all_schedules_description)
            ScheduleChildType.ACTIVE -> getString(R.string.empty_schedules_description, "активных")
            ScheduleChildType.CANCELLED -> getString(R.string.empty_schedules_description, "отменённых")
            ScheduleChildType.COMPLETED -> getString(R.string.empty_schedules_description, "завершённых")
        }

        binding.swipeRefreshChildSchedule.setColorSchemeColors(
            requireContext().getContextCompatColor(R.color.colorAccent)
        )
        binding.swipeRefreshChildSchedule.setOnRefreshListener {
            scheduleViewModel.uiAction(ScheduleChildIntent.RefreshData)
        }

        // Starts the first load 300 ms after the view is created, with the flag true; a Handler
        // built without arguments posts to the current thread's looper.
        Handler().postDelayed({
            scheduleViewModel.uiAction(ScheduleChildIntent.LoadData(true))
        }, 300)

        // Each load-more callback from EndlessRecyclerViewScrollListener, bound to the layout
        // manager created above, asks for more data with LoadData(false) and ignores its three
        // arguments.
        binding.rvSchedule.addOnScrollListener(
            EndlessRecyclerViewScrollListener(gridLayoutManager!!).withLoadMore { _, _, _ ->
                scheduleViewModel.uiAction(ScheduleChildIntent.LoadData(false))
            }
        )
    }

    //endregion ------------------------------------ OVERRIDE ------------------------------------

    //region ------------------------------------- CONTRACT --------------------------------------

    enum class ScheduleChildType {
        /**
         * Ordinals double as pager positions and bundle values (ALL 0, ACTIVE 1, CANCELLED 2,
         * COMPLETED 3), so reordering the entries changes which tab shows which list.
         */
        ALL,
        ACTIVE,
        CANCELLED,
        COMPLETED,
    }

    //endregion ---------------------------------- CONTRACT -------------------------------------

    //region ---------------------------------- SCHEDULE TYPE KEY ----------------------------------

    companion object {

        private const val BUNDLE_ARG = "keyindex"

        /**
         * Packs a page index under BUNDLE_ARG; onViewCreated reads it back and falls back to 0
         * (ALL) when the key is absent.
         */
        fun getArg(index: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_ARG, index)
            return bundle
        }
    }

    //endregion ------------------------------- SCHEDULE TYPE KEY -------------------------------
}
