/*
 * Shows regular job rows and loading placeholders in a RecyclerView, picking a view type from each
 * item's class. Regular rows bind through JobsViewHolder, which adds a bookmark button that
 * ignores taps while the injected in-progress check reports a running request. The adapter keeps
 * the regular holders currently attached to the window, so recalculateDistances can refresh only
 * the visible rows once the bridge knows a location. Set bridge before holders are created,
 * because each holder keeps the bridge it was built with.
 */
package cyvizo.worker.ui.schedule

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cyvizo.worker.R
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.home.map.adapter.IGeoLocationBridge
import cyvizo.worker.ui.home.map.adapter.JobListViewHolder
import cyvizo.worker.ui.schedule.model.IJobModel
import cyvizo.worker.ui.schedule.model.LoadingJobModel
import cyvizo.worker.ui.schedule.model.RegularJobModel
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class SchedulePropositionsJobsListAdapter(
    private val onAddToBookmark: (JobModel) -> Unit,
    private val isFavoriteInProgress: (String) -> Boolean,
) : ListAdapter<IJobModel, RecyclerView.ViewHolder>(HomeJobsDiffUtils()) {

    /**
     * Filled on attach and emptied on detach, so it holds only the regular rows currently on
     * screen.
     */
    private val listOfAttachedHolders = ArrayList<SchedulePropositionsJobsListAdapter.JobsViewHolder>()

    /**
     * Read at click time, so it can be set or replaced after rows are bound.
     */
    var onTouch: ((JobModel) -> Unit)? = null
    /**
     * Read only when a holder is created, so later changes do not reach existing holders.
     */
    var bridge: IGeoLocationBridge? = null


    companion object {
        private const val TYPE_REGULAR = 0
        private const val TYPE_LOADING = 1

        class HomeJobsDiffUtils() : DiffUtil.ItemCallback<IJobModel>() {
            override fun areItemsTheSame(oldItem: IJobModel, newItem: IJobModel): Boolean {
                // Items of different classes never match, and any class other than RegularJobModel
                // returns false, so DiffUtil treats a loading placeholder as a new item on every
                // update.
                if (oldItem::class.java != newItem::class.java) return false
                return when (oldItem) {
                    is RegularJobModel -> (oldItem).jobModel == (newItem as RegularJobModel).jobModel
                    else -> false
                }
            }

            /**
             * Rows redraw unless the job, its bookmark flag and its active flag all match.
             */
            override fun areContentsTheSame(oldItem: IJobModel, newItem: IJobModel): Boolean {
                if (oldItem::class.java != newItem::class.java) return false
                return when (oldItem) {
                    is RegularJobModel -> (oldItem).jobModel == (newItem as RegularJobModel).jobModel
                            && oldItem.jobModel.isBookmark == newItem.jobModel.isBookmark
                            && oldItem.jobModel.isActive == newItem.jobModel.isActive
                    else -> false
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is LoadingJobModel) TYPE_LOADING else TYPE_REGULAR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // An unknown view type throws IllegalStateException through error().
            TYPE_LOADING -> SchedulePropositionsJobsListAdapter.LoadingViewHolder(
                parent.context.layoutInflater().inflate(R.layout.item_load_in_list, parent, false)
            )

            TYPE_REGULAR -> SchedulePropositionsJobsListAdapter.JobsViewHolder(
                parent.context.layoutInflater().inflate(R.layout.item_jobs_in_list, parent, false),
                bridge,
                onAddToBookmark,
                isFavoriteInProgress
            )

            else -> error("Unknown type $viewType")
        }

    /**
     * Loading rows have nothing to bind; only regular rows get data and a click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_REGULAR -> (getItem(position) as RegularJobModel).let { model ->
                with(holder as SchedulePropositionsJobsListAdapter.JobsViewHolder) {
                    bind(model.jobModel)
                    // The listener is set again on each bind so a recycled view reports its
                    // current job, not an earlier one.
                    itemView.setSingleClickListener {
                        onTouch?.invoke(model.jobModel)
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        with(holder) {
            if (this is SchedulePropositionsJobsListAdapter.JobsViewHolder) {
                listOfAttachedHolders.add(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        with(holder) {
            if (this is SchedulePropositionsJobsListAdapter.JobsViewHolder) listOfAttachedHolders.remove(this)
        }
        // The holder is removed before the superclass call, so distance refreshes stop reaching
        // views that are leaving the window.
        super.onViewDetachedFromWindow(holder)
    }

    fun recalculateDistances() {
        // Does nothing while the bridge is null or has no known location; the location itself is
        // not used here.
        bridge?.knownGeoLocation?.let { _ ->
            listOfAttachedHolders.forEach {
                // The position is NO_POSITION during some layout changes and can exceed a list
                // that has just shrunk, so these rows are skipped rather than sending getItem out
                // of range.
                if (it.adapterPosition == RecyclerView.NO_POSITION || it.adapterPosition >= currentList.size) return@forEach
                (getItem(it.adapterPosition) as? RegularJobModel)?.let { item ->
                    it.recalculateData(item.jobModel)
                }
            }
        }
    }

    class JobsViewHolder(
        itemView: View,
        bridge: IGeoLocationBridge?,
        private val onAddToBookmark: (JobModel) -> Unit,
        private val isFavoriteInProgress: (String) -> Boolean,
    ) : JobListViewHolder(itemView, bridge) {

        override fun bind(data: JobModel) {
            super.bind(data)
            val binding = this.binding
            // Set on every bind so a recycled view does not keep a spinner from another job.
            binding.addingToFavoriteAnimation.visibility =
                if (isFavoriteInProgress(data.id)) View.VISIBLE else View.GONE

            binding.clFavorite.setSingleClickListener {
                // Ignore repeated taps while the bookmark request is still running
                if (!isFavoriteInProgress(data.id)) {
                    with(binding) {
                        // The animation appears at once, before the bookmark callback runs.
                        addingToFavoriteAnimation.show()
                        onAddToBookmark(data)
                    }
                }
            }
        }
    }

    /**
     * Binds nothing; it only holds the inflated loading layout.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
