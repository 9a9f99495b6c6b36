/*
 * Renders one document group as a profile card. update takes the group, its uploaded pages and a
 * DocumentUtils helper, and works out a display number, an expiration date and an
 * uploaded-of-required count. It then asks DocumentUtils for the group state, which picks the card
 * style (error, waiting or success) and the count colour. setDocNumberAndExpire fills the text
 * fields last, and clicks are routed through the inner card.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout

import java.util.Date
import java.util.TimeZone

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewSingleDocumentInProfileBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class ViewSingleDocumentInProfile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the card layout becomes this FrameLayout's child at
     * construction.
     */
    private val binding = ViewSingleDocumentInProfileBinding.inflate(context.layoutInflater(), this, true)
    private var docGroup: DocumentGroupType? = null

    companion object {
        /**
         * MASK is five characters, the same as VISIBLE_NUMBER_START_INDEX, so masking replaces the
         * first five characters and keeps the total length.
         */
        private const val MASK = "**** "
        private const val VISIBLE_NUMBER_START_INDEX = 5
    }

    fun update(
        docGroup: DocumentGroupType,
        documents: List<DocumentPageModel>,
        documentUtils: DocumentUtils
    ) {
        this.docGroup = docGroup
        binding.txtDocName.text = docGroup.toUIName()

        val countOfUploadedDocuments = documents.size
        // Passport numbers show only the part after the series
        val number = documents.firstOrNull { !it.docNumber.isNullOrEmpty() }?.docNumber?.let { number ->
            if (number.isNotBlank()) {
                // Only the first page with a non-empty number is used; if that number is
                // whitespace only, the result is null even when a later page has a real one.
                // Example: "1234 567890" (length 11) becomes "**** 567890", while shorter passport
                // numbers and other groups show unchanged.
                if (docGroup == DocumentGroupType.PASSPORT && number.length >= 11) {
                    MASK + number.substring(VISIBLE_NUMBER_START_INDEX)
                } else {
                    number
                }
            } else {
                null
            }
        }

        // Only the first page carrying an expiration counts; later pages' dates are ignored.
        val expireDE = documents.firstOrNull { it.expiration != null }

        // This is a plain Int, so it is never null here and the count always reads like "2/3".
        val allRequiredDocuments = documentUtils.getPagesForDocumentGroupType(docGroup).size
        val documentGroupState: DocumentUtils.DocumentState =
            documentUtils.getGroupTypeState(docGroup, documents)

        when (documentGroupState) {
            // REJECTED and EXPIRED share the error look and pass isError true, which switches the
            // count colour to orangeE20.
            DocumentUtils.DocumentState.REJECTED -> {
                setError()
                setDocNumberAndExpire(true, countOfUploadedDocuments, allRequiredDocuments, number, expireDE?.expiration)
            }
            DocumentUtils.DocumentState.EXPIRED -> {
                setError()
                setDocNumberAndExpire(true, countOfUploadedDocuments, allRequiredDocuments, number, expireDE?.expiration)
            }
            DocumentUtils.DocumentState.WAITING -> {
                setWaiting()
                setDocNumberAndExpire(false, countOfUploadedDocuments, allRequiredDocuments, number, expireDE?.expiration)
            }
            DocumentUtils.DocumentState.APPROVED -> {
                setSuccess(true)
                setDocNumberAndExpire(false, countOfUploadedDocuments, allRequiredDocuments, number, expireDE?.expiration)
            }
            DocumentUtils.DocumentState.NOT_ALL_ADDED -> {
                setSuccess(false)
                setDocNumberAndExpire(false, countOfUploadedDocuments, allRequiredDocuments, number, expireDE?.expiration)
            }
        }
    }

    /**
     * A null number or expire hides its text view, so text from an earlier update does not linger.
     */
    private fun setDocNumberAndExpire(
        isError: Boolean, countOfUploadedDocuments: Int, allRequiredDocuments: Int?,
        number: String?, expire: Date?
    ) {
        val documentCount =
            allRequiredDocuments?.let { "$countOfUploadedDocuments/$allRequiredDocuments" }
                ?: countOfUploadedDocuments.toString()
        val cnt: SpannableString = SpannableString(documentCount)
        val orange = context.getContextCompatColor(if (isError) R.color.orangeE20 else R.color.orange7B0)

        // The span covers only the uploaded count's digits: for "12/15" it colours "12" (length 2)
        // and leaves "/15" in the default colour.
        cnt.setSpan(ForegroundColorSpan(orange), 0, countOfUploadedDocuments.toString().length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.txtDocumentCount.text = cnt

        number?.let {
            binding.txtDocumentNumber.text = it
            binding.txtDocumentNumber.show()
        } ?: binding.txtDocumentNumber.hide()

        expire?.let {
            // Formatted as dd.MM.yyyy in the Europe/Moscow zone rather than the device zone, then
            // placed into the profile_passport_issued_at_title string.
            val sdf = TimeZonedDateFormat("dd.MM.yyyy", TimeZone.getTimeZone("Europe/Moscow"))
            binding.txtDocumentExpiredAt.text =
                context.getString(R.string.profile_passport_issued_at_title, sdf.format(it))
            binding.txtDocumentExpiredAt.show()
        } ?: binding.txtDocumentExpiredAt.hide()
    }

    /**
     * Each style setter sets the background, icon and stroke together, so a later update fully
     * replaces the previous state's look. Only the success style draws the 1dp outline.
     */
    private fun setError() {
        binding.rootCard.setCardBackgroundColor(context.getContextCompatColor(R.color.orangeFEF))
        binding.imgDocumentState.setImageResource(R.drawable.ic_error)
        binding.rootCard.strokeWidth = 0
    }

    private fun setWaiting() {
        binding.rootCard.setCardBackgroundColor(context.getContextCompatColor(R.color.yellowFE0))
        binding.imgDocumentState.setImageResource(R.drawable.ic_waiting)
        binding.rootCard.strokeWidth = 0
    }

    private fun setSuccess(verified: Boolean) {
        binding.rootCard.setCardBackgroundColor(context.getContextCompatColor(R.color.white))
        if (verified) {
            binding.imgDocumentState.setImageResource(R.drawable.ic_checked)
        } else {
            binding.imgDocumentState.setImageDrawable(null)
        }
        binding.rootCard.strokeWidth = 1.dp
    }

    /**
     * Clicks land on rootCard through setSingleClickListener, but the caller's listener receives
     * this view as the source. Passing null still installs a handler, which then does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.rootCard.setSingleClickListener {
            l?.onClick(this)
        }
    }
}
