/*
 * Shows a review as a numeric rating plus a row of star images. setupReviewBlock fills both from
 * one ReviewModel, and click listeners are forwarded to the inner card.
 */
package cyvizo.worker.ui.view.schedule

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvizo.worker.databinding.ViewReviewBlockBinding
import cyvizo.worker.domain.models.schedule.ReviewModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

@SuppressLint("SetTextI18n")
class ReviewBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewReviewBlockBinding = ViewReviewBlockBinding.inflate(context.layoutInflater(), this, true)

    /**
     * The listener goes on the inner card through setSingleClickListener, not on this FrameLayout.
     * Passing null still installs a card listener that does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.card.setSingleClickListener { l?.onClick(it) }
    }

    fun setupReviewBlock(reviewModel: ReviewModel) {
        // The text is the review value followed by ".0", so a review of 4 reads "4.0".
        binding.txtRatingValue.text = "${reviewModel.review}.0"
        reviewModel.review.run {
            binding.imgRate1.show()
            binding.imgRate2.show()
            binding.imgRate3.show()
            binding.imgRate4.show()
            binding.imgRate5.show()
            // All stars are shown first and then hidden from the top down. A review of 3 hides
            // stars 4 and 5. Star 1 is never hidden, even for 0 or below.
            if (this < 5) binding.imgRate5.hide()
            if (this < 4) binding.imgRate4.hide()
            if (this < 3) binding.imgRate3.hide()
            if (this < 2) binding.imgRate2.hide()
        }
    }
}
