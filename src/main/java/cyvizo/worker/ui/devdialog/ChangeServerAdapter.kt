/*
 * Lists server options as radio rows with exactly one choice checked. A tap on either the row or
 * its radio button stores that item in selected and reports it through onClick. It then rebinds
 * every row so that only the row matching selected stays checked.
 */
package cyvizo.worker.ui.devdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.data.core.network.client.ServerType
import cyvizo.worker.databinding.ItemServerBinding

class ChangeServerAdapter(
    selected: ServerType,
    private val onClick: (ServerType) -> Unit
) :
    ListAdapter<ServerType, ChangeServerAdapter.ServerViewHolder>(diffUtils) {

    var selected: ServerType = selected

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val binding = ItemServerBinding.bind(holder.itemView)
        val item = getItem(position)
        binding.llButton.id = ServerType.getId(item)

        binding.radioServer.text = "${item.name}: ${item.domain}"

        binding.llButton.setOnClickListener {
            onServerClick(item)
        }

        binding.radioServer.setOnClickListener {
            onServerClick(item)
        }

        // This is set on every bind, because a recycled view would otherwise keep the check state
        // of the row it showed before.
        binding.radioServer.isChecked = selected == item
    }

    private fun onServerClick(item: ServerType) {
        selected = item
        onClick(item)
        // A full refresh is needed because the row that was checked before must be unchecked too.
        // The list itself has not changed, so DiffUtil would rebind nothing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val binding = ItemServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServerViewHolder(binding.root)
    }

    class ServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<ServerType>() {
            override fun areItemsTheSame(
                oldItem: ServerType,
                newItem: ServerType
            ): Boolean = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: ServerType,
                newItem: ServerType
            ): Boolean = oldItem == newItem
        }
    }
}
