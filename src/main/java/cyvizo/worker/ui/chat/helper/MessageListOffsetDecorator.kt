/*
 * Sets the gap above each chat row from the row's own item and the item at the next adapter
 * position. findModelSafety reads both through ChatListMessagesAdapter.itemAt. getItemOffsets then
 * picks 4, 8 or 24 dp from the sender side and the sequentialType values that split assigned. Only
 * the top inset is ever set.
 */
package cyvizo.worker.ui.chat.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.domain.models.chat.message.SingleChatMessageModel
import cyvizo.worker.ui.chat.ChatListMessagesAdapter
import cyvizo.worker.utils.extensions.dp

internal class MessageListOffsetDecorator : RecyclerView.ItemDecoration() {

    /**
     * Returns this row's item as first and the next position's item as second; any exception while
     * reading them makes the whole result null, and no offset is set.
     */
    private fun findModelSafety(view: View, parent: RecyclerView): Pair<IMessageObject?, IMessageObject?>? {
        return try {
            val position = parent.getChildAdapterPosition(view)
            val previousModel = parent.adapter?.let { adapter ->
                if (position != RecyclerView.NO_POSITION) (adapter as? ChatListMessagesAdapter)?.itemAt(position) else null
            }
            // A view with NO_POSITION (-1) passes this check and reads item 0, while previous
            // stays null.
            val nextModel = parent.adapter?.let { adapter ->
                if (position < (parent.adapter?.itemCount ?: -1)) (adapter as? ChatListMessagesAdapter)?.itemAt(position + 1) else null
            }
            previousModel to nextModel
        } catch (e: Throwable) {
            null
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // super clears outRect, so pairs that match no branch below, such as any pair with a date
        // marker, get no space.
        super.getItemOffsets(outRect, view, parent, state)
        findModelSafety(view, parent)?.let { targetModels ->
            val previous = targetModels.first
            val next = targetModels.second
            when {
                // If either item is missing, the row gets the standard 8dp gap.
                previous == null || next == null -> {
                    outRect.set(0, 8.dp, 0, 0)
                }

                // 8dp when this sending item stands alone, 4dp inside a run.
                previous is MessageSendingInProgressObject && next is MessageSendingInProgressObject -> {
                    if (previous.sequentialType == IMessageObject.RegularModelSequentialType.SINGLE) {
                        outRect.set(0, 8.dp, 0, 0)
                    } else {
                        outRect.set(0, 4.dp, 0, 0)
                    }
                }

                // For two stored messages from one side, the next item's position decides: 4dp for
                // FIRST or MIDDLE, 8dp for LAST, SINGLE or unset.
                previous is SingleChatMessageModel && next is SingleChatMessageModel -> {
                    // сообщения от разных собеседников, увеличиваем пространство
                    if (previous.isMyMessage != next.isMyMessage) {
                        outRect.set(0, 24.dp, 0, 0)
                    } else {
                        when (next.sequentialType) {
                            IMessageObject.RegularModelSequentialType.FIRST,
                            IMessageObject.RegularModelSequentialType.MIDDLE -> {
                                outRect.set(0, 4.dp, 0, 0)
                            }

                            IMessageObject.RegularModelSequentialType.LAST,
                            IMessageObject.RegularModelSequentialType.SINGLE -> {
                                outRect.set(0, 8.dp, 0, 0)
                            }

                            null -> {
                                outRect.set(0, 8.dp, 0, 0)
                            }
                        }
                    }
                }

                // A received message gets 24dp, as for a change of speaker; an own message gets
                // 8dp if SINGLE, else 4dp.
                previous is SingleChatMessageModel && next is MessageSendingInProgressObject -> {
                    if (previous.isMyMessage) {
                        if (previous.sequentialType == IMessageObject.RegularModelSequentialType.SINGLE) {
                            outRect.set(0, 8.dp, 0, 0)
                        } else {
                            outRect.set(0, 4.dp, 0, 0)
                        }
                    } else {
                        outRect.set(0, 24.dp, 0, 0)
                    }
                }

                // The stored message's side decides on 24dp; otherwise the sending item's position
                // gives 8dp for SINGLE, else 4dp.
                previous is MessageSendingInProgressObject && next is SingleChatMessageModel -> {
                    if (next.isMyMessage) {
                        if (previous.sequentialType == IMessageObject.RegularModelSequentialType.SINGLE) {
                            outRect.set(0, 8.dp, 0, 0)
                        } else {
                            outRect.set(0, 4.dp, 0, 0)
                        }
                    } else {
                        outRect.set(0, 24.dp, 0, 0)
                    }
                }
            }
        }
    }
}
