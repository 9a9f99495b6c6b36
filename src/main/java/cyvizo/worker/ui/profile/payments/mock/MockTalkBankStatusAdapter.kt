/*
 * Renders each TalkBankStatusModel constant as a row showing its enum name, with a mark on the
 * selected row. A row tap updates selected, reports the value through onClick and redraws every
 * row, so only the new choice stays marked. The owner must assign selected itself to show an
 * initial choice, which is otherwise NONE.
 */
package cyvizo.worker.ui.profile.payments.mock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.databinding.ItemMockBinding
import cyvizo.worker.domain.models.profile.TalkBankStatusModel

class MockTalkBankStatusAdapter(private val onClick: (TalkBankStatusModel)-> Unit) : ListAdapter<TalkBankStatusModel, MockTalkBankStatusAdapter.StatusViewHolder>(
    diffUtils
) {


    var selected : TalkBankStatusModel = TalkBankStatusModel.NONE

    companion object{

        /**
         * Enum constants are singletons, so equality serves as both the identity check and the
         * content check; resubmitting the same constants yields no changes.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<TalkBankStatusModel>() {
            override fun areItemsTheSame(
                oldItem: TalkBankStatusModel,
                newItem: TalkBankStatusModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TalkBankStatusModel,
                newItem: TalkBankStatusModel
            ): Boolean {
                return oldItem == newItem
            }

        }

    }


    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val singleItem = ItemMockBinding.bind(holder.itemView)
        val data = getItem(position)

        singleItem.txtDeductionName.setText(data.name)

        singleItem.clDeductionLayout.setOnClickListener {
            selected = data
            onClick(data)
            // Rebinding all rows is what hides the mark on the previously selected row, since each
            // bind recomputes visibility from selected.
            notifyDataSetChanged()
        }
        singleItem.txtSelected.visibility = if (selected == data) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatusViewHolder {
        val binding = ItemMockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusViewHolder(binding.root)
    }

    class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)



}
