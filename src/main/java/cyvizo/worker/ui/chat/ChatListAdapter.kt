/*
 * Shows chat summaries in a RecyclerView list, one card per ChatModel, and reports a tap on a card
 * as the chat partner's user id through onChatClick. The companion callback diffs items when a new
 * list is submitted. Each bind fills a card from scratch: address, time, unread badge, logo, a
 * two-colour preview and an active or greyed style. It then picks one of two layouts by whether
 * the chat has a workplace address. Views are recycled, so every branch sets both its shown and
 * hidden states.
 */
package cyvizo.worker.ui.chat

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.processor.ImageModel
import cyvizo.worker.databinding.ItemChatBinding
import cyvizo.worker.domain.models.chat.chats.ChatModel
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.grayScaleDo
import cyvizo.worker.utils.extensions.grayScaleUndo
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.layoutInflater

class ChatListAdapter(
    private val userDataHolder: UserDataHolder,
    private val onChatClick: (userId: String) -> Unit,
) : ListAdapter<ChatModel, ChatListAdapter.BaseChatListViewHolder>(diffUtils) {

    class BaseChatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: BaseChatListViewHolder, position: Int) {
        val bind = ItemChatBinding.bind(holder.itemView)
        val item = getItem(position)

        val address = item.workplace?.addressResponse
        if (address == null) {
            bind.txtChatAddress.hide()
        } else {
            bind.txtChatAddress.show()
            bind.txtChatAddress.text = address.addressWithoutCity()
        }

        /**
         * Formats the last message's creation time as 24-hour hours and minutes; the same string
         * goes to both time views, and the layout step at the end decides which one is visible.
         */
        val timeStr = SimpleDateFormat("HH:mm", Locale.getDefault())
            .format(item.message.createdAt)

        bind.txtChatTime.text = timeStr
        bind.txtChatTimeInLine.text = timeStr

        /**
         * Zero unread messages gives a white card with no badge; any other count tints the card
         * and shows the number, so a count of 3 shows "3".
         */
        if (item.unreadMessagesCount == 0) {
            bind.rootCard.setCardBackgroundColor(ContextCompat.getColor(bind.root.context, R.color.white))
            bind.flNotificationsContainer.hide()
        } else {
            bind.rootCard.setCardBackgroundColor(ContextCompat.getColor(bind.root.context, R.color.newMessageCardColor))
            bind.flNotificationsContainer.show()
            bind.txtNotificationsCount.text = "${item.unreadMessagesCount}"
        }

        val clientLogoId = item.workplace?.clientId
        /**
         * Loads the client logo from the workplace's client id through the app's image model,
         * falling back to a fixed drawable when there is no workplace or id.
         */
        if (clientLogoId != null) {
            GlideApp.with(TheApplication.instance)
                .load(ImageModel(clientLogoId))
                .into(bind.imgClientLogo)
        } else {
            bind.imgClientLogo.setImageResource(R.drawable.shtemp_gig_working)
        }

        /**
         * The sender label is a fixed own-sender word when the signed-in profile's id matches the
         * message sender, otherwise the chat user's full name.
         */
        val email = if (userDataHolder.userProfile?.id == item.message.senderId) {
            "Вы"
        } else {
            item.user.fullName
        }

        bind.txtClientName.text = item.user.fullName
        val composeMessage = "$email: ${item.message.text}"

        val spannableString = SpannableString(composeMessage)
        val emailColor = if (item.isActive) {
            bind.root.getContextCompatColor(R.color.primaryColor)
        } else {
            bind.root.getContextCompatColor(R.color.disableColor)
        }

        /**
         * The first span ends at email.length + 1 so the colon after the label takes the label
         * colour: for a 3-character label it covers characters 0 through 3, the label and the
         * colon. The second span colours the rest.
         */
        spannableString.setSpan(ForegroundColorSpan(emailColor), 0, email.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        val messageColor = if (item.isActive) {
            bind.root.getContextCompatColor(R.color.colorText)
        } else {
            bind.root.getContextCompatColor(R.color.cardTextColor)
        }

        spannableString.setSpan(
            ForegroundColorSpan(messageColor),
            email.length + 1,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        bind.txtChatMessage.text = spannableString


        bind.rootCard.setOnClickListener {
            onChatClick(item.user.userId)
        }


        /**
         * Inactive chats get a greyscale logo and muted text colours; the else branch restores
         * them, since a recycled view may still carry the grey style.
         */
        if (item.isActive.not()) {
            bind.imgClientLogo.grayScaleDo()
            bind.txtChatAddress.setTextColor(bind.root.getContextCompatColor(R.color.disableColor))
            bind.txtClientName.setTextColor(bind.root.getContextCompatColor(R.color.cardTitleTextColor))
        } else {
            bind.imgClientLogo.grayScaleUndo()
            bind.txtChatAddress.setTextColor(bind.root.getContextCompatColor(R.color.cardTitleTextColor))
            bind.txtClientName.setTextColor(bind.root.getContextCompatColor(R.color.primaryColor))
        }

        /**
         * With an address, the top row holds the time and the bottom row sits flush under it.
         * Without one, the top row is hidden, the inline time is shown and the bottom row gets a
         * 16 dp top margin.
         */
        if (item.workplace?.addressResponse != null) {
            bind.clChatTop.show()
            bind.txtChatTimeInLine.hide()
            bind.txtChatTime.show()

            (bind.clChatBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
                // Assigning the params back makes the view request a new layout with the changed
                // margin.
                bind.clChatBottom.layoutParams = this
            }
        } else {
            bind.clChatTop.hide()
            bind.txtChatTimeInLine.show()
            bind.txtChatTime.hide()

            (bind.clChatBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 16.dp
                bind.clChatBottom.layoutParams = this
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatListViewHolder {
        return BaseChatListViewHolder(parent.inflateSimple(R.layout.item_chat))
    }

    private fun ViewGroup.inflateSimple(@LayoutRes id: Int): View {
        return context.layoutInflater().inflate(id, this, false)
    }

    companion object {
        /**
         * Items count as the same only when the whole models are equal, and their contents count
         * as the same when the last message ids match.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<ChatModel>() {
            override fun areItemsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
                return oldItem.message.messageId == newItem.message.messageId
            }
        }
    }
}
