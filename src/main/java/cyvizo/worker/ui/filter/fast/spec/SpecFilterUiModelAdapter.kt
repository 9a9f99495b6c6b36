/*
 * Shows selectable filter items as rows with an image, a name and a checkbox, and passes every tap
 * back to a callback supplied by the owner. ListAdapter compares each submitted list using the
 * item callback in the companion, so it matches rows by id and redraws only those whose model
 * changed. Each bind sets the selection from the model, not from the checkbox's own earlier state.
 */
package cyvizo.worker.ui.filter.fast.spec

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemFilterSpecBinding
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class SpecFilterUiModelAdapter(private val onFilterSelected: (FilterItemUiModel) -> Unit) :
    ListAdapter<FilterItemUiModel, SpecFilterUiModelAdapter.SpecFilterViewHolder>(
        diffUtils
    ) {
    companion object {
        /**
         * Rows are matched by id, so toggling one item shows as a change and not as a remove plus
         * an insert. Content comparison uses the model's equals, so a model that does not override
         * it counts as changed on every new list.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<FilterItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: FilterItemUiModel,
                newItem: FilterItemUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: FilterItemUiModel,
                newItem: FilterItemUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecFilterViewHolder {
        return SpecFilterViewHolder(
            parent.context.layoutInflater().inflate(R.layout.item_filter_spec, parent, false)
        )

    }

    override fun onBindViewHolder(holder: SpecFilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SpecFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemFilterSpecBinding = ItemFilterSpecBinding.bind(itemView)

        fun bind(model: FilterItemUiModel) {
            Glide.with(binding.root)
                .load(model.image)
                .placeholder(R.drawable.filter_spec_image_place_holder)
                .into(binding.imgSpecInAllSpecsFilter)
            // The listener is cleared before isChecked is set. Otherwise a recycled row's old
            // listener would fire on this programmatic change and report a selection the user
            // never made.
            binding.chkSpecSelectedInFilter.setOnCheckedChangeListener(null)
            binding.chkSpecSelectedInFilter.isChecked = model.isSelected
            // The callback gets the model as it was bound and ignores isChecked. The owner decides
            // the new state and submits a new list, which rebinds this row.
            binding.chkSpecSelectedInFilter.setOnCheckedChangeListener { buttonView, isChecked ->
                onFilterSelected(model)
            }
            binding.txtSpecNameInAllSpecsFilter.text = model.text
            // The row container, the name and the image all call the same callback as the
            // checkbox, so a tap anywhere on the row has the same effect.
            binding.llSpeckSelectedInFilter.setSingleClickListener {
                onFilterSelected(model)
            }
            binding.txtSpecNameInAllSpecsFilter.setSingleClickListener {
                onFilterSelected(model)
            }
            binding.imgSpecInAllSpecsFilter.setSingleClickListener {
                onFilterSelected(model)
            }
        }

    }
}
