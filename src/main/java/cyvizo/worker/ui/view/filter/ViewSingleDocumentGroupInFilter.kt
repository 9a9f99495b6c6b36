/*
 * Shows one document group as a filter tag. withText stores the group, shows its UI name and
 * paints the card in the unselected tag colour, then returns the view so calls can be chained.
 * updateActive, activate and deactivate set the public isActive flag and pass colour pairs to
 * toggleState, which applies them directly or animates them over 300 ms. setClickListener reports
 * the group and this view to a callback, while setOnClickListener forwards a plain listener to the
 * card.
 */
package cyvizo.worker.ui.view.filter

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewTagInFilterBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class ViewSingleDocumentGroupInFilter @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Only withText sets this, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var docGroup: DocumentGroupType
        private set

    var isActive = false

    private val animationDuration = 300L
    private val binding = ViewTagInFilterBinding.inflate(context.layoutInflater(), this, true)

    init {
        // isActive is still false, so each tag starts in the inactive scheme without animation;
        // this needs binding, which is declared above.
        updateActive(isActive)
    }

    private fun toggleState(
        animate: Boolean, txtFromColor: Int, txtToColor: Int, bgFromColor: Int, bgToColor: Int
    ) {
        if (!animate) {
            binding.txtContent.setTextColor(txtToColor)
            binding.cardView.setCardBackgroundColor(bgFromColor)
        } else {
            ValueAnimator.ofArgb(txtFromColor, txtToColor).apply {
                repeatCount = 0
                addUpdateListener { binding.txtContent.setTextColor(it.animatedValue as Int) }
                duration = animationDuration
            }.run(ValueAnimator::start)

            // The card animates from bgToColor back to bgFromColor and finishes on bgFromColor,
            // the same colour the non-animated branch sets.
            ValueAnimator.ofArgb(bgToColor, bgFromColor).apply {
                repeatCount = 0
                addUpdateListener { binding.cardView.setCardBackgroundColor(it.animatedValue as Int) }
                duration = animationDuration
            }.run(ValueAnimator::start)
        }
    }

    private fun unselectedColor(): Int {
        return context.getContextCompatColor(R.color.colorTagUnselected)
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

    fun setClickListener(docGroup: DocumentGroupType, onClick: (DocumentGroupType, ViewSingleDocumentGroupInFilter) -> Unit) {
        // The lambda captures the docGroup argument, not the property, so later withText calls do
        // not change what the callback reports.
        binding.cardView.setSingleClickListener { onClick.invoke(docGroup, this) }
    }

    fun updateActive(active: Boolean, animate: Boolean = false) {
        isActive = active
        if (active) activate(animate)
        else deactivate(animate)
    }

    fun withText(docGroup: DocumentGroupType): ViewSingleDocumentGroupInFilter {
        this.docGroup = docGroup
        // This overwrites the background set by init whatever isActive is, while the text keeps
        // its last toggleState colour.
        binding.cardView.setCardBackgroundColor(unselectedColor())
        binding.txtContent.text = docGroup.toUIName()
        return this
    }

}
