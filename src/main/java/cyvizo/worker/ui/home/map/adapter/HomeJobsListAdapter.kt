/*
 * Shows job items in a RecyclerView list and diffs list updates on a background thread pool
 * through a shared AsyncDifferConfig. The adapter hands its geolocation bridge to each new holder.
 * It also tracks which holders are attached to the window, so recalculateDistances and setViewed
 * can refresh rows on screen in place without submitting a new list. Tapping an item vibrates and
 * calls onTouch. Tapping favorite shows a progress animation and calls onAddToBookmark, unless a
 * favorite request for that id is already in progress.
 */
package cyvizo.worker.ui.home.map.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import cyvizo.worker.R
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.vibrate

class HomeJobsListAdapter(
    private val onAddToBookmark: (JobModel) -> Unit,
    private val isFavoriteInProgress: (String) -> Boolean
) : ListAdapter<JobModel, HomeJobsListAdapter.JobsViewHolder>(config) {

    /**
     * Each holder receives the value current when onCreateViewHolder runs, so set this before the
     * list first inflates rows.
     */
    var bridge: IGeoLocationBridge? = null

    var onTouch: ((JobModel) -> Unit)? = null

    // Holders currently attached to the window
    private val listOfAttachedHolders = mutableListOf<JobListViewHolder>()

    override fun onBindViewHolder(holder: JobsViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
        // The listener is replaced on every bind and captures this position's model, so a recycled
        // view reports the job it now shows.
        holder.itemView.setSingleClickListener {
            holder.itemView.context.vibrate()
            onTouch?.invoke(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobsViewHolder {
        return JobsViewHolder(
            itemView = parent.context.layoutInflater().inflate(R.layout.item_jobs_in_list, parent, false),
            bridge = bridge,
            onAddToBookmark = onAddToBookmark,
            isFavoriteInProgress = isFavoriteInProgress
        )
    }

    override fun onViewAttachedToWindow(holder: JobsViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only holders on screen stay in this list, because detach removes them again, so
        // refreshes skip rows that are off screen.
        listOfAttachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: JobsViewHolder) {
        listOfAttachedHolders.remove(holder)
        super.onViewDetachedFromWindow(holder)
    }

    class JobsViewHolder(
        itemView: View,
        bridge: IGeoLocationBridge?,
        private val onAddToBookmark: (JobModel) -> Unit,
        private val isFavoriteInProgress: (String) -> Boolean
    ) : JobListViewHolder(itemView, bridge) {

        override fun bind(data: JobModel) {
            super.bind(data)
            // Restores the animation's visibility on each bind, because a recycled view may still
            // show the state of another job.
            binding.addingToFavoriteAnimation.isVisible = isFavoriteInProgress.invoke(data.id)
            binding.clFavorite.setSingleClickListener {
                // Skips duplicate bookmark requests while one for the same id is still pending.
                if (!isFavoriteInProgress(data.id)) {
                    binding.addingToFavoriteAnimation.show()
                    onAddToBookmark.invoke(data)
                }
            }
        }

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Scans the current list in order and returns the first match with its position, or null if
     * nothing matches. For example, with ids [a, b, c], byId("b") gives (1, b).
     */
    fun byId(id: String): Pair<Int, JobModel>? {
        if (itemCount == 0) return null
        for (i in 0 until itemCount){
            val item = getItem(i)
            if (item.id == id)
                return (i to item)
        }
        return null
    }

    companion object {
        
        class HomeJobsDiffUtils : DiffUtil.ItemCallback<JobModel>() {
            override fun areItemsTheSame(
                oldItem: JobModel,
                newItem: JobModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: JobModel,
                newItem: JobModel
            ): Boolean = ((oldItem.id == newItem.id) && (oldItem.isBookmark == newItem.isBookmark)
                    && (oldItem.isActive == newItem.isActive)
                    && (oldItem.isViewed == newItem.isViewed))
        }

        val diff = HomeJobsDiffUtils()

        val config: AsyncDifferConfig<JobModel> =
            AsyncDifferConfig.Builder(diff)
                .setBackgroundThreadExecutor(Executors.newCachedThreadPool())
                .build()
    }

    /**
     * Iterates through attached holders and recalculates their data when a geolocation is known
     */
    fun recalculateDistances() {
        // Returns early when there is no known location.
        bridge?.knownGeoLocation ?: return
        for (holder in listOfAttachedHolders){
            // Skips holders whose position is pending or past the end of the list, which can
            // happen while a diff is being applied.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) continue
            if (holder.adapterPosition >= itemCount) continue
            holder.recalculateData(getItem(holder.adapterPosition))
        }
    }

    /**
     * Update Viewed state in existing positions
     */
    fun setViewed(
        jobId: String,
        isViewed: Boolean
    ) {
        //Mark item in RecyclerView as Viewed, if exist
        listOfAttachedHolders.find { it.model?.id == jobId }?.also { found ->
            found.model!!.isViewed = isViewed
            // Repaints the visible row directly. The matching currentList item below is also
            // changed in place, so later binds see the new flag without a resubmitted list.
            found.colorize()
        }
        //Mark item in local list as Viewed
        currentList.find { it.id == jobId }?.also { found ->
            found.isViewed = isViewed
        }
    }
}
