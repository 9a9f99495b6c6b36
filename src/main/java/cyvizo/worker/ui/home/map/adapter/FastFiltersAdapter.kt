/*
 * Shows fast filter chips in a RecyclerView list that diffs rows by filter type and restyles each
 * chip from its isSelected flag. onCreateViewHolder picks a holder class from the view type, and
 * getItemViewType derives that type from the adapter position. Each holder's bind sets card color,
 * stroke, text and tint through the shared getter helpers. Taps are passed to the onClick lambda
 * with the bound model.
 */
package cyvizo.worker.ui.home.map.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.databinding.ItemFastFilterImageBinding
import cyvizo.worker.databinding.ItemFastFilterOtherBinding
import cyvizo.worker.databinding.ItemFastFilterTextBinding
import cyvizo.worker.ui.home.map.models.FastFilterModel
import cyvizo.worker.ui.home.map.models.FastFilterType
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setTint
import cyvizo.worker.utils.extensions.setUiText

class FastFiltersAdapter(val onClick: (FastFilterModel) -> Unit) :
    ListAdapter<FastFilterModel, FastFiltersAdapter.FastFilterViewHolder>(diffUtils) {

    companion object {
        /**
         * Identity is the filter type alone, so rows of equal type count as one item when diffing;
         * content uses the model's equals, so a toggled isSelected rebinds the row.
         */
        val diffUtils = object : DiffUtil.ItemCallback<FastFilterModel>() {
            override fun areItemsTheSame(
                oldItem: FastFilterModel,
                newItem: FastFilterModel
            ): Boolean = oldItem.type == newItem.type

            override fun areContentsTheSame(
                oldItem: FastFilterModel,
                newItem: FastFilterModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * A selected chip has no outline (0 dp), while an unselected chip gets a 1 dp stroke.
     */
    @Dimension
    private fun getStrokeWidth(isSelected: Boolean) =
        if (isSelected) 0.dp else 1.dp

    /**
     * These helpers return raw color resource ids; card and text ids go through
     * getContextCompatColor before use.
     */
    @ColorRes
    private fun getCardColor(isSelected: Boolean) =
        if (isSelected) 2131099662 else 2131099655

    @ColorRes
    private fun getTextColor(isSelected: Boolean) =
        if (isSelected) 2131099704 else 2131099709

    /**
     * The icon id is handed to setTint as a resource id, without resolving it first.
     */
    @ColorRes
    private fun getIconColor(isSelected: Boolean) =
        if (isSelected) 2131099674 else 2131099680

    inner class ImageViewHolder internal constructor(itemView: View) :
        FastFilterViewHolder(itemView) {
        private val binding = ItemFastFilterImageBinding.bind(itemView)
        /**
         * Styles only the card and the icon; this layout sets no text.
         */
        override fun bind(model: FastFilterModel) = with(itemView) {
            // The listener captures the model passed to this bind call, so a recycled row reports
            // the model it now shows.
            setSingleClickListener {
                onClick(model)
            }
            binding.filterBtn.setCardBackgroundColor(
                context.getContextCompatColor(
                    getCardColor(
                        model.isSelected
                    )
                )
            )
            binding.filterBtn.strokeWidth = getStrokeWidth(model.isSelected)
            binding.icFilter.setTint(getIconColor(model.isSelected))
        }
    }

    inner class TextViewHolder internal constructor(itemView: View) :
        FastFilterViewHolder(itemView) {
        private val binding = ItemFastFilterTextBinding.bind(itemView)
        /**
         * Uses the same card styling as the image holder and adds the text color and
         * model.filterName.
         */
        override fun bind(model: FastFilterModel) = with(itemView) {
            setSingleClickListener {
                onClick(model)
            }
            binding.filterBtn.setCardBackgroundColor(
                context.getContextCompatColor(
                    getCardColor(
                        model.isSelected
                    )
                )
            )
            binding.filterBtn.strokeWidth = getStrokeWidth(model.isSelected)
            binding.txtFilter.setTextColor(context.getContextCompatColor(getTextColor(model.isSelected)))
            binding.txtFilter.setUiText(model.filterName)
        }
    }

    inner class OtherViewHolder internal constructor(itemView: View) :
        FastFilterViewHolder(itemView) {
        private val binding = ItemFastFilterOtherBinding.bind(itemView)
        /**
         * Combines the text holder's styling with a tinted chevron icon.
         */
        override fun bind(model: FastFilterModel) = with(itemView) {
            setSingleClickListener {
                onClick(model)
            }
            binding.filterBtn.setCardBackgroundColor(
                context.getContextCompatColor(
                    getCardColor(
                        model.isSelected
                    )
                )
            )
            binding.filterBtn.strokeWidth = getStrokeWidth(model.isSelected)
            binding.txtFilter.setTextColor(context.getContextCompatColor(getTextColor(model.isSelected)))
            binding.txtFilter.setUiText(model.filterName)
            binding.icChevron.setTint(getIconColor(model.isSelected))
        }
    }

    /**
     * A shared base, so onBindViewHolder can call bind without knowing which layout a holder
     * wraps.
     */
    abstract class FastFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(model: FastFilterModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastFilterViewHolder {
        val context = parent.context
        // RECOMMENDED and FILTER both get the text layout, and every other view type gets the
        // chevron layout.
        return when (viewType) {
            FastFilterType.RECOMMENDED.position -> TextViewHolder(
                ItemFastFilterTextBinding.inflate(
                    context.layoutInflater()
                ).root
            )
            FastFilterType.FILTER.position -> TextViewHolder(
                ItemFastFilterTextBinding.inflate(
                    context.layoutInflater()
                ).root
            )
            else -> OtherViewHolder(
                ItemFastFilterOtherBinding.inflate(
                    context.layoutInflater()
                ).root
            )
        }
    }


    /**
     * The view type is the position itself when some FastFilterType has that position; otherwise
     * it is FILTER's position. A row beyond every type's position therefore gets the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        return FastFilterType.values().find {
            it.position == position
        }?.position ?: FastFilterType.FILTER.position
    }

    override fun onBindViewHolder(holder: FastFilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
