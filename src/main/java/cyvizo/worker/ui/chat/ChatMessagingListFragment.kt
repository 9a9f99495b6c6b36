/*
 * Shows one chat conversation. It reads a chat id, and optionally a workplace and a contact, from
 * the fragment arguments. It then asks the activity-scoped ChatListViewModel to find the chat,
 * load its messages and mark it read, and renders the observed outcomes into the header, the send
 * bar and a reversed message list. The unsent draft is saved per chat in AppPreferences on every
 * edit and restored on open. Adapter items in an error state open a resend-or-cancel dialog. Every
 * view-model and preference call is keyed by the contact's id when a contact was passed, otherwise
 * by the chat id.
 */
package cyvizo.worker.ui.chat

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.AppPreferences
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.data.processor.ImageModel
import cyvizo.worker.databinding.FragmentChatMessagingBinding
import cyvizo.worker.domain.models.chat.chats.ChatInternalWorkplaceModel
import cyvizo.worker.domain.models.chat.chats.ChatModel
import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import cyvizo.worker.domain.models.chat.ui.ChatMessagesModelUI
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.chat.helper.MessageListOffsetDecorator
import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.TextWatcherAdapter
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import cyvizo.worker.viewmodel.chat.ChatListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatMessagingListFragment : BaseDialogFragment(R.layout.fragment_chat_messaging) {

    private lateinit var binding: FragmentChatMessagingBinding
    private lateinit var adapter: ChatListMessagesAdapter
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; observers
     * below are bound to viewLifecycleOwner so they stop when the view is destroyed.
     */
    private val chatListViewModel by activityViewModel<ChatListViewModel>()

    private val preferences by inject<AppPreferences>()

    /**
     * Set from arguments in onViewCreated; null when the fragment was created through getArgs or
     * without a workplace.
     */
    private var chatWorkplace: ChatInternalWorkplaceModel? = null
    private lateinit var chatId: String
    /**
     * Replaced in onChatModelLoaded with a copy that keeps its id and phone but takes names from
     * the loaded chat.
     */
    private var singleChatContact: SingleChatContactModel? = null

    override fun onPause() {
        // Cleared on pause and set again only by setupUser when a successful messages outcome
        // arrives.
        TheApplication.instance.selectedChatId = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChatMessagingBinding.bind(view)

        adapter = ChatListMessagesAdapter { onSendingErrorReceived(it) }

        with(requireContext()) {
            // reverseLayout is true, so adapter position 0 is drawn at the bottom, and the code
            // treats position 0 as the latest message.
            val layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, true)
            binding.rvChatMessaging.layoutManager = layoutManager
            binding.rvChatMessaging.adapter = adapter

            // Observe messages & scroll to the latest one if the list is already scrolled to it
            chatListViewModel.chatMessagesEmitter.observe(viewLifecycleOwner) {
                onMessagesOutcomeReceived(layoutManager, it)
            }

            // When the list's bottom edge moves up (its visible height shrinks), scroll back to
            // position 0 after 100 ms, once the new layout has settled.
            binding.rvChatMessaging.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    binding.rvChatMessaging.postDelayed(::scrollToLatestMessage, 100)
                }
            }

            binding.imgChatBack.setSingleClickListener { onBackClicked(it) }

            TheApplication.instance.selectedChatId = null

            chatListViewModel.chatFindEmitter.observe(viewLifecycleOwner) {
                onChatModelLoaded(it)
            }

            binding.imgSentMessage.setSingleClickListener { onSendButtonClicked(it) }

            // Throws if CHAT_ID is absent; getArgs and newInstance always put it.
            chatId = requireArguments().fromArgs()
            chatWorkplace =
                requireArguments().getParcelableModel(WORKPLACE, ChatInternalWorkplaceModel::class.java)
            singleChatContact =
                requireArguments().getParcelableModel(SINGLE_CHAT, SingleChatContactModel::class.java)

            // Values are read but not used
            singleChatContact?.let {
                it.firstName
                it.lastName.let { !it.isNullOrBlank() }
            }

            chatWorkplace?.let { setupWorkplace(it) }

            // The result arrives through chatFindEmitter and is handled by onChatModelLoaded.
            chatListViewModel.tryFindChatById(singleChatContact?.id ?: chatId, chatWorkplace)

            // The watcher is attached only after the stored draft is restored, so setting that
            // text does not write it straight back to preferences.
            binding.edtSendMessage.removeTextChangedListener(textChangeListener)

            preferences.getUserStoredMessage(singleChatContact?.id ?: chatId)
                .takeIf { !it.isNullOrBlank() }?.let { messageText: String ->
                    binding.edtSendMessage.setText(messageText)
                }

            binding.edtSendMessage.addTextChangedListener(textChangeListener)

            binding.rvChatMessaging.addItemDecoration(MessageListOffsetDecorator())

            chatListViewModel.getChatMessages(singleChatContact?.id ?: chatId, singleChatContact)

            // Needed here because the watcher was not attached when the draft was set, so the
            // button state has not been computed yet.
            changeStateSendButton()

            chatListViewModel.markChatAsRead(singleChatContact?.id ?: chatId)
        }
    }

    private fun changeStateSendButton() {
        // Whitespace-only text counts as empty and keeps the send button disabled.
        if (binding.edtSendMessage.text.toString().trim().isBlank()) {
            binding.imgSentMessage.setImageResource(R.drawable.ic_send_message_disable)
            binding.imgSentMessage.disable()
        } else {
            binding.imgSentMessage.setImageResource(R.drawable.ic_send_message_enable)
            binding.imgSentMessage.enable()
        }
    }

    private fun onSendButtonClicked(view: View) {
        val messageText = binding.edtSendMessage.text.toString().trim()
        if (messageText.isNotBlank()) {
            chatListViewModel.sendMessage(singleChatContact?.id ?: chatId, messageText)
            // Clearing the field fires the text watcher, which stores an empty draft and disables
            // the button.
            binding.edtSendMessage.setText("")
        }
    }

    private fun onMessagesOutcomeReceived(
        layoutManager: GridLayoutManager,
        outcome: Outcome<ChatMessagesModelUI>
    ) {
        // Only Success and Failure are handled; any other outcome is ignored.
        if (outcome is Outcome.Success) {
            // The send bar is visible only while the chat is active.
            if (outcome.data.isActive) {
                binding.llSendMessageContainer.show()
            } else {
                binding.llSendMessageContainer.hide()
            }
            val contact = outcome.data.contact
            setupUser(
                id = contact.id,
                fullName = contact.getFullName(),
                phoneNumber = contact.phone,
                hasJobs = outcome.data.hasJobs
            )
            // Scroll list to first position if it was already scrolled to its end
            val scrollToFirst = !binding.rvChatMessaging.canScrollVertically(130)
            // The callback runs after the new list is committed, so the jump to position 0
            // includes a message that has just arrived.
            adapter.submitList(outcome.data.messages) {
                if (scrollToFirst) {
                    layoutManager.scrollToPosition(0)
                }
            }
        } else if (outcome is Outcome.Failure) {
            // A connectivity error opens a retry dialog that reloads the messages; any other error
            // is shown as a snackbar anchored to the header.
            if ((outcome.e).shouldShowNoInternetConnection()) {
                showNoInternetConnectionDialog {
                    onNoInternetRetry(it)
                }
            } else {
                outcome.e.makeSnackbarToUser(binding.clChatMessagingHeader)
            }
        }
    }

    private fun scrollToLatestMessage() {
        binding.rvChatMessaging.smoothScrollToPosition(0)
    }

    private fun onNoInternetRetry(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        chatListViewModel.getChatMessages(singleChatContact?.id ?: chatId, singleChatContact)
    }

    private fun onChatModelLoaded(it: Outcome<ChatModel?>) {
        // A failure or a null chat leaves the contact and workplace as they were.
        if (it is Outcome.Success) {
            it.data?.let { chatModel ->
                singleChatContact = SingleChatContactModel(
                    id = singleChatContact?.id ?: chatId,
                    phone = singleChatContact?.phone,
                    firstName = chatModel.user.firstName,
                    lastName = chatModel.user.lastName
                )
                setupWorkplace(chatModel.workplace)
            }
        }
    }

    private fun onBackClicked(view: View) {
        navigator().popFragment()
    }

    /**
     * The call button is always shown but works only when both a phone number and jobs exist. For
     * example, phone "555" with hasJobs false gets the disabled icon and a null listener.
     */
    private fun setupUser(id: String, fullName: String?, phoneNumber: String?, hasJobs: Boolean) {
        // Records the open chat's id; onPause and onViewCreated clear it again.
        TheApplication.instance.selectedChatId = id
        binding.txtUserNameInChat.text = fullName
        binding.imgChatCall.show()
        if (phoneNumber.isNullOrBlank() || !hasJobs) {
            binding.imgChatCall.setImageResource(R.drawable.ic_call_disabled)
            binding.imgChatCall.setOnClickListener(null)
        } else {
            binding.imgChatCall.setImageResource(R.drawable.ic_call_enabled)
            binding.imgChatCall.setSingleClickListener {
                onCallButtonClicked(
                    phoneNumber
                )
            }
        }
    }

    private fun onCallButtonClicked(phoneNumber: String) {
        call(phoneNumber)
    }

    /**
     * Reached both from the workplace argument and from the loaded chat, so the second call
     * overwrites the first.
     */
    private fun setupWorkplace(workplace: ChatInternalWorkplaceModel?) {
        if (workplace == null) {
            binding.txtUserAddressInChat.hide()
        } else {
            binding.txtUserAddressInChat.show()
            binding.txtUserAddressInChat.text = workplace.addressResponse.addressWithoutCity()
        }
        // A missing workplace or client id falls back to the default logo; otherwise Glide loads
        // the client image with a circle crop.
        workplace?.clientId?.let {
            GlideApp.with(TheApplication.instance)
                .load(ImageModel(it))
                .circleCrop()
                .into(binding.imgClientLogoInBottomSheet)
        } ?: binding.imgClientLogoInBottomSheet.setImageResource(R.drawable.ic_def_client_logo)
    }

    private fun onSendingErrorReceived(el: MessageSendingInProgressObject) {
        // Adapter callbacks for items that are not in an error state are ignored.
        if (el.isInErrorState) {
            showRepeatOrCancelDialog(el)
        }
    }

    private fun showRepeatOrCancelDialog(el: MessageSendingInProgressObject) {
        CustomDialogCreator.makeDialog(
            requireContext(),
            title = getString(R.string.dialog_msg_error_sending_title),
            positiveButton = CustomDialogCreator.ButtonData(getString(R.string.dialog_msg_resend)) {
                onResendMessageConfirmed(
                    it,
                    el
                )
            },
            negativeButton = CustomDialogCreator.ButtonData(getString(R.string.cancel)) {
                onRemoveMessageConfirmed(
                    it,
                    el
                )
            },
            message = getString(R.string.dialog_msg_error_sending_description),
        )
    }

    /**
     * Dismisses the dialog, then has the view model drop the failed item.
     */
    fun onRemoveMessageConfirmed(dialog: Dialog, el: MessageSendingInProgressObject) {
        dialog.dismiss()
        chatListViewModel.removeMessage(el)
    }

    fun onResendMessageConfirmed(dialog: Dialog, el: MessageSendingInProgressObject) {
        dialog.dismiss()
        // Passes the failed item along with its text so the view model receives the same pending
        // entry again.
        chatListViewModel.sendMessage(singleChatContact?.id ?: chatId, el.message, el)
    }

    // Stores the unsent draft message per chat
    private val textChangeListener = object : TextWatcherAdapter() {
        // Reads singleChatContact and chatId when the text changes, not when the listener is
        // created, so it always uses the current key; chatId is set before the listener is
        // attached.
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // Null, empty or whitespace-only text is stored as an empty draft.
            if (s.isNullOrBlank()) {
                preferences.setUserStoredMessages(singleChatContact?.id ?: chatId, "")
            } else {
                preferences.setUserStoredMessages(singleChatContact?.id ?: chatId, s.toString())
            }
            changeStateSendButton()
        }
    }

    companion object {
        private const val CHAT_ID = "chat_id"
        private const val WORKPLACE = "workplace"
        private const val SINGLE_CHAT = "single_chat"
        private fun Bundle.fromArgs(): String {
            return getString(CHAT_ID)!!
        }

        /**
         * Carries only the chat id, so a fragment built from it has no workplace or contact, and
         * its key is the chat id.
         */
        fun getArgs(id: String): Bundle {
            return bundleOf(CHAT_ID to id)
        }

        /**
         * Each optional model is put into the bundle only when non-null, which is why
         * onViewCreated reads both as nullable.
         */
        fun newInstance(
            id: String,
            outerData: ChatInternalWorkplaceModel? = null,
            singleChatContact: SingleChatContactModel? = null
        ): ChatMessagingListFragment {
            val fragment = ChatMessagingListFragment()
            val args = bundleOf(CHAT_ID to id)
            outerData?.let { args.putParcelable(WORKPLACE, it) }
            singleChatContact?.let { args.putParcelable(SINGLE_CHAT, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
