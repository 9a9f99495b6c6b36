/*
 * Shows DeductionModel rows in a RecyclerView and passes the tapped model to the callback given by
 * the owner. When a new list is submitted, DiffUtil compares it with the old one through the
 * companion callback. Each bind styles the row by comparing target with current.
 */
package cyvizo.worker.ui.profile.deduction.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemDeductionBinding
import cyvizo.worker.domain.models.common.DeductionModel
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.toAmountString

class DeductionListAdapter(private val onClick: (DeductionModel) -> Unit) :
    ListAdapter<DeductionModel, DeductionListAdapter.DeductionListViewHolder>(diffUtils) {
    class DeductionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DeductionListViewHolder, position: Int) {
        /**
         * The binding is rebuilt from the inflated item view on every bind, so the holder keeps no
         * fields.
         */
        val binding = ItemDeductionBinding.bind(holder.itemView)
        val context = holder.itemView.context
        val item = getItem(position)
        binding.clDeductionLayout.setOnClickListener {
            onClick.invoke(item)
        }
        binding.txtDeductionName.text = item.title
        /**
         * Every branch sets both colors and the text because recycled views keep what the previous
         * row set. For example, target 5000 with current 5000 gets primary colors and the target
         * amount, while 5000 with 3000 falls to the else branch.
         */
        if (item.target == item.current) {
            binding.txtDeductionName.setTextColor(context.getContextCompatColor(R.color.workerPrimary))
            binding.txtDeductionTarget.setTextColor(context.getContextCompatColor(R.color.workerPrimary))
            binding.txtDeductionTarget.text = context.getString(R.string.amount_tmpl).replacePercent(
                item.target.toAmountString()
            )
        } else {
            binding.txtDeductionName.setTextColor(context.getContextCompatColor(R.color.black))
            binding.txtDeductionTarget.setTextColor(context.getContextCompatColor(R.color.textColor))
            // Shows the remainder and the target, each formatted by toAmountString and followed by
            // the ruble sign.
            binding.txtDeductionTarget.text =
                "Осталось ${item.remainder.toAmountString()}₽ из ${item.target.toAmountString()}₽"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeductionListViewHolder {
        return DeductionListViewHolder(
            ItemDeductionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).root
        )
    }

    companion object {
        /**
         * Both checks use full equality, so a row whose fields changed counts as a removal plus an
         * insertion. areContentsTheSame is only reached for equal items and so returns true.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<DeductionModel>() {
            override fun areItemsTheSame(
                oldItem: DeductionModel,
                newItem: DeductionModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DeductionModel,
                newItem: DeductionModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
