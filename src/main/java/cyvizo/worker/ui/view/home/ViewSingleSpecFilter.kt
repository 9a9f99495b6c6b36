/*
 * A selectable chip that shows a spec name, switches between an active and an inactive colour
 * scheme, and can show a cancel icon. Callers fill it through withData, which stores the model,
 * wires the optional cancel callback and sets the label. They then drive its look with activate
 * and deactivate. Both set isActive and go through toggleState, which can animate the colour
 * change over animationDuration.
 */
package cyvizo.worker.ui.view.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvizo.worker.databinding.ViewHomeScreenSpecSingleBinding
import cyvizo.worker.ui.onboarding.model.CustomSpec
import cyvizo.worker.ui.onboarding.model.ISpecModel
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewSingleSpecFilter @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attributes, defStyle) {

    companion object {
        /**
         * Longest CustomSpec label kept before it is truncated in withData.
         */
        private const val MAX_LENGTH = 35
    }

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child.
     */
    private val binding: ViewHomeScreenSpecSingleBinding = ViewHomeScreenSpecSingleBinding.inflate(context.layoutInflater(), this, true)
    /**
     * Set only by withData; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var specModel: ISpecModel

    /**
     * Written by activate and deactivate; assigning it directly leaves the colours unchanged.
     */
    var isActive = false

    /**
     * While true, taps on the cancel icon are ignored; the chip's own click listener is not
     * affected.
     */
    var disablePick = false

    private val animationDuration: Long = 300

    /**
     * isActive is still false here, so construction always applies the inactive colours without
     * animation.
     */
    init {
        if (!isActive) {
            deactivate(animate = false)
        } else {
            activate(animate = false)
        }
    }

    /**
     * Both branches end with the text in outTextColor and the card background in
     * inBackgroundColor. The animated branch fades the text from inTextColor and the background
     * from outBackgroundColor, each as a single run of animationDuration ms.
     */
    private fun toggleState(animate: Boolean, inTextColor: Int, outTextColor: Int, inBackgroundColor: Int, outBackgroundColor: Int) {
        if (!animate) {
            binding.txtSpecName.setTextColor(outTextColor)
            binding.rootView.setCardBackgroundColor(inBackgroundColor)
        } else {
            ValueAnimator.ofArgb(inTextColor, outTextColor).also { valueAnimator ->
                valueAnimator.repeatCount = 0
                valueAnimator.addUpdateListener { animator ->
                    binding.txtSpecName.setTextColor(animator.animatedValue as Int)
                }

                valueAnimator.duration = animationDuration
                valueAnimator.start()
            }

            ValueAnimator.ofArgb(outBackgroundColor, inBackgroundColor).also { valueAnimator ->
                valueAnimator.repeatCount = 0
                valueAnimator.addUpdateListener { animator ->
                    binding.rootView.setCardBackgroundColor(animator.animatedValue as Int)
                }

                valueAnimator.duration = animationDuration
                valueAnimator.start()
            }
        }
    }

    /**
     * Final state: the text takes the second colour and the card takes the third; the other two
     * are only animation start points.
     */
    fun activate(animate: Boolean) {
        isActive = true
        toggleState(
            animate,
            getContextCompatColor(2131099763),
            getContextCompatColor(2131100934),
            getContextCompatColor(2131099762),
            getContextCompatColor(2131099861),
        )
    }

    /**
     * Passes the same colour ids as activate, with each pair swapped, so the two states mirror
     * each other.
     */
    fun deactivate(animate: Boolean) {
        isActive = false
        toggleState(
            animate,
            getContextCompatColor(2131100934),
            getContextCompatColor(2131099763),
            getContextCompatColor(2131099861),
            getContextCompatColor(2131099762),
        )
    }

    /**
     * The listener is also set on the inner card, so taps that land on the card reach the same
     * handler.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)

        binding.rootView.setOnClickListener(listener)
    }

    interface ISpecCancelListener {
        fun onCancel(spec: ISpecModel)
    }

    /**
     * Returns this, so the call can be chained right after construction.
     */
    fun withData(
        spec: ISpecModel,
        cancelListener: ISpecCancelListener? = null,
    ): ViewSingleSpecFilter {
        this.specModel = spec

        // With a listener, the card gets a 42f corner radius and a visible cancel icon that
        // reports this spec. Without one, the icon is hidden.
        cancelListener?.let { listener ->
            binding.rootView.setRadius(42f)
            binding.imgCancelSpec.show()
            binding.imgCancelSpec.setOnClickListener {
                if (!disablePick) {
                    listener.onCancel(spec)
                }
            }
        } ?: kotlin.run {
            binding.imgCancelSpec.hide()
        }

        // Only CustomSpec names are cut: a 40-character name becomes its first 35 characters plus
        // "...", 38 in all. A name of exactly 35 characters stays whole.
        if (spec is CustomSpec) {
            val cutLabel = if (spec.specName.length > MAX_LENGTH) {
                "${spec.specName.substring(0, MAX_LENGTH)}..."
            } else spec.specName
            binding.txtSpecName.text = cutLabel
        } else {
            binding.txtSpecName.text = spec.specName
        }

        return this
    }
}
