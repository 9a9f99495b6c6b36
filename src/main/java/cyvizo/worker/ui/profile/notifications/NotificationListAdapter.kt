/*
 * Shows NotificationModel items in a RecyclerView through ListAdapter, which diffs submitted lists
 * using id for identity and equality for content. Each bind styles a row from its model: greyed
 * text for deleted items, a shorter layout when the title is blank, a relative or dd.MM date, and
 * no visible divider under the last row. Tapping a row's card passes its model to the onClick
 * callback given at construction.
 */
package cyvizo.worker.ui.profile.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.util.TimeZone
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemNotificationInListBinding
import cyvizo.worker.domain.models.profile.NotificationModel
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.invisible
import cyvizo.worker.utils.extensions.isToday
import cyvizo.worker.utils.extensions.isTomorrow
import cyvizo.worker.utils.extensions.removeLinks
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class NotificationListAdapter(private val onClick: (model: NotificationModel) -> Unit) :
    ListAdapter<NotificationModel, NotificationListAdapter.NotificationsViewHolder>(diffUtils) {

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        // The binding is recreated from the holder's root view on every bind instead of being
        // stored in the holder; bind only looks up the existing child views.
        val binding = ItemNotificationInListBinding.bind(holder.itemView)
        val item = getItem(position)

        with(binding) {
            // Both branches set the colours and marker explicitly, because a recycled row keeps
            // the styling of the item it showed before.
            if (item.deleted) {
                imgIsNotificationUnread.hide()
                txtNotificationText.setTextColor(
                    root.getContextCompatColor(
                        (R.color.disabledMain)
                    )
                )
                txtNotificationTitle.setTextColor(root.getContextCompatColor(R.color.disabledMain))
            } else {
                imgIsNotificationUnread.show()
                txtNotificationText.setTextColor(root.getContextCompatColor(R.color.textColor80))
                txtNotificationTitle.setTextColor(root.getContextCompatColor(R.color.textColor80))
            }

            // With no title, the body text moves into the title view and the body and open icon
            // are hidden. The divider margin becomes 24 dp here and 16 dp otherwise, and both
            // branches assign it so a recycled row never keeps the other case's margin.
            if (item.title.isNullOrBlank()) {
                txtNotificationTitle.text = item.text.removeLinks()
                txtNotificationText.hide()
                imgOpenNotification.hide()
                (divider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 24.dp
                }.run {
                    divider.layoutParams = this
                }
            } else {
                txtNotificationTitle.text = item.title
                txtNotificationText.show()
                imgOpenNotification.show()
                txtNotificationText.text = item.text.removeLinks()
                (divider.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 16.dp
                }.run {
                    divider.layoutParams = this
                }
            }

            val notificationDate = item.createdAt
            if (notificationDate == null) {
                txtNotificationDate.hide()
            } else {
                txtNotificationDate.show()

                // A date falling today shows the today string, one falling tomorrow shows the
                // tomorrow string, and any other date shows day and month, such as 05.03,
                // formatted in the Europe/Moscow zone.
                when {
                    notificationDate.isToday() -> {
                        txtNotificationDate.setText(R.string.today)
                    }

                    notificationDate.isTomorrow() -> {
                        txtNotificationDate.setText(R.string.tomorrow)
                    }

                    else -> {
                        val formatter: DateFormat =
                            TimeZonedDateFormat("dd.MM", TimeZone.getTimeZone("Europe/Moscow"))
                        txtNotificationDate.text = formatter.format(notificationDate)
                    }
                }
            }

            // The last row's divider is made invisible rather than gone, so the row keeps the same
            // height as the others.
            if (position == itemCount - 1) divider.invisible() else divider.show()

            cardView.setSingleClickListener {
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val binding = ItemNotificationInListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationsViewHolder(binding.root)
    }

    class NotificationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * id decides whether two entries are the same notification, and full equality decides
         * whether that row must be rebound.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<NotificationModel>() {
            override fun areContentsTheSame(
                oldItem: NotificationModel,
                newItem: NotificationModel
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: NotificationModel, newItem: NotificationModel
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
