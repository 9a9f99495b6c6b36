/*
 * Renders a list of documents that the user must accept, one row each: the document name in a
 * clickable, partly coloured label with a checkbox and a divider under it. ListAdapter diffs each
 * new list with diffUtils and calls onBindViewHolder, which hands the row's model to
 * ViewHolder.bind. The two constructor callbacks pass the row's model back to the caller, and the
 * adapter keeps no checked state of its own. The checkbox state always comes from model.status, so
 * the caller must submit updated models for a change to persist.
 */
package cyvizo.worker.ui.home.jobs.reservation

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemCheckboxReserveDocumentBinding
import cyvizo.worker.domain.models.job.ReserveDocumentModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class DocumentCheckboxAdapter(
    private val onTouched: (item: ReserveDocumentModel) -> Unit,
    private val onCheckboxChanged: (item: ReserveDocumentModel) -> Unit,
) : ListAdapter<ReserveDocumentModel, DocumentCheckboxAdapter.ViewHolder>(diffUtils) {

    companion object {
        /**
         * Put before every title; bind() colours only the text after this prefix's trailing space.
         */
        const val PREFIX_DOCUMENT = "Принимаю "

        /**
         * Rows are matched by id, so a model whose id stays the same but whose fields change is
         * redrawn in place rather than removed and re-added.
         */
        val diffUtils = object : DiffUtil.ItemCallback<ReserveDocumentModel>() {

            override fun areItemsTheSame(
                oldItem: ReserveDocumentModel,
                newItem: ReserveDocumentModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ReserveDocumentModel,
                newItem: ReserveDocumentModel
            ): Boolean {
                // Uses the model's equals, so any field counted by equals, status included,
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = ItemCheckboxReserveDocumentBinding.inflate(
            parent.context.layoutInflater(),
            parent,
            false
        ).root
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemCheckboxReserveDocumentBinding.bind(itemView)

        /**
         * Rebuilds the label, listeners and checkbox state on every bind, because a recycled
         * holder still carries the previous row's values.
         */
        fun bind(model: ReserveDocumentModel) = binding.apply {
            val title = PREFIX_DOCUMENT + model.title
            val styledTitle = SpannableString(title)
            val color = ContextCompat.getColor(
                textDocumentName.context,
                R.color.bright_turquoise_20f0ea
            )
            // Highlight everything after the prefix
            styledTitle.setSpan(
                ForegroundColorSpan(color),
                title.indexOf(" ", 0, false) + 1, styledTitle.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            textDocumentName.text = styledTitle
            textDocumentName.setOnClickListener {
                onTouched.invoke(model)
            }
            checkboxClientRules.apply {
                // The listener is removed before isChecked is set, so restoring model.status on a
                // recycled view does not fire onCheckboxChanged for this row or the previous one.
                setOnCheckedChangeListener(null)
                isChecked = model.status
                // Only the model is passed, not the new isChecked value, so the caller has to work
                // out the toggled state itself.
                setOnCheckedChangeListener { _, isChecked -> onCheckboxChanged.invoke(model) }
            }

            // Hides the divider only under the last row; rows already bound are not rebound when
            // only itemCount changes.
            if (position == itemCount - 1) dividerDocs.hide() else dividerDocs.show()
        }
    }
}
