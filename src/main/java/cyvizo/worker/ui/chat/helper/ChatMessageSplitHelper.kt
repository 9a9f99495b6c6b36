/*
 * Turns a list of chat items into the list the chat screen shows: messages newest first, a day
 * marker after each day's messages, and a group position set on each message. split first calls
 * copy() on every message and drops any date markers already present. It then sorts, inserts fresh
 * markers, and walks the marked list once to cut it into runs of messages that belong together.
 * Markers and changes of sender end a run, and setType writes FIRST, MIDDLE, LAST or SINGLE onto
 * each member. The grouping changes the same objects that end up in the returned list.
 */
package cyvizo.worker.ui.chat.helper

import timber.log.Timber
import java.util.Date
import cyvizo.worker.domain.models.chat.message.SingleChatMessageModel
import cyvizo.worker.utils.extensions.getStartOfDay
import cyvizo.worker.utils.extensions.isSameMinute

object ChatMessageSplitHelper {

    fun split(
        data: List<IMessageObject>
    ): List<IMessageObject> {
        // isInErrorState is copied by hand because it is declared in the class body, and a data
        // class copy() leaves body properties at their defaults.
        val copiedData = data.mapNotNull { rawMessage ->
            when(rawMessage) {
                is SingleChatMessageModel -> rawMessage.copy()
                is MessageSendingInProgressObject -> rawMessage.copy().also { copy -> copy.isInErrorState = rawMessage.isInErrorState }
                else -> rawMessage
            }
        }

        // Writes the group position onto whichever of the two message kinds obj is; any other
        // class only logs a warning.
        fun setType(
            obj: IMessageObject,
            type: IMessageObject.RegularModelSequentialType
        ) {
            if ((obj as? SingleChatMessageModel)?.apply {
                    sequentialType = type
                } == null) {
                (obj as? MessageSendingInProgressObject)?.apply {
                    sequentialType = type
                } ?: Timber.w("Your subsequence contains incompatible class type ${obj::class.java.name}")
            }
        }

        // Incoming date markers are dropped and rebuilt below, so running split again on its own
        // output does not duplicate them.
        val messages = copiedData.filterNot { it is MessageDateTimeObject }
        // Even an empty chat gets a marker for today.
        if (messages.isEmpty()) return listOf(MessageDateTimeObject(date = Date().getStartOfDay()))
        // A lone message gets SINGLE directly and skips the grouping pass.
        if (messages.size == 1) {
            // в список добавляются два объекта:
            // первый объект непосредственно сообщение,
            // второй объект - дата сообщения
            (messages.first() as? SingleChatMessageModel)?.sequentialType = IMessageObject.RegularModelSequentialType.SINGLE
            (messages.first() as? MessageSendingInProgressObject)?.sequentialType = IMessageObject.RegularModelSequentialType.SINGLE
            return listOf(
                messages.first(),
                MessageDateTimeObject(
                    date = messages.first().date.getStartOfDay()
                )
            )
        }

        // Newest first, as the reversed chat list draws index 0 at the bottom, by the input.
        val sortedMessages = messages.sortedByDescending { it.date.time }.toList()
        // MessageDateTimeObject ставится на НАЧАЛО дня сообщения,
        // после которого меняется день
        val sortedMessagesWithDateBetween = mutableListOf<IMessageObject>()

        // Walk the adjacent pairs and put a marker after the oldest message of each day, so it is
        // drawn above that day. Example: days A, A, B give [m3, dateB, m2, m1, dateA].
        val rangeToWindow = sortedMessages.size-2
        if (rangeToWindow >= 0) {
            // For n messages this visits the pairs (0,1) through (n-2,n-1); the last message is
            // added after the loop.
            val range = 0..rangeToWindow
            for (index in range) {
                val first = sortedMessages[index]
                val second = sortedMessages[index + 1]
                sortedMessagesWithDateBetween.add(first)
                // Days are compared by their getStartOfDay timestamps, so a marker goes in only
                // when those instants differ.
                if (first.date.getStartOfDay().time != second.date.getStartOfDay().time) {
                    sortedMessagesWithDateBetween.add(
                        MessageDateTimeObject(
                            date = first.date.getStartOfDay()
                        )
                    )
                }
            }
        }

        // добавляем отметку дня для последнего объекта
        sortedMessagesWithDateBetween.add(sortedMessages.last())
        // The oldest message always closes a day, so it always gets a marker.
        sortedMessagesWithDateBetween.add(MessageDateTimeObject(date = sortedMessages.last().date.getStartOfDay()))

        // логическая группировка одинаковых сообщений по минутам,
        // группировка применяется только для СОСЕДНИХ минутных интервалов,
        // если минутные интервалы расположены через другой, то не группируются
        val subsequences = mutableListOf<MutableList<IMessageObject>>()
        // subsequence is the open run; it is pushed to subsequences and replaced whenever an item
        // cannot join the one before it.
        var subsequence = mutableListOf<IMessageObject>()
        // The walk runs over the marked list, newest first, so a day marker between two messages
        // ends the open run.
        sortedMessagesWithDateBetween.toList().forEach { obj ->
            val prev = if (subsequence.isNotEmpty()) subsequence.last() else null
            if (obj is SingleChatMessageModel) {
                if (prev == null) {
                    subsequence.add(obj)
                } else {
                    if (prev is SingleChatMessageModel) {
                        // Two stored messages join when both are from the same side and
                        // isSameMinute holds for their dates; a change of side always starts a new
                        // run.
                        if (prev.isMyMessage == obj.isMyMessage && prev.date.isSameMinute(obj.date)) {
                            subsequence.add(obj)
                        } else {
                            if (subsequence.isNotEmpty()) {
                                subsequences.add(subsequence)
                                subsequence = mutableListOf()
                            }
                            subsequence.add(obj)
                        }
                    } else if (prev is MessageSendingInProgressObject) {
                        // A stored message joins a sending item only if it is the user's own and
                        // isSameMinute holds.
                        if (obj.isMyMessage && prev.date.isSameMinute(obj.date)) {
                            subsequence.add(obj)
                        } else {
                            if (subsequence.isNotEmpty()) {
                                subsequences.add(subsequence)
                                subsequence = mutableListOf()
                            }
                            subsequence.add(obj)
                        }
                    }
                }
            } else if (obj is MessageSendingInProgressObject) {
                if (prev == null) {
                    subsequence.add(obj)
                } else {
                    if (prev is SingleChatMessageModel) {
                        // A sending item joins a stored message only if that message is the user's
                        // own and in the same minute by isSameMinute.
                        if (prev.isMyMessage && prev.date.isSameMinute(obj.date)) {
                            subsequence.add(obj)
                        } else {
                            if (subsequence.isNotEmpty()) {
                                subsequences.add(subsequence)
                                subsequence = mutableListOf()
                            }
                            subsequence.add(obj)
                        }
                    } else if (prev is MessageSendingInProgressObject) {
                        // Neighbouring sending items always share a run, whatever their dates.
                        subsequence.add(obj)
                    }
                }
            } else {
                // Any other item, such as a day marker, closes the run without joining one.
                if (subsequence.isNotEmpty()) {
                    subsequences.add(subsequence)
                    subsequence = mutableListOf()
                }
            }
        }
        // Flushes a run still open when the walk ends.
        if (subsequence.isNotEmpty()) subsequences.add(subsequence)
        // Example in list order: a run [m5, m4, m3] gets FIRST, MIDDLE, LAST, so FIRST marks the
        // newest message of the run; a run of one gets SINGLE.
        subsequences.forEach { subsequence ->
            if (subsequence.isNotEmpty()) {
                // расставляем группировочные поля sequentialType
                when (subsequence.size) {
                    1 -> {
                        setType(subsequence.first(), IMessageObject.RegularModelSequentialType.SINGLE)
                    }

                    2 -> {
                        setType(subsequence.first(), IMessageObject.RegularModelSequentialType.FIRST)
                        setType(subsequence[1], IMessageObject.RegularModelSequentialType.LAST)
                    }

                    else -> {
                        subsequence.forEachIndexed { index, obj ->
                            when (index) {
                                0 -> {
                                    setType(obj, IMessageObject.RegularModelSequentialType.FIRST)
                                }

                                subsequence.size - 1 -> {
                                    setType(obj, IMessageObject.RegularModelSequentialType.LAST)
                                }

                                else -> {
                                    setType(obj, IMessageObject.RegularModelSequentialType.MIDDLE)
                                }
                            }
                        }
                    }
                }
            } else {
                Timber.w(IllegalStateException("Your subsequence is empty!!!"))
            }
        }

        // Messages newest first, each day followed by its start-of-day marker.
        return sortedMessagesWithDateBetween
    }
}
