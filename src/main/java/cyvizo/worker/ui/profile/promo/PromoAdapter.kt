/*
 * Shows a list of promo cards in a RecyclerView and reports taps on them. The adapter inflates the
 * item layout for each holder and hands every holder the same click callback. bind reads a
 * PromoModel and sets the background, the title, and either an emoji or an icon. On a tap it
 * vibrates and passes the model's click intent to that callback. New lists are diffed by
 * ListAdapter through the callback held in the companion.
 */
package cyvizo.worker.ui.profile.promo

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.databinding.ItemPromoBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.vibrate

class PromoAdapter(
    private val onItemClick: (OnPromoClickIntent) -> Unit,
) : ListAdapter<PromoModel, PromoAdapter.PromoViewHolder>(diffUtils) {

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val inflater = parent.context.layoutInflater()
        val binding = ItemPromoBinding.inflate(inflater, parent, false)
        return PromoViewHolder(binding.root, onItemClick)
    }

    class PromoViewHolder(
        itemView: View,
        private val onItemClick: (OnPromoClickIntent) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: PromoModel) {
            // The binding is recreated from the item view on every bind, so the holder stores
            // none.
            val binding = ItemPromoBinding.bind(itemView)
            val context = itemView.context

            // Set background
            binding.cvInsideBackground.setBackgroundResource(data.background)
            // The listener is set again on each bind, so a recycled holder sends the intent of the
            // model it currently shows.
            binding.cvInsideBackground.setOnClickListener {
                context.vibrate()
                onItemClick.invoke(data.onClickIntent)
            }

            // Set title
            binding.txtPromoTitle.text = context.getString(data.title)

            // The emoji wins: when both are set only the emoji shows, and with neither set both
            // views are hidden.
            when {
                data.emoji != null -> {
                    binding.txtPromoEmoji.text = context.getString(data.emoji)
                    binding.txtPromoEmoji.show()
                    binding.txtPromoIcon.hide()
                }

                data.icon != null -> {
                    binding.txtPromoIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, data.icon),
                    )
                    binding.txtPromoIcon.show()
                    binding.txtPromoEmoji.hide()
                }

                else -> {
                    binding.txtPromoEmoji.hide()
                    binding.txtPromoIcon.hide()
                }
            }
        }
    }

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<PromoModel>() {
            // Items count as the same only when every property is equal; their contents are then
            // compared by title alone.
            override fun areItemsTheSame(
                oldItem: PromoModel,
                newItem: PromoModel,
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: PromoModel,
                newItem: PromoModel,
            ) = oldItem.title == newItem.title
        }
    }
}
