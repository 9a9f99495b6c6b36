/*
 * Shows a two-step stepper for the act and income steps, inflated into this layout. init paints
 * both step cards inactive without animation, and animateState later moves a card's background
 * tint to green or grey, either at once or over an animation. setActState and setWithdrawStatus
 * set each step's text and status colours. setListeners makes the act step clickable.
 */
package cyvizo.worker.ui.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewActReceiptStepperBinding
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class ViewActReceiptStepper @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewActReceiptStepperBinding.inflate(context.layoutInflater(), this, true)

    init {
        // Both calls take the immediate branch because animate is false, which leaves each card
        // with a tint for later animated calls to start from.
        animateState(State(Step.ACT, isActive = false, animate = false))
        animateState(State(Step.INCOME, isActive = false, animate = false))
    }

    fun setListeners(onActClick: () -> Unit) {
        // The card and its text area share the same callback, so a tap on either one triggers
        // onActClick.
        binding.stepperFirstContainer.setSingleClickListener { onActClick() }
        binding.stepperFirstTextContainer.setSingleClickListener { onActClick() }
    }

    fun setActState(isSuccess: Boolean, text: String) {
        binding.txtActState.text = text
        binding.txtActState.setTextColor(
            if (isSuccess) getContextCompatColor(R.color.status_success)
            else getContextCompatColor(R.color.status_error)
        )
    }

    fun setWithdrawStatus(isSuccess: Boolean, text: String) {
        binding.txtWithdrawState.text = text
        // On success the label turns the main colour and the state text the success colour; on
        // failure both are grey.
        binding.txtWithdrawLabel.setTextColor(
            if (isSuccess) getContextCompatColor(R.color.app_main)
            else getContextCompatColor(R.color.app_grey)
        )
        binding.txtWithdrawState.setTextColor(
            if (isSuccess) getContextCompatColor(R.color.status_success)
            else getContextCompatColor(R.color.app_grey)
        )
    }


    fun animateState(state: State) {

        val card =
            when (state.step) {
                Step.ACT -> {
                    binding.stepperFirstContainer
                }
                Step.INCOME -> {
                    binding.stepperThirdContainer
                }
            }

        val greyColor = Color.parseColor("#EEEEEE")
        val greenColor = getContextCompatColor(R.color.background_green)

        // This current tint is the start colour for the animation; it is null only while nothing
        // has set a tint.
        val defaultBackgroundColor = card.backgroundTintList

        // With no tint yet there is no start colour to animate from, and without the animate
        // flag no animation is wanted, so the target colour is applied at once.
        if (defaultBackgroundColor == null || !state.animate) {
            card.backgroundTintList =
                ColorStateList.valueOf(if (state.isActive) greenColor else greyColor)
        } else {
            ValueAnimator().apply {
                // Animates from the tint's default colour to the target, and ArgbEvaluator blends
                // each colour channel so the change passes through in-between colours rather than
                // raw integer values.
                setIntValues(
                    defaultBackgroundColor.defaultColor,
                    if (state.isActive) greenColor else greyColor
                )
                setEvaluator(ArgbEvaluator())
                duration = 700L
                addUpdateListener {
                    card.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
                }
                start()
            }
        }
    }

    enum class Step {
        ACT,
        INCOME
    }

    /**
     * Holds the step, whether it should look active, and whether to animate to that look.
     */
    class State(val step: Step, val isActive: Boolean, val animate: Boolean)
}
