/*
 * Shows one filter tag, a card with a text label and an icon, whose text and card colours switch
 * between an active and an inactive scheme. updateActive, activate and deactivate record isActive
 * and pass a text colour pair and a background colour pair to toggleState. toggleState either
 * applies the colours at once or runs two 300 ms colour animators. Each new tag starts inactive
 * without animation, and clicks go to the card rather than to the frame.
 */
package cyvizo.worker.ui.view.filter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewTagInFilterBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewSingleBrandInFilter @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    lateinit var docGroup: DocumentGroupType
        private set

    private var isActive = false

    private val animationDuration = 300L
    /**
     * Must stay above the init block, because Kotlin runs property initialisers and init blocks in
     * textual order, so binding would still be null when updateActive touches it.
     */
    private val binding = ViewTagInFilterBinding.inflate(context.layoutInflater(), this, true)
    /**
     * The initial value skips the setter, so the label is not written until tagText is first
     * assigned.
     */
    var tagText: String = ""
        set(value) {
            binding.txtContent.text = value
            field = value
        }
    /**
     * The !! throws if the drawable cannot be resolved, and, as with tagText, this initial
     * drawable is never pushed to imgIcon.
     */
    var tagIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down)!!
        set(value) {
            binding.imgIcon.setImageDrawable(value)
            field = value
        }

    init {
        updateActive(isActive, false)
        binding.txtContent.apply {
            val newStartMargin = 4
            // The cast requires txtContent's parent in the inflated layout to be a LinearLayout;
            // any other parent throws ClassCastException during construction.
            val params = (layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = newStartMargin.dp
            }
            layoutParams = params
        }
        binding.imgIcon.show()
    }

    private fun toggleState(
        animate: Boolean, txtFromColor: Int, txtToColor: Int, bgFromColor: Int, bgToColor: Int
    ) {
        // In both branches the text ends on txtToColor and the card on bgFromColor, because the
        // background animator runs from bgToColor back to bgFromColor.
        if (!animate) {
            binding.txtContent.setTextColor(txtToColor)
            binding.cardView.setCardBackgroundColor(bgFromColor)
        } else {
            ValueAnimator.ofArgb(txtFromColor, txtToColor).apply {
                repeatCount = 0
                addUpdateListener { binding.txtContent.setTextColor(it.animatedValue as Int) }
                duration = animationDuration
            }.run(ValueAnimator::start)

            ValueAnimator.ofArgb(bgToColor, bgFromColor).apply {
                repeatCount = 0
                addUpdateListener { binding.cardView.setCardBackgroundColor(it.animatedValue as Int) }
                duration = animationDuration
            }.run(ValueAnimator::start)
        }
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        binding.cardView.setOnClickListener(clickListener)
    }

    fun activate(animate: Boolean) {
        isActive = true
        binding.cardView.setCardBackgroundColor(getContextCompatColor(R.color.colorPrimary1))
        toggleState(
            animate,
            getContextCompatColor(R.color.colorFillerSecondary),
            getContextCompatColor(R.color.colorWhiteBg),
            getContextCompatColor(R.color.colorDisplayBg),
            getContextCompatColor(R.color.colorPrimary1)
        )
    }

    fun deactivate(animate: Boolean) {
        isActive = false
        binding.cardView.setCardBackgroundColor(getContextCompatColor(R.color.colorDisplayBg))
        toggleState(
            animate,
            getContextCompatColor(R.color.colorWhiteBg),
            getContextCompatColor(R.color.colorFillerSecondary),
            getContextCompatColor(R.color.colorPrimary1),
            getContextCompatColor(R.color.colorDisplayBg)
        )
    }

    fun updateActive(active: Boolean, animate: Boolean = false) {
        isActive = active
        if (active) activate(animate)
        else deactivate(animate)
    }

}
