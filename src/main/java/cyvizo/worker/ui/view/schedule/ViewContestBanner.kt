/*
 * A collapsible contest banner: tapping the title bar toggles the expandable details. The
 * expansion listener rotates an arrow indicator to match. The listener reports integer state
 * codes, and only a change in code starts an animation. The shared animator field lets each new
 * rotation cancel the one still running.
 */
package cyvizo.worker.ui.view.schedule

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.databinding.ViewContestBannerBinding
import cyvizo.worker.utils.extensions.layoutInflater

class ViewContestBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewContestBannerBinding.inflate(context.layoutInflater(), this, true)
    private var onMoreInfoClick: (() -> Unit)? = null

    /**
     * Holds the rotation that is currently running, so the next state change can cancel it.
     */
    private var arrowContestDetailsRotationAnimator: Animator? = null

    // Last expansion state code reported by the expandable details layout
    private var oldContestDetailsState: Int = 1

    init {
        with(binding) {
            clBannerTitle.setOnClickListener {
                expandableContestDetails.toggle()
            }
            // This listener can fire many times during one expansion. The comparison with the
            // stored state means only real state changes reach the animation code.
            expandableContestDetails.setOnExpansionUpdateListener { fraction, newState ->
                if (oldContestDetailsState == newState) return@setOnExpansionUpdateListener

                oldContestDetailsState = newState
                // Any other code is still stored as the old state, but the arrow is left where it
                // is.
                when (newState) {
                    2 -> animateContestDetailsArrow(
                        binding.imgContestDetailsInBottomIndicator.rotation,
                        180f
                    )

                    1 -> animateContestDetailsArrow(
                        binding.imgContestDetailsInBottomIndicator.rotation,
                        0f
                    )
                }
            }
        }
    }

    /**
     * Each animation starts from the arrow's current rotation. An interrupted turn therefore
     * continues from wherever it stopped instead of jumping.
     */
    private fun animateContestDetailsArrow(
        from: Float,
        to: Float
    ) {
        // Cancelling first keeps two animators from driving the same rotation property at once.
        arrowContestDetailsRotationAnimator?.cancel()
        arrowContestDetailsRotationAnimator = ObjectAnimator.ofFloat(
            binding.imgContestDetailsInBottomIndicator,
            View.ROTATION,
            from,
            to
        ).apply {
            duration = 300
            start()
        }
    }

    fun setOnMoreInfo(callback: () -> Unit) {
        onMoreInfoClick = callback
    }
}
