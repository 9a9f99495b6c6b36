/*
 * Shows brand filter items in a RecyclerView, each row with an image, a name and a checkbox, and
 * reports every tap or check change through the onFilterSelected callback given to the
 * constructor. Rows come from lists passed to ListAdapter's submitList, and the diff callback
 * below decides which rows move or rebind. The adapter never changes isSelected itself, so a new
 * checked state appears only after a new list is submitted.
 */
package cyvizo.worker.ui.filter.main.brands

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemFilterBrandBinding
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class BrandFilterUiModelAdapter (
    private val onFilterSelected: (filter: FilterItemUiModel) -> Unit
) : ListAdapter<FilterItemUiModel, BrandFilterUiModelAdapter.BrandFilterViewHolder>(diffUtils) {
    override fun onBindViewHolder(holder: BrandFilterViewHolder, position: Int) {
        val filter = getItem(position)
        holder.bind(filter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandFilterViewHolder {
        val view = parent.context.layoutInflater().inflate(R.layout.item_filter_brand, parent, false)
        return BrandFilterViewHolder(view)
    }

    inner class BrandFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFilterBrandBinding.bind(itemView)

        fun bind(model: FilterItemUiModel) {
            with(binding) {
                imgFilter.run {
                    Glide.with(root).load(model.image).placeholder(R.drawable.img_placeholder)
                        .into(this)
                }

                chkSelectedInFilter.run {
                    // The listener is cleared before isChecked is set, so restoring the bound
                    // state on a recycled row does not fire onFilterSelected.
                    setOnCheckedChangeListener(null)
                    isChecked = model.isSelected
                    // The new checked value is ignored and the model bound at this time is passed,
                    // so the receiver must decide from model.isSelected.
                    setOnCheckedChangeListener { _, _ ->
                        onFilterSelected(model)
                    }
                }

                txtFilterName.run {
                    text = model.text
                }

                // Taps on the row container, the name and the image reach the same callback as the
                // checkbox.
                llSelectedInFilter.setSingleClickListener {
                    onFilterSelected(model)
                }

                txtFilterName.setSingleClickListener {
                    onFilterSelected(model)
                }

                imgFilter.setSingleClickListener {
                    onFilterSelected(model)
                }
            }
        }
    }

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<FilterItemUiModel>() {
            // Rows are matched by id, so an item keeps its row while its other fields change.
            override fun areItemsTheSame(
                oldItem: FilterItemUiModel,
                newItem: FilterItemUiModel
            ): Boolean =
                oldItem.id == newItem.id

            // A row with the same id is rebound only when equals reports a difference.
            override fun areContentsTheSame(
                oldItem: FilterItemUiModel,
                newItem: FilterItemUiModel
            ): Boolean =
                oldItem == newItem

        }
    }
}
