/*
 * Shows bank card rows in a RecyclerView and reports taps on a row to the caller. The ListAdapter
 * base compares each newly submitted list with the old one using the companion's callback. Rows
 * are matched by id and redrawn when their data differs. Each holder gets the adapter's tap
 * callback when it is created.
 */
package cyvizo.worker.ui.profile.checkout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.databinding.ItemBankCardBinding
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class CardListAdapter(
    private val onTouched: (item: CardViewData) -> Unit,
) : ListAdapter<CardViewData, CardListAdapter.ViewHolder>(diffUtils) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemBankCardBinding.inflate(parent.context.layoutInflater(), parent, false),
            onTouched
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // currentList is the most recently submitted list.
        holder.bind(currentList[position])
    }

    class ViewHolder(
        private val binding: ItemBankCardBinding,
        private val onTouched: (CardViewData) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder; the stroke color lookup in bind needs it.
         */
        private val context = itemView.context

        fun bind(data: CardViewData) {
            binding.txtCardTitle.text = data.title
            binding.txtCardSubtitle.text = data.subTitle
            // Holders are recycled, so both branches set the icon's visibility; otherwise an icon
            // from an earlier row would stay visible.
            data.paymentIcon?.let {
                binding.paymentIcon.setImageDrawable(it)
                binding.paymentIcon.show()
            } ?: binding.paymentIcon.hide()
            binding.autoWithdrawIcon.visibility =
                if (data.isAutoWithdrawIconVisible) View.VISIBLE else View.GONE
            binding.container.setStrokeColor(
                context.getContextCompatColor(data.viewStrokeColor)
            )
            // The listener is replaced on every bind, so a tap reports this row's current data
            // rather than whatever the holder showed first.
            binding.root.setSingleClickListener {
                onTouched(data)
            }
            binding.arrowIcon.visibility = if (data.isArrowVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        val diffUtils = object : DiffUtil.ItemCallback<CardViewData>() {
            override fun areItemsTheSame(oldItem: CardViewData, newItem: CardViewData): Boolean {
                // Same id means the same row, so the row can be moved or updated instead of
                // removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CardViewData,
                newItem: CardViewData
            ): Boolean {
                // Equality uses CardViewData's equals; a row is rebound only when that returns
                // false.
                return oldItem == newItem
            }
        }
    }
}
