/*
 * A card-style view for one document in a job, inflated into this FrameLayout, that colours itself
 * by the document's state. Callers fill it through withData, which sets the name text, stores the
 * document type and then applies changeState. changeState can also be called alone later to
 * recolour the card. setNotClickable turns off click and focus on the inner card.
 */
package cyvizo.worker.ui.view.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewJobsSingleDocumentBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.utils.DocumentUtils.DocumentState
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

@StabilityInferred(parameters = 0)
class ViewSingleDocumentInJob @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding: ViewJobsSingleDocumentBinding =
        ViewJobsSingleDocumentBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Unset until withData runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var docType: DocumentGroupType
        private set


    fun changeState(state: DocumentState) {
        when (state) {
            // WAITING gets the same styling as APPROVED: green card, white text and the approval
            // icon shown.
            DocumentState.APPROVED, DocumentState.WAITING -> {
                binding.rootViewJobDate.setCardBackgroundColor(context.getContextCompatColor(R.color.colorGreen))
                binding.txtDocumentName.setTextColor(Color.WHITE)
                binding.imgDocumentApproved.show()
            }
            // The icon is hidden here and in the red branch so that a card recoloured from an
            // approved state does not keep showing it.
            DocumentState.NOT_ALL_ADDED -> {
                binding.rootViewJobDate.setCardBackgroundColor(context.getContextCompatColor(R.color.colorRedLight))
                binding.txtDocumentName.setTextColor(context.getContextCompatColor(R.color.colorWhite))
                binding.imgDocumentApproved.hide()
            }
            DocumentState.REJECTED, DocumentState.EXPIRED -> {
                binding.rootViewJobDate.setCardBackgroundColor(context.getContextCompatColor(R.color.colorRed))
                binding.txtDocumentName.setTextColor(context.getContextCompatColor(R.color.colorWhite))
                binding.imgDocumentApproved.hide()
            }
        }
    }


    /**
     * Only the inner card is changed; the FrameLayout itself keeps its own click and focus
     * settings.
     */
    fun setNotClickable() {
        binding.rootViewJobDate.apply {
            isClickable = false
            isFocusableInTouchMode = false
            isFocusable = false
        }
    }

    /**
     * The name and state are set on each call, so the same view can be refilled for another
     * document.
     */
    fun withData(docType: DocumentGroupType, docName: String, state: DocumentState) {
        binding.txtDocumentName.text = docName
        this.docType = docType
        changeState(state)
    }

}
