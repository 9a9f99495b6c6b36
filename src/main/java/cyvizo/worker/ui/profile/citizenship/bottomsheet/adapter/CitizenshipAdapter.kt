/*
 * Shows citizenship entries in a RecyclerView, each row with its flag text and name, and passes a
 * tapped entry to the onItemClicked callback. Lists submitted to ListAdapter are diffed with
 * diffUtils, then bound row by row through ViewHolder.bind.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.databinding.ItemCitizenshipSpinnerBinding
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class CitizenshipAdapter(
    private val onItemClicked: (CitizenshipAdapterModel) -> Unit
) : ListAdapter<CitizenshipAdapterModel, CitizenshipAdapter.ViewHolder>(diffUtils) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCitizenshipSpinnerBinding.inflate(
                parent.context.layoutInflater(),
                parent,
                false
            )
        )
    }

    /**
     * The second argument is true for every row but the last: with three items, positions 0 and 1
     * show a separator and position 2 does not.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            currentList[position],
            position != currentList.size - 1
        )
    }

    inner class ViewHolder(private val binding: ItemCitizenshipSpinnerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CitizenshipAdapterModel, needSeparator: Boolean) {
            // Set again on each bind, so a recycled row reports the item it now shows.
            binding.root.setSingleClickListener {
                onItemClicked(data)
            }
            binding.emgFlag.text = data.flag
            binding.separator.isVisible = needSeparator
            binding.txtCitizenship.text = data.name
        }
    }

    companion object {
        val diffUtils = object : DiffUtil.ItemCallback<CitizenshipAdapterModel>() {
            override fun areItemsTheSame(
                oldItem: CitizenshipAdapterModel,
                newItem: CitizenshipAdapterModel
            ): Boolean {
                // Whole-object equality makes a change in any field look like a different item to
                // DiffUtil, not an updated one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CitizenshipAdapterModel,
                newItem: CitizenshipAdapterModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
