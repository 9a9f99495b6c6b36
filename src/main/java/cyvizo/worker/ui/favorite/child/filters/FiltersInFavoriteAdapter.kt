/*
 * Shows saved search filters as cards in a RecyclerView, each card summarising specialisations,
 * address, dates, radius, durations, documents, work types and brands as text lines that begin
 * with a tinted icon. Lists are diffed by FavoriteDiffUtils, and every item is bound through
 * bindHolderInternal, which calls FiltersViewHolder.bind and then wires the click listeners.
 * Deletion is deferred: IDeleteBridge holds a timer per filter id, and while a timer exists the
 * card shows an overlay with a countdown and ignores delete and item clicks. Holders attached to
 * the window are kept in bindHolders so changeDeleteState can rebind a visible card outside
 * submitList. Tick listeners are set on bind and cleared on recycle.
 */
package cyvizo.worker.ui.favorite.child.filters

import timber.log.Timber

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import cyvizo.worker.R
import cyvizo.worker.databinding.ItemFilterInFavoriteBinding
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.filter.FiltersModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.favorite.child.IDeleteBridge
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.utils.extensions.capitalizeFirstLetter
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.jobDurationListToString
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.view.TintedImageSpan

/**
 * allSpecs maps a stored spec name to its display name, and deleteBridge is shared with the
 * holders and the diff callback. The delete and cancel callbacks receive the bound position, this
 * adapter and the model, so the caller can later call changeDeleteState on it.
 */
