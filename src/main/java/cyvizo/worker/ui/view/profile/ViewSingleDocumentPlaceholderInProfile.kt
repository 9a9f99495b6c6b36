/*
 * Shows an empty slot for a document group. The label comes from setDocGroup (the group's UI name)
 * or setText, whichever runs last, and clicks on btnDocument are forwarded with this view as the
 * source.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import cyvizo.worker.databinding.ViewSingleDocumentPlaceholderInProfileBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class ViewSingleDocumentPlaceholderInProfile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewSingleDocumentPlaceholderInProfileBinding.inflate(context.layoutInflater(), this, true)

    fun setDocGroup(docGroup: DocumentGroupType) {
        binding.txtDocName.text = docGroup.toUIName()
    }

    /**
     * A null listener still installs a handler on btnDocument that does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.btnDocument.setSingleClickListener {
            l?.onClick(this)
        }
    }

    fun setText(text: String) {
        binding.txtDocName.text = text
    }
}
