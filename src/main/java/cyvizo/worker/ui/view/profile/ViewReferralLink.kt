/*
 * Shows a referral link with a copy button. Tapping the button copies the link, gives haptic and
 * toast feedback and switches the view to a completed look. All UI changes go through updateState,
 * which the state setter calls only when the new value differs from the old one.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewReferralLinkBinding
import cyvizo.worker.utils.extensions.copyToClipboard
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.vibrate

class ViewReferralLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewReferralLinkBinding =
        ViewReferralLinkBinding.inflate(context.layoutInflater(), this, true)

    /**
     * This block runs before the state property's initializer, while its backing field is still
     * null, so this first call falls through to the else branch and changes nothing.
     */
    init {
        updateState()
    }

    var state: State? = null
        set(value) {
            // ReadyToAction is a data class, so assigning one with the same link compares equal
            // and skips rebinding. A different link rebinds both the text and the listener.
            if (value != field) {
                field = value
                updateState()
            }
        }

    private fun updateState() {
        when (val currentState = state) {
            State.ActionDone -> {
                binding.lottieAnimationViewLoading.isVisible = false
                binding.imgAction.isVisible = false
                binding.lottieAnimationView.isVisible = true
                binding.imgAction.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_referral_action_done)
                )
            }

            is State.ReadyToAction -> {
                currentState.referralLink.let { link ->
                    binding.lottieAnimationViewLoading.isVisible = false
                    binding.imgAction.isVisible = true
                    binding.lottieAnimationView.isVisible = false
                    binding.edtReferralLink.setText(link)
                    // The listener is replaced on every ReadyToAction update and captures that
                    // update's link, so a tap copies the link currently shown in the text field.
                    binding.imgAction.setSingleClickListener {
                        copyLinkAndConfirm(it, link)
                    }
                }
            }

            else -> Unit
        }
    }

    private fun copyLinkAndConfirm(view: View, link: String) {
        view.context.copyToClipboard(link, "referralLink")
        context.vibrate()
        Toast.makeText(view.context, context.getString(R.string.referral_link_copied), Toast.LENGTH_SHORT).show()
        // Setting ActionDone last goes through the setter, which hides the copy button and shows
        // the done animation. A later ReadyToAction assignment would bring the button back.
        state = State.ActionDone
    }

    sealed class State {
        data class ReadyToAction(
            val referralLink: String
        ) : State()

        data object ActionDone : State()
    }
}