class FiltersInFavoriteAdapter(
    private val allSpecs: List<SpecModel>,
    private val deleteBridge: IDeleteBridge,
    private val onDeleteClick: (Int, FiltersInFavoriteAdapter, FiltersModel) -> Unit,
    private val onDeleteCancel: (Int, FiltersInFavoriteAdapter, FiltersModel) -> Unit,
    private val onItemClick: (FiltersModel) -> Unit
) :
    ListAdapter<FiltersModel, FiltersInFavoriteAdapter.FiltersViewHolder>(
        FiltersInFavoriteAdapter.FavoriteDiffUtils(deleteBridge)
    ) {

    /**
     * Holds only holders whose views are attached: added in onViewAttachedToWindow and removed in
     * onViewDetachedFromWindow. changeDeleteState searches it by filter id.
     */
    private var bindHolders = arrayListOf<FiltersViewHolder>()

    init {
        // Stable ids come from getItemId, which hashes the filter id, so a card keeps its id when
        // filters are inserted or removed around it.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        // Routed through bindHolderInternal so a normal bind and a rebind from changeDeleteState
        // set up text, overlay, timer listener and clicks the same way.
        bindHolderInternal(position, holder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        return FiltersViewHolder(
            parent.context.layoutInflater().inflate(R.layout.item_filter_in_favorite, parent, false),
            deleteBridge, allSpecs
        )
    }

    override fun onViewAttachedToWindow(holder: FiltersViewHolder) {
        super.onViewAttachedToWindow(holder)
        synchronized(bindHolders) { bindHolders.add(holder) }
    }

    override fun onViewDetachedFromWindow(holder: FiltersViewHolder) {
        synchronized(bindHolders) { bindHolders.remove(holder) }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: FiltersViewHolder) {
        // The tick listener set in bind captures this holder, so it is cleared before the holder
        // is reused, or a running timer would keep writing its countdown into a card that now
        // shows another filter.
        holder.model?.let {
            deleteBridge.getDeleteTimer(it.id)?.let { timer ->
                timer.onTickListener = null
            }
        }
        super.onViewRecycled(holder)
    }

    class FiltersViewHolder(
        itemView: View,
        private val deleteBridge: IDeleteBridge,
        private val allSpecs: List<SpecModel>,
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFilterInFavoriteBinding.bind(itemView)

        /**
         * The last bound model; onViewRecycled and changeDeleteState read its id to find the
         * matching timer or holder.
         */
        var model: FiltersModel? = null

        /**
         * Resolved once per holder and passed to every TintedImageSpan, so all row icons share one
         * colour.
         */
        private val iconsTint =
            binding.root.context.getContextCompatColor(R.color.violet70)

        private fun changeViewState(model: FiltersModel) {
            // The overlay follows only whether a timer exists for this id; the countdown text and
            // progress are filled in later by onTimerTick.
            if (deleteBridge.hasDeleteTimer(model.id))
                binding.overlayDelete.show()
            else
                binding.overlayDelete.hide()
        }

        private fun setAddressText(model: FiltersModel) {
            if (model.geo?.address.isNullOrEmpty())
                binding.txtFilterItemAddressList.hide()
            else {
                val context = binding.root.context

                // Index 0 holds a placeholder that the span over range 0 to 1 replaces with the
                // map pin icon, and the tab separates the icon from the address text. Each other
                // row uses the same pattern.
                SpannableString("*\t${model.geo?.address}").apply {
                    setSpan(
                        TintedImageSpan(context, R.drawable.ic_map_pin_v2, iconsTint), 0, 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }.also {
                    binding.txtFilterItemAddressList.text = it
                }
                binding.txtFilterItemAddressList.show()
            }
        }

        private fun setSpecsText(model: FiltersModel) {
            // Three cases: no specs shows a generic title and hides the list; exactly one spec
            // becomes the title itself; two or more show a plural title with the names listed
            // underneath.
            if (model.specs.isNullOrEmpty()) {
                binding.txtFilterItemFilterName.setText(R.string.worker_filter_specialisation)
                binding.txtFilterItemSpecsList.hide()
            } else if (model.specs!!.size == 1) {
                binding.txtFilterItemFilterName.text = specToName(model.specs!!.first())
                binding.txtFilterItemSpecsList.hide()
            } else {
                binding.txtFilterItemSpecsList.show()
                binding.txtFilterItemFilterName.setText(R.string.worker_filter_specialisation_multi)
                binding.txtFilterItemSpecsList.text =
                    model.specs!!.mapIndexed { index, s ->
                        val name = specToName(s)
                        // The first name starts with a capital letter, the rest are lower case
                        if (index == 0)
                            // With specs whose display names are "WELDER" and "Driver", the list
                            // reads "Welder, driver".
                            name.first().toString().uppercase(Locale.getDefault()) +
                                    name.substring(1).lowercase(Locale.getDefault())
                        else
                            name.lowercase(Locale.getDefault())
                    }.joinToString(", ")
            }
        }

        private fun setDatesText(model: FiltersModel) {
            if (model.dates.isNullOrEmpty())
                binding.txtFilterItemDatesList.hide()
            else {
                val list = mutableListOf<String>()
                val context = binding.root.context
                // Sorted first by the DateVariants ordinal, then by the first date in
                // milliseconds; compareBy puts a null firstDate before any real date, so two
                // SINGLE_DATE entries appear in date order.
                model.dates!!.sortedWith(
                    compareBy(
                        { dateVariantOrder(it) }, { firstDateMillis(it) })
                ).forEach {
                    when (it.dateVariants) {
                        FilterDateModel.DateVariants.TODAY -> {
                            list.add(context.getString(R.string.worker_filter_date_today))
                        }

                        FilterDateModel.DateVariants.TOMORROW -> {
                            list.add(context.getString(R.string.worker_filter_date_tomorrow))
                        }

                        FilterDateModel.DateVariants.NEXT_WEEK -> {
                            list.add(context.getString(R.string.worker_filter_date_week))
                        }

                        FilterDateModel.DateVariants.SINGLE_DATE -> {
                            // SINGLE_DATE expects firstDate to be set and DATE_RANGE expects both
                            // firstDate and endDate; a null there throws from the non-null
                            // assertion. Dates are written as two-digit day, two-digit month and
                            // four-digit year separated by dots.
                            list.add(
                                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                                    it.firstDate!!
                                )
                            )
                        }

                        FilterDateModel.DateVariants.DATE_RANGE -> {
                            list.add(
                                "${
                                    SimpleDateFormat(
                                        "dd.MM.yyyy",
                                        Locale.getDefault()
                                    ).format(it.firstDate!!)
                                } - ${
                                    SimpleDateFormat(
                                        "dd.MM.yyyy",
                                        Locale.getDefault()
                                    ).format(it.endDate!!)
                                }"
                            )
                        }
                    }
                }

                // The labels are joined with commas and only the very first letter is capitalised,
                // so a string such as "Today, tomorrow" is produced from lower-case resources.
                SpannableString("*\t${list.joinToString(", ").capitalizeFirstLetter()}").apply {
                    setSpan(
                        TintedImageSpan(context, R.drawable.ic_calendar, iconsTint), 0, 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }.also {
                    binding.txtFilterItemDatesList.text = it
                }
                binding.txtFilterItemDatesList.show()
            }
        }


        private fun setRadiusText(model: FiltersModel) {
            // Only a null radius hides the row; the number is inserted through a formatted string
            // resource.
            if (model.selectedRadiusKm == null) {
                binding.txtFilterItemRadius.hide()
            } else {
                val context = binding.root.context
                SpannableString(
                    "*\t${
                        context.getString(
                            R.string.worker_filter_range_string,
                            model.selectedRadiusKm
                        )
                    }"
                )
                    .apply {
                        setSpan(
                            TintedImageSpan(
                                context, R.drawable.ic_compass, iconsTint
                            ), 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }.also {
                        binding.txtFilterItemRadius.text = it
                    }
                binding.txtFilterItemRadius.show()
            }
        }

        private fun setDurationText(model: FiltersModel) {
            if (model.durationIntervalList.isNullOrEmpty())
                binding.txtFilterItemDuration.hide()
            else {
                val context = binding.root.context


                // Each DurationModel is turned into text by toDurationText and the results are
                // joined with commas.
                SpannableString(
                    "*\t${
                        model.durationIntervalList!!
                            .joinToString(", ", transform = ::toDurationText)
                    }"
                ).apply {
                    setSpan(
                        TintedImageSpan(
                            context, R.drawable.ic_duration, iconsTint
                        ), 0, 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }.also {
                    binding.txtFilterItemDuration.text = it
                }
                binding.txtFilterItemDuration.show()
            }
        }

        private fun setDocsText(model: FiltersModel) {
            if (model.documents.isNullOrEmpty())
                binding.txtFilterItemDocsList.hide()
            else {
                val context = binding.root.context

                // Each document supplies its own display name through toUINameInFavourite; the
                // joined list is capitalised like the other rows.
                SpannableString("*\t${model.documents!!
                    .map {
                        it.toUINameInFavourite()
                    }
                    .joinToString(", ")
                    .capitalizeFirstLetter()}")
                    .apply {
                        setSpan(
                            TintedImageSpan(context, R.drawable.ic_docs, iconsTint), 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }.also {
                        binding.txtFilterItemDocsList.text = it
                    }
                binding.txtFilterItemDocsList.show()
            }
        }

        private fun setTypesText(model: FiltersModel) {
            val context = binding.root.context

            val list = mutableListOf<String>()
            // Labels are collected in a fixed order: active, part-time, recommended; the row hides
            // when none apply.
            if (model.isActive)
                list.add(context.getString(R.string.filter_work_active))
            // A filter with no types does not get the part-time label.
            val isPartOnly =
                model.types.isNotEmpty() && model.types.all { it == JobModel.JobType.PART_TIMER }
            if (isPartOnly)
                list.add(context.getString(R.string.filter_work_part))
            if (model.isRecommended)
                list.add(context.getString(R.string.filter_work_recommended))

            if (list.isEmpty()) {
                binding.txtFilterItemTypesList.hide()
            } else {
                SpannableString("*\t${list.joinToString(", ").capitalizeFirstLetter()}").apply {
                    setSpan(
                        TintedImageSpan(context, R.drawable.ic_type, iconsTint), 0, 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }.also {
                    binding.txtFilterItemTypesList.text = it
                }
                binding.txtFilterItemTypesList.show()
            }
        }

        private fun setBrandsText(model: FiltersModel) {
            if (model.brands.isNullOrEmpty())
                binding.txtFilterItemBrandList.hide()
            else {
                val context = binding.root.context

                // Brands are listed by their name field, in the order the model stores them.
                SpannableString("*\t" + model.brands!!
                    .map {
                        it.name
                    }
                    .joinToString(", ").capitalizeFirstLetter())
                    .apply {
                        setSpan(
                            TintedImageSpan(context, R.drawable.ic_brand, iconsTint), 0, 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }.also {
                        binding.txtFilterItemBrandList.text = it
                    }
                binding.txtFilterItemBrandList.show()
            }
        }

        /**
         * Every row setter shows or hides its own view, so a recycled card never keeps rows from
         * its previous filter. The position is captured in the tick listener and used only for
         * logging.
         */
        fun bind(model: FiltersModel, position: Int) {
            this.model = model
            setSpecsText(model)
            setAddressText(model)
            setDatesText(model)
            setRadiusText(model)
            setDurationText(model)
            setDocsText(model)
            setTypesText(model)
            setBrandsText(model)

            changeViewState(model)

            // The listener is attached only if a timer already exists when binding; a timer
            // started later reaches the card through changeDeleteState, which binds again.
            deleteBridge.getDeleteTimer(model.id)?.let {
                it.onTickListener = { millisUntilFinished ->
                    onTimerTick(position, model, this, millisUntilFinished)
                }
            }
        }

        private fun specToName(name: String): String {
            // Falls back to the raw name when no spec in allSpecs matches it, so unknown specs
            // still show something.
            return allSpecs.find { it.name == name }?.specName ?: name
        }

        private companion object {
            fun toDurationText(it: DurationModel): CharSequence =
                it.durationInterval.jobDurationListToString()

            /**
             * The enum ordinal gives the primary sort key, so dates group by variant in
             * declaration order.
             */
            fun dateVariantOrder(it: FilterDateModel) =
                it.dateVariants.ordinal

            fun firstDateMillis(it: FilterDateModel) = it.firstDate?.time

            fun onTimerTick(
                position: Int,
                model: FiltersModel,
                holder: FiltersViewHolder,
                millisUntilFinished: Long
            ) {
                // Milliseconds become whole seconds, clamped to 0 to 5; the bar fills as the count
                // falls. For 3400 ms the text is "3" and progress 2; for 7000 ms the value clamps
                // to 5 and progress is 0.
                var timerString = (millisUntilFinished / 1000).toInt()
                // Logs every tick at error level with the position and filter id.
                Timber.e("Tick $timerString for position $position ${model.id}")
                if (timerString < 0)
                    timerString = 0
                else if (timerString > 5) timerString = 5

                // The progress and text are written only when they change, because several ticks
                // can map to the same second.
                if (holder.binding.progressTimeout.progress != 5 - timerString) {
                    holder.binding.progressTimeout.setProgress(
                        5 - timerString,
                        false
                    )
                }

                if (holder.binding.txtTimeout.text != timerString.toString()) {
                    holder.binding.txtTimeout.text = timerString.toString()
                }
            }
        }
    }

    /**
     * The delete bridge is consulted so that starting, cancelling or advancing a timer makes an
     * item differ and be rebound.
     */
    class FavoriteDiffUtils(private val deleteBridge: IDeleteBridge) :
        DiffUtil.ItemCallback<FiltersModel>() {
        /**
         * Two rows count as the same item when the ids match. Starting or advancing a timer
         * does not change the item identity.
         */
        override fun areItemsTheSame(oldItem: FiltersModel, newItem: FiltersModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Compares the models and the delete timer state, so a filter whose fields change under
         * the same id is redrawn by submitList.
         */
        override fun areContentsTheSame(oldItem: FiltersModel, newItem: FiltersModel): Boolean {
            return oldItem == newItem &&
                    deleteBridge.hasDeleteTimer(oldItem.id) ==
                    deleteBridge.hasDeleteTimer(newItem.id) &&
                    deleteBridge.getDeleteTimer(oldItem.id)
                        ?.latestMillisUntilFinished == deleteBridge.getDeleteTimer(newItem.id)
                        ?.latestMillisUntilFinished
        }
    }

    /**
     * Rebinds the card with the holder's own stored model and the given position. If no attached
     * holder shows this filter id, nothing happens and the card picks up its state at its next
     * bind.
     */
    fun changeDeleteState(position: Int, model: FiltersModel) {
        bindHolders.firstOrNull { it.model?.id == model.id }?.let {
            if (it.model != null)
                bindHolderInternal(position, it, it.model!!)
        }
    }

    /**
     * The stable id is derived from the filter id, so it follows the filter rather than the slot.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    /**
     * The click listeners capture this position and model, so after items move they report the
     * values from the last bind until the card is bound again.
     */
    private fun bindHolderInternal(
        position: Int,
        holder: FiltersViewHolder,
        model: FiltersModel
    ) {
        holder.bind(model, position)

        holder.binding.imgDeleteFromFavorite.setSingleClickListener {
            // While a delete timer runs, delete and item clicks do nothing, which keeps a second
            // delete from starting for the same filter.
            if (!deleteBridge.hasDeleteTimer(model.id))
                onDeleteClick(position, this, model)
        }

        holder.binding.clContainer.setSingleClickListener {
            if (!deleteBridge.hasDeleteTimer(model.id))
                onItemClick(model)
        }

        holder.binding.cardCancelTimerDelete.setSingleClickListener {
            // Cancel is always forwarded; deciding whether a timer is really running is left to
            // the callback.
            onDeleteCancel(position, this, model)
        }
    }
}
