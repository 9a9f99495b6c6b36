/*
 * Shows TagModel entries as a horizontal row of ViewTag chips. onCreateViewHolder builds each chip
 * in code with no inflated layout. bind copies the text and colours onto the chip and applies
 * layout params shared by all chips, which sets a 4dp end margin. submitList compares the new list
 * with the old one through diffUtils.
 */
package cyvizo.worker.ui.home.map.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cyvizo.worker.domain.models.job.TagModel
import cyvizo.worker.ui.view.ViewTag
import cyvizo.worker.utils.extensions.dp

class TagAdapter : ListAdapter<TagModel, TagAdapter.TagViewHolder>(diffUtils) {

    /**
     * A single LayoutParams instance is shared by every chip this adapter creates.
     */
    private val defaultParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        marginEnd = 4.dp
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(ViewTag(
            parent.context
        ), defaultParams)

    class TagViewHolder(
        private val tagView: ViewTag,
        private val defaultParams: LinearLayout.LayoutParams
    ) : RecyclerView.ViewHolder(tagView) {

        fun bind(data: TagModel) {
            tagView.tagText = data.tagText
            tagView.tagTextColor = data.tagTextColor
            tagView.tagBackgroundColor = data.tagBackgroundColor
            // The layout params are reapplied on each bind, so every chip has the 4dp end margin.
            tagView.layoutParams = defaultParams
        }
    }

    companion object {

        /**
         * Both checks use full equality. A tag whose text or colour changes is therefore treated
         * as a removed item plus a new one, not as an update of the same item.
         */
        val diffUtils: DiffUtil.ItemCallback<TagModel> =
            object : DiffUtil.ItemCallback<TagModel>() {
                override fun areItemsTheSame(oldItem: TagModel, newItem: TagModel): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: TagModel, newItem: TagModel): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
