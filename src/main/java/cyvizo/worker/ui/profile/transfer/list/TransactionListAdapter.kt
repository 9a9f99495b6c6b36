/*
 * Shows transactions in a RecyclerView, one card per TransactionModel, with date and time, a
 * signed ruble amount, a title, a payment-state label, an optional act button and an optional
 * error banner. onCreateViewHolder inflates a row and passes the three callbacks to its holder.
 * onBindViewHolder then calls bind, which rewrites the row's texts, visibility and listeners for
 * the item at that position. The diff callback matches rows by transaction id and rebinds a row
 * when its model is no longer equal to the old one.
 */
package cyvizo.worker.ui.profile.transfer.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemSingleTranscationInViewBinding
import cyvizo.worker.domain.models.common.PaymentStatus
import cyvizo.worker.domain.models.common.ReceiptStatus
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.toAmountString

/**
 * onTouch receives the model when its card is tapped. onErrorViewClick receives the link to open
 * from the error banner. onActionBtnClick receives the model when its act button is pressed.
 */
class TransactionListAdapter(
    private val onTouch: (TransactionModel) -> Unit,
    private val onErrorViewClick: (String) -> Unit,
    private val onActionBtnClick: (TransactionModel) -> Unit
) : ListAdapter<TransactionModel, TransactionListAdapter.TransactionsViewHolder>(diffUtils) {

    class TransactionsViewHolder(
        itemView: View,
        private val onTouch: (TransactionModel) -> Unit,
        private val onErrorViewClick: (String) -> Unit,
        private val onActionBtnClick: (TransactionModel) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holders are recycled, so the branches below set the visibility and listeners of the
         * views they touch explicitly rather than relying on layout defaults.
         */
        fun bind(model: TransactionModel) {
            val simpleDateFormatDate = TimeZonedDateFormat(
                "dd.MM.yyyy",
                TimeZone.getTimeZone("Europe/Moscow")
            )

            val simpleDateFormatTime = TimeZonedDateFormat(
                "HH:mm",
                TimeZone.getTimeZone("Europe/Moscow")
            )

            val binding = ItemSingleTranscationInViewBinding.bind(itemView)
            // Both formatters use the Moscow zone, so the result follows the pattern "dd.MM.yyyy -
            // HH:mm" in that zone whatever the device zone is.
            binding.txtTransactionItemDate.text = "${
                simpleDateFormatDate.format(
                    model.createdAt
                )
            } - ${simpleDateFormatTime.format(model.createdAt)}"
            // The sign comes from type, not from the stored amount. An INCOME amount of -500 or
            // 500 both show as "+" with 500 formatted, and any other type shows "-" with 500
            // formatted.
            val absoluteAmount = kotlin.math.abs(model.amount)
            binding.txtTransactionItemAmount.text =
                if (model.type == TransactionModel.TransactionType.INCOME) "+${absoluteAmount.toAmountString()} ₽"
                else "-${absoluteAmount.toAmountString()} ₽"
            binding.txtTransactionItemDetails.text = model.title
            with(binding.root.context) {
                // The three in-progress statuses share the hourglass icon and a purple label. The
                // two done statuses show only a green label, and the two rejected statuses show a
                // warning icon and a red label. A null status hides both the icon and the label.
                when (model.paymentStatus) {
                    PaymentStatus.NEW,
                    PaymentStatus.BANK_PROCESSED,
                    PaymentStatus.SYNCED -> {
                        binding.imgTransactionItemState.setImageResource(R.drawable.ic_hourglass_24)
                        binding.imgTransactionItemState.show()
                        binding.txtTransactionItemState.text = getString(R.string.transactions_in_process)
                        binding.txtTransactionItemState.setTextColor(getColor(R.color.purpleBlue))
                        binding.txtTransactionItemState.show()
                    }

                    PaymentStatus.DONE,
                    PaymentStatus.BANK_DONE -> {
                        binding.imgTransactionItemState.hide()
                        binding.txtTransactionItemState.setTextColor(getColor(R.color.pureGreen))
                        binding.txtTransactionItemState.text = getString(R.string.transactions_done)
                        binding.txtTransactionItemState.show()
                    }

                    PaymentStatus.REJECTED,
                    PaymentStatus.BANK_REJECTED -> {
                        binding.imgTransactionItemState.setImageResource(R.drawable.ic_warning)
                        binding.imgTransactionItemState.show()
                        binding.txtTransactionItemState.text = getString(R.string.transactions_rejected)
                        binding.txtTransactionItemState.setTextColor(getColor(R.color.bloodyHorror))
                        binding.txtTransactionItemState.show()
                    }

                    null -> {
                        binding.imgTransactionItemState.hide()
                        binding.txtTransactionItemState.hide()
                    }
                }

                // This runs after the payment-status branch, so for a NEED_ACT receipt it replaces
                // whatever label that branch set with the red need-act text and hides the icon.
                // This also happens when a null status had hidden the label.
                if (model.receiptStatus == ReceiptStatus.NEED_ACT) {
                    // Если статус "нужен акт", то дополнительно показываем кнопку "Добавить акт"
                    binding.imgTransactionItemState.hide()
                    binding.txtTransactionItemState.text = getString(R.string.transactions_need_act)
                    binding.txtTransactionItemState.setTextColor(getColor(R.color.bloodyHorror))
                    binding.txtTransactionItemState.show()

                    binding.btnActActionView.setSingleClickListener {
                        onActionBtnClick(model)
                    }
                    binding.btnActActionView.show()
                } else {
                    binding.btnActActionView.hide()
                }


                // Rejection details come first: when a model has both a rejectModel and a receipt
                // error, only the rejection message is shown.
                if (model.rejectModel != null) {
                    // У платежа есть ошибка, показываем баннер
                    binding.viewTransactionError.show()
                    // With no URL the listener is set to null and the arrow hidden. This also
                    // drops a listener left by a model bound earlier to this holder.
                    if (model.rejectModel.url != null) {
                        binding.viewTransactionError.setSingleClickListener {
                            onErrorViewClick(model.rejectModel.url)
                        }
                        binding.icTransactionErrorArrow.show()
                    } else {
                        binding.viewTransactionError.setOnClickListener(null)
                        binding.icTransactionErrorArrow.hide()
                    }
                    binding.txtTransactionError.text = model.rejectModel.message
                } else if (model.receiptStatus == ReceiptStatus.ERROR) {
                    // У чека есть ошибка, показываем баннер
                    binding.viewTransactionError.show()
                    binding.txtTransactionError.text = getString(R.string.error_occureed)
                    // A receipt error carries no link of its own, so the banner passes the fixed
                    // support link from the companion object.
                    binding.viewTransactionError.setSingleClickListener {
                        onErrorViewClick(SUPPORT_DEEPLINK)
                    }

                } else {
                    // Ошибок нет, ничего не показываем
                    binding.viewTransactionError.hide()

                }

                // The card listener is reset on each bind, so a tap reports the model currently
                // shown on this recycled holder.
                binding.cardView.setSingleClickListener {
                    onTouch(model)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TransactionsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val itemView =
            ItemSingleTranscationInViewBinding.inflate(parent.context.layoutInflater(), parent, false)
        return TransactionsViewHolder(
            itemView.root,
            onTouch,
            onErrorViewClick,
            onActionBtnClick
        )
    }

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<TransactionModel>() {
            override fun areItemsTheSame(
                oldItem: TransactionModel,
                newItem: TransactionModel
            ): Boolean {
                // An equal id marks the same transaction, so the row is kept and updated rather
                // than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TransactionModel,
                newItem: TransactionModel
            ): Boolean {
                // Relies on the model's equals, so a row is rebound whenever that reports any
                // difference between the old and new model.
                return oldItem == newItem
            }
        }
        private const val SUPPORT_DEEPLINK = "https://app.example/support"
    }
}
