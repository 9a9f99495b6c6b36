/*
 * Builds a titled block of document tiles inside a flex box, with a filled/total counter and, for
 * medical groups, an expandable header link. Call setScreenWidth before addSingleDocView, because
 * each tile's size comes from the width computed there. setBlockName picks the link's visibility
 * from the group type. setDescriptionClickListenerForMedical then fills that link with a clickable
 * span. The counter text and its color are set separately, by updateCount and updateErrorState.
 */
package cyvizo.worker.ui.view.home

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewDocumentUploadableBlockBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

@Suppress("MaxLineLength")
class ViewDocumentsBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewDocumentUploadableBlockBinding.inflate(context.layoutInflater(), this, true)
    /**
     * These fields keep the last values passed to updateCount, and clear leaves them unchanged.
     */
    private var totalCount = 0
    private var filledCount = 0
    /**
     * Tile edge length in pixels. It stays 0 until setScreenWidth runs, so tiles added before that
     * call get zero width and height.
     */
    private var sizeOfSingleObject = 0

    fun addSingleDocView(): ViewSingleDocumentInDocuments {
        val view = ViewSingleDocumentInDocuments(context)
        view.imageSize = sizeOfSingleObject
        binding.flexBox.addView(
            view,
            ViewGroup.MarginLayoutParams(sizeOfSingleObject, sizeOfSingleObject).apply {
                // The apply block runs before addView, so childCount does not yet include the new
                // tile. The first two tiles get no top margin, and every later tile gets 8 dp.
                if (binding.flexBox.childCount >= 2) {
                    topMargin = 8.dp
                }
            }
        )
        return view
    }

    fun clear() {
        // Removes only the tiles; the counter, the name and the header link keep their state.
        binding.flexBox.removeAllViews()
    }

    fun setBlockName(documentGroupType: DocumentGroupType, name: String) {
        setViewTypeGroup(documentGroupType)
        binding.txtDocumentBlockName.text = name
    }

    fun setDescriptionClickListenerForMedical(func: () -> Unit) {
        // Passes the template text, the "$" marker and one link with no underline to
        // Link.composeLinksSpannableText. Tapping the link calls func.
        val context = binding.expandGroupLink.context
        val medicalDocuments = context.getString(R.string.documents_list_medical)
        val expandableLinks = context.getString(R.string.documents_blocks_medical_link)
        val linkColor = binding.expandGroupLink.getContextCompatColor(R.color.colorText)
        val spannableString = Link.composeLinksSpannableText(
            medicalDocuments,
            "\$",
            listOf(
                Link(
                    text = expandableLinks,
                    color = linkColor,
                    clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            func()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }
                )
            )
        )
        binding.expandGroupLink.messageText = spannableString
        binding.expandGroupLink.show()
    }

    private fun setViewTypeGroup(group: DocumentGroupType) {
        // Hiding first means the PASSPORT, DRIVE and else branches all end hidden, even if an
        // earlier call showed the link.
        binding.expandGroupLink.hide()
        when (group) {
            DocumentGroupType.PASSPORT -> binding.expandGroupLink.hide()
            DocumentGroupType.MEDICAL -> {
                binding.expandGroupLink.headerText = context.getString(R.string.documents_header)
                binding.expandGroupLink.show()
            }
            DocumentGroupType.DRIVE -> binding.expandGroupLink.hide()
            else -> {}
        }
    }

    fun setScreenWidth(screenWidth: Int) {
        val gridMarginDefault = resources.getDimensionPixelSize(R.dimen.grid_margin_default)
        val buttonMarginDefault = resources.getDimensionPixelSize(R.dimen.button_margin_default)
        // Half the screen, minus two button margins and one grid margin. For example, a 1080 px
        // width with 16 px for each margin gives 540 - 32 - 16 = 492 px.
        sizeOfSingleObject = (screenWidth / 2) - (2 * buttonMarginDefault) - gridMarginDefault
    }

    fun updateCount(filledCount: Int, totalCount: Int) {
        this.filledCount = filledCount
        this.totalCount = totalCount
        // Shown as "2/5" for 2 filled out of 5.
        binding.txtDocumentBlockCount.text = "$filledCount/$totalCount"
    }

    fun updateErrorState(isError: Boolean) {
        val color = context.getContextCompatColor(
            when {
                isError -> R.color.colorDestructiveText
                else -> R.color.quickText
            }
        )
        binding.txtDocumentBlockCount.setTextColor(color)
    }
}
