/*
 * Renders a chat conversation in a RecyclerView as four kinds of rows: date headers, incoming
 * messages, sent outgoing messages and outgoing messages still being sent. Each item's type enum
 * drives the whole path: getItemViewType turns it into an ordinal, onCreateViewHolder turns the
 * ordinal back into the enum to choose a layout and holder, and onBindViewHolder casts both holder
 * and item by the same enum. The diff callback first matches items by concrete class, then by a
 * per-class key, so ListAdapter can animate list updates. Each holder picks a bubble background
 * from the item's sequentialType and shows the time and state icon only on the last or standalone
 * bubble of a group.
 */
package cyvizo.worker.ui.chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemChatMessageDateSectionBinding
import cyvizo.worker.databinding.ItemChatMessageIncomingBinding
import cyvizo.worker.databinding.ItemChatMessageOutgoingBinding
import cyvizo.worker.domain.models.chat.message.SingleChatMessageModel
import cyvizo.worker.ui.chat.helper.IMessageObject
import cyvizo.worker.ui.chat.helper.MessageDateTimeObject
import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.getStartOfDay
import cyvizo.worker.utils.extensions.isYesterday
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

/**
 * The callback is passed to every sending row's holder and fires with that row's item when its
 * bubble is tapped.
 */
class ChatListMessagesAdapter(
    private val onSendingInProgressClick: (MessageSendingInProgressObject) -> Unit
) : ListAdapter<IMessageObject, ChatListMessagesAdapter.BaseChatListViewHolder>(diffUtils) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseChatListViewHolder = when (IMessageObject.MessageType.values()[viewType]) {
        IMessageObject.MessageType.DATE -> DateSectionListViewHolder(
            parent.inflateSimple(R.layout.item_chat_message_date_section)
        )
        IMessageObject.MessageType.INCOMING -> IncomingListViewHolder(
            parent.inflateSimple(R.layout.item_chat_message_incoming)
        )
        IMessageObject.MessageType.OUTGOING -> OutgoingListViewHolder(
            parent.inflateSimple(R.layout.item_chat_message_outgoing)
        )
        // Rows still being sent inflate the same layout as sent outgoing rows; only this holder
        // receives the click callback.
        IMessageObject.MessageType.OUTGOING_PROCESSING -> SendingMessageListViewHolder(
            onSendingInProgressClick, parent.inflateSimple(R.layout.item_chat_message_outgoing)
        )
    }

    private fun ViewGroup.inflateSimple(@LayoutRes resId: Int): View {
        // The parent is passed so the row's layout params resolve against it, and attachToRoot is
        // false because the RecyclerView attaches the view itself.
        return context.layoutInflater().inflate(resId, this, false)
    }

    /**
     * Ordinals stay within 0 until the enum's size, which is the range onCreateViewHolder can
     * index.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseChatListViewHolder, position: Int) {
        val item = getItem(position)
        // The casts assume each type is carried by one class: DATE by MessageDateTimeObject,
        // INCOMING and OUTGOING by SingleChatMessageModel, OUTGOING_PROCESSING by
        // MessageSendingInProgressObject; any other pairing throws ClassCastException.
        when (item.type) {
            IMessageObject.MessageType.DATE ->
                (holder as DateSectionListViewHolder).bind(item as MessageDateTimeObject)
            IMessageObject.MessageType.INCOMING ->
                (holder as IncomingListViewHolder).bind(item as SingleChatMessageModel)
            IMessageObject.MessageType.OUTGOING ->
                (holder as OutgoingListViewHolder).bind(item as SingleChatMessageModel)
            IMessageObject.MessageType.OUTGOING_PROCESSING ->
                (holder as SendingMessageListViewHolder).bind(item as MessageSendingInProgressObject)
        }
    }

    /**
     * Delegates to getItem, so position must lie within the currently submitted list.
     */
    fun itemAt(position: Int): IMessageObject = getItem(position)

    companion object {
        private val diffUtils: DiffUtil.ItemCallback<IMessageObject> =
            object : DiffUtil.ItemCallback<IMessageObject>() {
                override fun areItemsTheSame(oldItem: IMessageObject, newItem: IMessageObject): Boolean {
                    // Checking the class first makes the casts below safe, and a date row and a
                    // message row never match even when their keys are equal.
                    if (oldItem::class.java != newItem::class.java) return false
                    // Identity keys are the header date, the pending message uid and the message
                    // id; any class other than the first two is cast to SingleChatMessageModel.
                    return when (oldItem) {
                        is MessageDateTimeObject -> oldItem.date == (newItem as MessageDateTimeObject).date
                        is MessageSendingInProgressObject -> oldItem.uid == (newItem as MessageSendingInProgressObject).uid
                        else -> (oldItem as SingleChatMessageModel).id == (newItem as SingleChatMessageModel).id
                    }
                }

                // Only the listed fields are compared rather than equals(). For date rows this
                // matches identity, so they never rebind in place. A pending row rebinds when its
                // error state or group position changes, and a sent message rebinds only when its
                // group position changes.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItem: IMessageObject, newItem: IMessageObject): Boolean {
                    if (oldItem::class.java != newItem::class.java) return false
                    return when (oldItem) {
                        is MessageDateTimeObject -> oldItem.date == (newItem as MessageDateTimeObject).date

                        is MessageSendingInProgressObject ->
                            oldItem.uid == (newItem as MessageSendingInProgressObject).uid &&
                                    oldItem.isInErrorState == newItem.isInErrorState &&
                                    oldItem.sequentialType == newItem.sequentialType

                        else ->
                            (oldItem as SingleChatMessageModel).id == (newItem as SingleChatMessageModel).id &&
                                    oldItem.sequentialType == newItem.sequentialType
                    }
                }
            }
    }

    /**
     * A shared base lets the adapter declare one holder type while each subclass exposes its own
     * typed bind.
     */
    abstract class BaseChatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class OutgoingListViewHolder(itemView: View) : BaseChatListViewHolder(itemView) {
        fun bind(data: SingleChatMessageModel) {
            // The view binding is rebuilt from itemView on every bind instead of being kept in the
            // holder.
            ItemChatMessageOutgoingBinding.bind(itemView).run {
                with(imgMessageState) {
                    // A message that reached this holder is already sent, so it always shows the
                    // done icon.
                    setImageResource(R.drawable.ic_sent_done)
                }
                // Formats the time as two-digit 24-hour hours and minutes, for example 14:05; a
                // new formatter is created on each bind.
                txtMessageTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.date)
                txtIncomingChatMessage.text = data.text

                // Within a run of consecutive bubbles, FIRST and MIDDLE hide time and icon, and
                // LAST shows them, so a run of three shows the time once, under the last bubble.
                // Any other value gets the standalone bubble with both shown.
                when (data.sequentialType) {
                    IMessageObject.RegularModelSequentialType.FIRST -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_first)
                        txtMessageTime.hide()
                        imgMessageState.hide()
                    }
                    IMessageObject.RegularModelSequentialType.MIDDLE -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_middle)
                        txtMessageTime.hide()
                        imgMessageState.hide()
                    }
                    IMessageObject.RegularModelSequentialType.LAST -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_last)
                        txtMessageTime.show()
                        imgMessageState.show()
                    }
                    else -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_single)
                        txtMessageTime.show()
                        imgMessageState.show()
                    }
                }
            }
        }
    }

    class SendingMessageListViewHolder(
        private val onSendingInProgressClick: (MessageSendingInProgressObject) -> Unit,
        itemView: View
    ) : BaseChatListViewHolder(itemView) {

        fun bind(data: MessageSendingInProgressObject) {
            ItemChatMessageIncomingBinding.bind(itemView).run {
                // The listener is reattached on every bind and captures this bind's data, so a
                // recycled view reports the item it currently shows.
                rootCard.setSingleClickListener { onSendingInProgressClick(data) }

                // Both branches set the icon and the text color, so a recycled row never keeps the
                // red color or failed icon of a previous item.
                if (data.isInErrorState) {
                    imgMessageState.setImageResource(R.drawable.ic_sending_failed)
                    txtMessageTime.setTextColor(root.getContextCompatColor(R.color.carmine))
                } else {
                    imgMessageState.setImageResource(R.drawable.ic_sending_in_progress)
                    txtMessageTime.setTextColor(Color.BLACK)
                }
                txtMessageTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.date)
                txtIncomingChatMessage.text = data.message

                // Same grouping rules as sent messages, applied before the error override below so
                // that override has the last word.
                when (data.sequentialType) {
                    IMessageObject.RegularModelSequentialType.FIRST -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_first)
                        txtMessageTime.hide()
                        imgMessageState.hide()
                    }
                    IMessageObject.RegularModelSequentialType.MIDDLE -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_middle)
                        txtMessageTime.hide()
                        imgMessageState.hide()
                    }
                    IMessageObject.RegularModelSequentialType.LAST -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_last)
                        txtMessageTime.show()
                        imgMessageState.show()
                    }
                    else -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_outgoing_message_single)
                        txtMessageTime.show()
                        imgMessageState.show()
                    }
                }

                // A failed message always shows its time and state icon, whatever its position in a group
                if (data.isInErrorState) {
                    txtMessageTime.show()
                    imgMessageState.show()
                }
            }
        }
    }

    /**
     * Incoming bubbles use their own set of backgrounds but follow the same FIRST, MIDDLE, LAST
     * and standalone rules for showing the time.
     */
    class IncomingListViewHolder(itemView: View) : BaseChatListViewHolder(itemView) {
        fun bind(data: SingleChatMessageModel) {
            ItemChatMessageIncomingBinding.bind(itemView).run {
                with(imgMessageState) {
                    // The state icon is hidden here first; the grouping switch below then sets its
                    // final visibility.
                    hide()
                }
                txtMessageTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.date)
                txtIncomingChatMessage.text = data.text

                when (data.sequentialType) {
                    IMessageObject.RegularModelSequentialType.FIRST -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_incoming_message_first)
                        txtMessageTime.hide()
                        imgMessageState.hide()
                    }
                    IMessageObject.RegularModelSequentialType.MIDDLE -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_incoming_message_middle)
                        txtMessageTime.hide()
                        imgMessageState.hide()
                    }
                    IMessageObject.RegularModelSequentialType.LAST -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_incoming_message_last)
                        txtMessageTime.show()
                        imgMessageState.show()
                    }
                    else -> {
                        rootCard.setBackgroundResource(R.drawable.bg_chat_incoming_message_single)
                        txtMessageTime.show()
                        imgMessageState.show()
                    }
                }
            }
        }
    }

    class DateSectionListViewHolder(itemView: View) : BaseChatListViewHolder(itemView) {
        fun bind(data: MessageDateTimeObject) {
            ItemChatMessageDateSectionBinding.bind(itemView).run {
                // Produces the day number without padding and the full month name in the device
                // locale, for example 5 March.
                val monthName = SimpleDateFormat("d MMMM", Locale.getDefault()).format(data.date)

                // Prefix for today / yesterday, empty otherwise; the marker is the device's start of day
                val day = when {
                    // The exact equality only matches when the header's date is itself stored at
                    // the start of its day; a later time on the same day falls through to the
                    // yesterday check.
                    data.date == Date().getStartOfDay() -> R.string.today
                    data.date.isYesterday() -> R.string.yesterday
                    else -> null
                }?.run { itemView.context.getString(this) } ?: ""

                // The prefix and the day-month text are joined with no separator added; for a date
                // that is neither today nor yesterday the prefix is empty and only the day-month
                // text appears.
                txtItemChatMessageDateTime.text = "$day$monthName"
            }
        }
    }
}
