/*
 * Shows favorite jobs in a RecyclerView with a per-row countdown before deletion, using timers
 * looked up by job id through IDeleteBridge. onBindViewHolder binds each JobModel and sends taps
 * to the constructor callbacks, which receive the tapped position and this adapter. While a job
 * has a delete timer, its row shows an overlay, and card taps and repeat delete taps are ignored.
 * Holders on screen are tracked so changeDeleteState and recalculateDistances can refresh visible
 * rows directly. The diff callback also compares timer state, so a submitted list redraws rows
 * whose countdown changed.
 */
package cyvizo.worker.ui.favorite.child.jobs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random
import cyvizo.worker.R
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.favorite.child.IDeleteBridge
import cyvizo.worker.ui.home.map.adapter.IGeoLocationBridge
import cyvizo.worker.ui.home.map.adapter.JobListViewHolder
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class FavoriteJobsListAdapter(
    private val deleteBridge: IDeleteBridge,
    private val onDeleteClick: (index: Int, adapter: FavoriteJobsListAdapter, data: JobModel) -> Unit,
    private val onDeleteCancel: (index: Int, adapter: FavoriteJobsListAdapter, data: JobModel) -> Unit,
    private val onItemClick: (model: JobModel) -> Unit
) : ListAdapter<JobModel, FavoriteJobsListAdapter.JobsViewHolder>(
    HomeJobsDiffUtils(deleteBridge)
) {

    /**
     * Read once per holder in onCreateViewHolder, so assigning it later does not reach holders
     * that already exist.
     */
    var bridge: IGeoLocationBridge? = null

    var onTouch: ((model: JobModel) -> Unit)? = null

    init {
        // Stable ids need getItemId below, which returns the same id for a job at any position.
        setHasStableIds(true)
    }

    /**
     * Holds the holders whose views are on screen: added on attach and removed on detach, so only
     * visible rows are refreshed.
     */
    private val listOfAttachedHolders = mutableListOf<JobsViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobsViewHolder {
        return JobsViewHolder(
            itemView = parent.context.layoutInflater().inflate(R.layout.item_favorite_job, parent, false),
            bridge = bridge,
            deleteBridge = deleteBridge
        )
    }

    /**
     * The delete callbacks receive the holder's adapter position at the time of the tap.
     */
    override fun onBindViewHolder(holder: JobsViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data = data)
        holder.itemView.setSingleClickListener {
            onTouch?.invoke(data)
        }
        holder.binding.imgJobFavoriteInList.setSingleClickListener {
            // Ignores the tap while a timer for this job runs, which stops a second delete from
            // starting. The NO_POSITION check skips taps on a row that is being removed.
            if (!deleteBridge.hasDeleteTimer(data.id) && holder.adapterPosition != RecyclerView.NO_POSITION) {
                onDeleteClick(holder.adapterPosition, this, data)
            }
        }
        holder.binding.cardCancelTimerDelete.setSingleClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onDeleteCancel(holder.adapterPosition, this, data)
            }
        }
        holder.binding.cardRoot.setSingleClickListener {
            if (!deleteBridge.hasDeleteTimer(data.id)) {
                onItemClick(data)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: JobsViewHolder) {
        super.onViewAttachedToWindow(holder)
        listOfAttachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: JobsViewHolder) {
        listOfAttachedHolders.remove(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: JobsViewHolder) {
        // Drops the timer's tick listener so a running countdown stops writing into this holder
        // once it is reused for another job.
        holder.model?.id?.let { jobId ->
            deleteBridge.getDeleteTimer(jobId)?.onTickListener = null
        }
        super.onViewRecycled(holder)
    }

    class JobsViewHolder(
        itemView: View, bridge: IGeoLocationBridge?, private val deleteBridge: IDeleteBridge
    ) :
        JobListViewHolder(itemView, bridge) {

        /**
         * Each holder gets its own random id, and equals and hashCode use only that id. This gives
         * remove on listOfAttachedHolders one specific instance to match.
         */
        private val id = Random.nextLong()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as JobsViewHolder

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        private fun changeViewState(jobId: String) {
            if (deleteBridge.hasDeleteTimer(jobId)) {
                binding.overlayDelete.show()
            } else {
                binding.overlayDelete.hide()
            }
        }

        override fun bind(data: JobModel) {
            super.bind(data)
            changeViewState(data.id)
            // When a timer exists, every tick is routed into this holder's progress bar and text.
            val deleteTimer = deleteBridge.getDeleteTimer(data.id)
            if (deleteTimer != null) {
                deleteTimer.onTickListener = { timeout ->
                    // Remaining whole seconds, clamped to the 0..5 countdown range
                    val seconds = ((timeout / 1000L).toInt()).let {
                        if (it < 0) 0
                        else if (it > 5) 5
                        else it
                    }
                    val progress = 5 - seconds
                    if (binding.progressTimeout.progress != progress) {
                        binding.progressTimeout.setProgress(progress, false)
                    }
                    if (binding.txtTimeout.text != seconds.toString()) {
                        binding.txtTimeout.text = seconds.toString()
                    }
                }
            } else {
                changeViewState(data.id)
            }
        }

    }

    companion object {

        class HomeJobsDiffUtils(private val deleteBridge: IDeleteBridge) :
            DiffUtil.ItemCallback<JobModel>() {
            /**
             * Identity follows the job id only; timer state is compared in areContentsTheSame.
             */
            override fun areItemsTheSame(oldItem: JobModel, newItem: JobModel): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Equal models still count as changed when one side has a timer and the other doesn't,
             * or when the timers' last remaining time differs. With no timer on either side, both
             * times are null and compare equal.
             */
            override fun areContentsTheSame(oldItem: JobModel, newItem: JobModel): Boolean {
                return oldItem == newItem &&
                        deleteBridge.hasDeleteTimer(id = oldItem.id) == deleteBridge.hasDeleteTimer(
                    id = newItem.id
                ) &&
                        deleteBridge.getDeleteTimer(oldItem.id)?.latestMillisUntilFinished == deleteBridge.getDeleteTimer(
                    newItem.id
                )?.latestMillisUntilFinished

            }
        }

    }

    /**
     * Does nothing until a geo location is known. The index < itemCount check keeps getItem in
     * range when a holder's position is stale after the list shrank.
     */
    fun recalculateDistances() {
        if (bridge?.knownGeoLocation != null) {
            listOfAttachedHolders.forEach { holder ->
                val index = holder.adapterPosition
                if (index != RecyclerView.NO_POSITION && index < itemCount) {
                    getItem(index).also { model ->
                        holder.recalculateData(model)
                    }
                }
            }
        }
    }

    /**
     * Ids follow the job id, so a job keeps its id when it moves to another position.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    /**
     * Rebinds only a visible holder showing the same job id, which updates its overlay and tick
     * listener. If the job is off screen, nothing happens here and the next bind picks up the
     * timer state.
     */
    fun changeDeleteState(model: JobModel) {
        listOfAttachedHolders.find { viewHolder -> viewHolder.model?.id == model.id }
            ?.let { holder ->
                holder.takeIf { it.model != null }?.bind(model)
            }
    }
}
