/*
 * Loads the chat list and a single chat's messages from IChatRepository and publishes them as
 * Outcome values through three LiveData streams, one for the chat list, one for messages and one
 * for chat lookup. Sending a message first adds a temporary in-progress entry keyed by a random
 * uid to the current message list. The entry is then either swapped for a real message or flagged
 * as an error, depending on the repository result. Every message edit reads the last Success value
 * of the message stream, changes a copy of its list and posts the whole model again. Message edits
 * need getChatMessages to have posted a Success first, or they do nothing.
 */
package cyvizo.worker.viewmodel.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import livedata.InstructionEmitter
import timber.log.Timber
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.chat.chats.ChatInternalWorkplaceModel
import cyvizo.worker.domain.models.chat.chats.ChatModel
import cyvizo.worker.domain.models.chat.chats.ChatPaginationModel
import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import cyvizo.worker.domain.models.chat.message.SingleChatMessageModel
import cyvizo.worker.domain.models.chat.ui.ChatMessagesModelUI
import cyvizo.worker.domain.models.chat.ui.SingleChatContactModelUI
import cyvizo.worker.domain.repository.IChatRepository
import cyvizo.worker.ui.chat.helper.ChatMessageSplitHelper
import cyvizo.worker.ui.chat.helper.IMessageObject
import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

/**
 * View model for the chat screens; it reads the current user's id from userDataHolder when it
 * turns a sent message into a real one.
 */
