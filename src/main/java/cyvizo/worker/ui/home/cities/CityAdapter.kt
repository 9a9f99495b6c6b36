/*
 * Shows a list of cities and styles each row from its CityAdapterWrapper. Primary cities are set
 * in the medium typeface and others in the regular one. The first case-insensitive match of the
 * row's query gets a background color. A check icon shows whether pickedItemBridge reports the row
 * as picked. The same callback goes into the diff callback, so a change in pick state counts as a
 * content change. Row clicks go to onTouch.
 */
package cyvizo.worker.ui.home.cities

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemViewCityBinding
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class CityAdapter(
    context: Context,
    private val pickedItemBridge: (CityAdapterWrapper) -> Boolean
) : ListAdapter<CityAdapterWrapper, CityAdapter.CityViewHolder>(
    AdapterCityDiffUtil(pickedItemBridge)
) {

    /**
     * Fonts are loaded once, when the adapter is built. The non-null assertion throws if getFont
     * returns null.
     */
    private val regularTypeface = ResourcesCompat.getFont(context, R.font.avenir_next_regular)!!
    private val mediumTypeface = ResourcesCompat.getFont(context, R.font.avenir_next_medium)!!

    val cityList = ArrayList<CityAdapterWrapper>()

    /**
     * While this is null, row clicks do nothing.
     */
    var onTouch: ((CityAdapterWrapper) -> Unit)? = null

    override fun onBindViewHolder(holder: CityAdapter.CityViewHolder, position: Int) {
        val item = getItem(position)
        val text =
            SpannableString(item.city.name)
        // The typeface span covers the whole name, from 0 to its length.
        if (item.isCityPrimary) {
            text.setSpan(
                CustomTypefaceSpan("", mediumTypeface),
                0,
                item.city.name.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            text.setSpan(
                CustomTypefaceSpan("", regularTypeface),
                0,
                item.city.name.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // A divider appears only under a primary row whose next row is not primary, and the last
        // row never has one. For example, with primary A, primary B and non-primary C, A hides its
        // divider, B shows it and C hides it.
        if (item.isCityPrimary && position != itemCount - 1) {
            if (getItem(position + 1).isCityPrimary) {
                holder.binding.divider.hide()
            } else {
                holder.binding.divider.show()
            }
        } else {
            holder.binding.divider.hide()
        }

        // The picked state is read from the callback at bind time, not stored in the item.
        if (pickedItemBridge(item)) {
            holder.binding.imgCityChecked.show()
        } else {
            holder.binding.imgCityChecked.hide()
        }

        // start stays -1 when the query is null or blank or is not found in the name. For example,
        // with the name "Berlin" and the query "ER", start is 1 and the highlight covers "er".
        val start = if (item.query.isNullOrBlank()) {
            -1
        } else {
            item.city.name.indexOf(item.query!!, 0, true)
        }
        if (start != -1) {
            val color = holder.binding.root.getContextCompatColor(R.color.cityEnableTextColor)
            text.setSpan(
                BackgroundColorSpan(color),
                start,
                start + item.query!!.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // The text is assigned only after every span has been added.
        holder.binding.txtCityName.text = text

        // The listener is replaced on each bind, so it always holds the item currently bound to
        // this holder.
        holder.binding.root.setSingleClickListener {
            onTouch?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = ItemViewCityBinding.inflate(parent.context.layoutInflater(), parent, false)
        return CityViewHolder(binding.root)
    }

    class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemViewCityBinding.bind(itemView)
    }

    companion object {

        class AdapterCityDiffUtil(
            val pickedItemBridge: (CityAdapterWrapper) -> Boolean
        ) : DiffUtil.ItemCallback<CityAdapterWrapper>() {
            /**
             * Rows are identified by city name only, so two cities with the same name count as the
             * same item.
             */
            override fun areItemsTheSame(
                oldItem: CityAdapterWrapper,
                newItem: CityAdapterWrapper
            ): Boolean = oldItem.city.name == newItem.city.name

            override fun areContentsTheSame(
                oldItem: CityAdapterWrapper,
                newItem: CityAdapterWrapper
            ): Boolean {
                // Compares name, query and pick state. isCityPrimary is also part of the
                // comparison.
                return oldItem.city.name == newItem.city.name &&
                        oldItem.isCityPrimary == newItem.isCityPrimary &&
                        oldItem.query == newItem.query &&
                        pickedItemBridge(oldItem) == pickedItemBridge(newItem)
            }
        }

    }
}
