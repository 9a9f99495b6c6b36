/*
 * Feeds address suggestions to an autocomplete text view. Callers push results through setData,
 * which replaces the backing list and notifies the view. getView then inflates one row per
 * position showing that model's address text. The filter does no matching of its own and returns
 * the whole current list for any typed text, so the suggestions are whatever setData last
 * supplied. Picking one puts its address string into the field.
 */
package cyvizo.worker.ui.filter.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import cyvizo.worker.databinding.ItemAddressSuggestionBinding
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.utils.extensions.layoutInflater

/**
 * This class represents simple adapter of addresses in search autocomplete TextView
 */
class AddressAdapter(private val context: Context) :
    BaseAdapter(), Filterable {
    private val datasource = ArrayList<GeoDataNewModel>()

    override fun getCount(): Int {
        return datasource.size
    }

    override fun getItem(position: Int): GeoDataNewModel {
        return datasource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater =
            ItemAddressSuggestionBinding.inflate(context.layoutInflater(), parent, false)
        layoutInflater.txtAddressLineSuggestion.text = datasource[position].addressToString()
        return layoutInflater.root
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Returns the picked model's address string, or empty text when the value is null or
             * not a GeoDataNewModel.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                resultValue?.let {
                    (it as? GeoDataNewModel)?.addressToString()?.let { address -> return address }
                }
                return ""
            }

            /**
             * The constraint is ignored and the count equals the list size, so three stored
             * addresses give a count of 3 for any query.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                filterResults.values = datasource
                filterResults.count = datasource.size
                return filterResults
            }

            override fun publishResults(contraint: CharSequence?, filterResults: FilterResults?) {}
        }
    }

    fun setData(data: List<GeoDataNewModel>) {
        datasource.clear()
        datasource.addAll(data)
        notifyDataSetChanged()
    }
}