class ChatListViewModel(
    private val chatRepository: IChatRepository,
    private val userDataHolder: UserDataHolder
) : BaseCatchableViewModel() {
    /**
     * Holds the latest chat list result, or the failure of the last getChats call.
     */
    private val _chatsLiveData = MutableLiveData<Outcome<ChatPaginationModel>>()
    val chatsEmitter: LiveData<Outcome<ChatPaginationModel>> = _chatsLiveData

    /**
     * Holds the open chat's messages, and the base state that removeMessage and sendMessage read
     * back and rewrite.
     */
    private val _chatMessagesLiveData = InstructionEmitter<Outcome<ChatMessagesModelUI>>()
    val chatMessagesEmitter: LiveData<Outcome<ChatMessagesModelUI>> = _chatMessagesLiveData

    /**
     * Result of tryFindChatById; a Success with null means no chat matched.
     */
    private val _chatFindLiveData = InstructionEmitter<Outcome<ChatModel?>>()
    val chatFindEmitter: LiveData<Outcome<ChatModel?>> = _chatFindLiveData

    /**
     * Fetches one chat and maps the repository model to ChatMessagesModelUI; outerData is passed
     * to the repository unchanged.
     */
    fun getChatMessages(
        chatId: String,
        outerData: SingleChatContactModel?
    ) {
        // The success and failure paths both post to the message stream, so observers get either
        // the mapped model or the throwable.
        runSafety({
            _chatMessagesLiveData.postValue(
                Outcome.success(
                    chatRepository.getChatMessages(chatId, outerData).let {
                        // The message list is passed through ChatMessageSplitHelper.split and
                        // copied into an ArrayList; the contact is reduced to id, phone and names.
                        ChatMessagesModelUI(
                            myId = it.myId,
                            isActive = it.isActive,
                            messages = ArrayList(ChatMessageSplitHelper.split(it.messages)),
                            contact = SingleChatContactModelUI(
                                id = it.contact.id,
                                phone = it.contact.phone,
                                firstName = it.contact.firstName,
                                lastName = it.contact.lastName,
                            ),
                            hasJobs = it.hasInProgressJob,
                        )
                    }
                )
            )
        }, CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            // Unlike the other handlers, this one also logs through Timber before recording.
            recordException(throwable)
            _chatMessagesLiveData.postValue(Outcome.failure(throwable))
        })
    }

    /**
     * Returns the Job from runSafety so callers can wait for or cancel the refresh.
     */
    fun getChats(): Job {
        return runSafety({
            // Always sends the fixed arguments 500 and 1 and wraps the result with null as the
            // first ChatPaginationModel argument.
            _chatsLiveData.postValue(Outcome.success(ChatPaginationModel(null, chatRepository.getChats(500, 1))))
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            _chatsLiveData.postValue(Outcome.failure(throwable))
        })
    }

    /**
     * No handler is passed, so a failed markChatAsRead posts nothing to any stream here.
     */
    fun markChatAsRead(
        chatId: String
    ) {
        runSafety({
            chatRepository.markChatAsRead(
                chatId
            )
            // Refreshes the list after the read mark; it runs only if markChatAsRead returned
            // without throwing.
            getChats()
        })
    }

    /**
     * Drops a pending message, matched by uid, from the displayed list.
     */
    fun removeMessage(alreadyExistsMessage: MessageSendingInProgressObject) {
        runSafety({
            // If no Success is posted yet, there is no list to edit and the call does nothing.
            if (_chatMessagesLiveData.value is Outcome.Success) {
                val currM: ChatMessagesModelUI = (_chatMessagesLiveData.value as Outcome.Success<ChatMessagesModelUI>).data
                val currMessages: MutableList<IMessageObject> = currM.messages.toMutableList()
                // Only MessageSendingInProgressObject entries are matched, so a real message with
                // the same id is never removed.
                val exists = currMessages.firstOrNull { it ->
                    it is MessageSendingInProgressObject && it.uid == alreadyExistsMessage.uid
                }
                // If the uid is absent, nothing is posted and observers see no change.
                if (exists != null) {
                    currMessages.remove(exists)
                    _chatMessagesLiveData.postValue(
                        Outcome.success(
                            currM.copy(
                                messages = ChatMessageSplitHelper.split(currMessages)
                            )
                        )
                    )
                }
            }
        })
    }

    /**
     * Passing alreadyExistsMessage makes this a retry of that pending entry; otherwise a fresh one
     * is made. The text sent is always the message argument, even on a retry.
     */
    fun sendMessage(chatId: String, message: String, alreadyExistsMessage: MessageSendingInProgressObject? = null) {
        // The uid links the pending entry to its later replacement or error flag; on a retry the
        // existing uid is reused so the same entry is found.
        val mgxMessage: MessageSendingInProgressObject = alreadyExistsMessage ?: MessageSendingInProgressObject(
            date = Date(),
            message = message,
            uid = java.util.UUID.randomUUID().toString()
        )
        runSafety({
            // Without a loaded chat, no pending entry is shown and the repository is not called at
            // all.
            if (_chatMessagesLiveData.value !is Outcome.Success) return@runSafety
            val new: ChatMessagesModelUI = (_chatMessagesLiveData.value as Outcome.Success<ChatMessagesModelUI>).data
            // On a retry the matching entry is moved to the end of the list with its error flag
            // cleared. The flag is set on a copy, so the object in the already posted list is left
            // as it was.
            if (alreadyExistsMessage != null) {
                // its retry
                val currMessages: MutableList<IMessageObject> = new.messages.toMutableList()
                val exists = currMessages.firstOrNull { it ->
                    it is MessageSendingInProgressObject && it.uid == mgxMessage.uid
                }
                if (exists != null) {
                    currMessages.remove(exists)
                    currMessages.add(
                        (exists as MessageSendingInProgressObject).copy().apply {
                            isInErrorState = false
                        }
                    )
                    _chatMessagesLiveData.postValue(
                        Outcome.success(
                            new.copy(
                                messages = ChatMessageSplitHelper.split(currMessages)
                            )
                        )
                    )
                }

            } else {
                // Adds the new pending entry to the end of the current list and splits it again
                // before posting, so it shows before the network call.
                _chatMessagesLiveData.postValue(Outcome.success(new.copy(
                    messages = ChatMessageSplitHelper.split(new.messages.toMutableList().apply {
                        add(mgxMessage)
                    })
                )))
            }
            // The result's status decides between the success and error branches below; a throw
            // goes to the handler instead.
            val result = chatRepository.sendMessageToChat(chatId, message)
            if (result.status) {
                // The state is read again because the message list may have changed while the
                // request ran.
                if (_chatMessagesLiveData.value !is Outcome.Success) return@runSafety
                val new: ChatMessagesModelUI = (_chatMessagesLiveData.value as Outcome.Success<ChatMessagesModelUI>).data
                val currMessages: MutableList<IMessageObject> = new.messages.toMutableList()
                val exists = currMessages.firstOrNull { it ->
                    it is MessageSendingInProgressObject && it.uid == mgxMessage.uid
                }
                if (exists != null) {
                    currMessages.remove(exists)
                }
                // The confirmed message takes the pending entry's uid as its id. If userProfile is
                // null, the !! throws here and the exception handler marks the entry as failed.
                currMessages.add(
                    SingleChatMessageModel(
                        id = mgxMessage.uid,
                        senderId = userDataHolder.userProfile!!.id,
                        text = message,
                        createdAt = Date(),
                        isMyMessage = true
                    )
                )
                _chatMessagesLiveData.postValue(
                    Outcome.success(new.copy(messages = ChatMessageSplitHelper.split(currMessages)))
                )
                // Refreshes the chat list after a successful send; the returned Job is not
                // awaited.
                getChats()
            } else {
                // set error
                if (_chatMessagesLiveData.value !is Outcome.Success) return@runSafety
                // Failure path: like the retry branch, but it sets isInErrorState to true so the
                // entry can be retried.
                val new: ChatMessagesModelUI = (_chatMessagesLiveData.value as Outcome.Success<ChatMessagesModelUI>).data
                val currMessages: MutableList<IMessageObject> = new.messages.toMutableList()
                val exists = currMessages.firstOrNull { it ->
                    it is MessageSendingInProgressObject && it.uid == mgxMessage.uid
                }
                // If the pending entry is gone, for example after removeMessage, the list is
                // posted again without any change.
                if (exists != null) {
                    currMessages.remove(exists)
                    currMessages.add(
                        (exists as MessageSendingInProgressObject).copy().apply {
                            isInErrorState = true
                        }
                    )
                }
                // Posted even when nothing matched, so observers always get a new value at the end
                // of a failed send.
                _chatMessagesLiveData.postValue(
                    Outcome.success(new.copy(messages = ChatMessageSplitHelper.split(currMessages)))
                )
            }
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            // Posts the failure first, then tries to flag the pending entry as in error using the
            // last Success state.
            _chatMessagesLiveData.postValue(Outcome.failure(throwable))
            // set error
            if (_chatMessagesLiveData.value !is Outcome.Success) return@CoroutineExceptionHandler
            // Same pending-entry lookup and error flagging as the failed-status branch above.
            val new: ChatMessagesModelUI = (_chatMessagesLiveData.value as Outcome.Success<ChatMessagesModelUI>).data
            val currMessages: MutableList<IMessageObject> = new.messages.toMutableList()
            val exists = currMessages.firstOrNull { it ->
                it is MessageSendingInProgressObject && it.uid == mgxMessage.uid
            }
            if (exists != null) {
                currMessages.remove(exists)
                currMessages.add(
                    (exists as MessageSendingInProgressObject).copy().apply {
                        isInErrorState = true
                    }
                )
            }
            _chatMessagesLiveData.postValue(
                Outcome.success(new.copy(messages = ChatMessageSplitHelper.split(currMessages)))
            )
        })
    }

    /**
     * Looks for a chat whose user id equals chatId.
     */
    fun tryFindChatById(chatId: String, outerData: ChatInternalWorkplaceModel?) {
        runSafety({
            // Only the first result of getChats(100, 1, outerData) is searched, so a chat that
            // this call does not return comes back as null, not as a failure.
            _chatFindLiveData.postValue(Outcome.success(chatRepository.getChats(100, 1, outerData).find {
                it.user.userId == chatId
            }))
        }, CoroutineExceptionHandler { _, throwable ->
            recordException(throwable)
            _chatFindLiveData.postValue(Outcome.failure(throwable))
        })
    }
}
