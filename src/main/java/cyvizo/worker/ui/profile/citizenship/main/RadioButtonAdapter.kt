/*
 * Shows a list of RadioButtonModel rows, each with a radio button and a name, and checks only the
 * row equal to `selected`. A tap on the radio or on its row only calls `onClick`; the adapter
 * never changes `selected` itself, so the caller must set it for the check to move. List changes
 * are diffed by ListAdapter, while a selection change rebinds every row.
 */
package cyvizo.worker.ui.profile.citizenship.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.databinding.ItemRadionButtonBinding
import cyvizo.worker.utils.extensions.setSingleClickListener

@StabilityInferred(parameters = 0)
class RadioButtonAdapter(
    selected: RadioButtonModel?,
    private val onClick: (RadioButtonModel) -> Unit,
) : ListAdapter<RadioButtonModel, RadioButtonAdapter.RadioButtonViewHolder>(
    diffUtils
) {

    // Changing the selection redraws all rows so only the new item stays checked
    var selected: RadioButtonModel? = selected
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Models are compared by data-class equality on name and type, so setting an equal
            // model skips the full rebind.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioButtonViewHolder {
        val binding = ItemRadionButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RadioButtonViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RadioButtonViewHolder, position: Int) {
        // The binding is rebuilt from the item view on each bind, because the holder keeps only
        // the view.
        val viewBinding = ItemRadionButtonBinding.bind(holder.itemView)
        val model = getItem(position)
        // A null `selected` leaves every row unchecked, and a row whose name matches but whose
        // type differs stays unchecked.
        viewBinding.radioServer.isChecked = model == selected
        viewBinding.txtName.text = model.name

        viewBinding.radioServer.setSingleClickListener {
            onClick.invoke(model)
        }

        // The whole row container reports the same model as the radio button, so either tap target
        // gives the same result.
        viewBinding.llButton.setSingleClickListener {
            onClick.invoke(model)
        }
    }

    class RadioButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Rows count as the same item only when both name and type match.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<RadioButtonModel>() {
            override fun areItemsTheSame(
                oldItem: RadioButtonModel, newItem: RadioButtonModel
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RadioButtonModel, newItem: RadioButtonModel
            ): Boolean = oldItem.name == newItem.name
        }
    }
}
