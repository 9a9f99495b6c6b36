/*
 * Custom snackbar content: a ConstraintLayout that inflates its own layout and paints a fixed dark
 * background. It fades its root in or out when the Material snackbar code calls the
 * ContentViewCallback methods. AppSnackbarContainer creates it and fills its text views through
 * the public binding.
 */
package cyvizo.worker.ui.view.snackbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.google.android.material.snackbar.ContentViewCallback
import cyvizo.worker.databinding.ViewCustomSnackbarBinding
import cyvizo.worker.utils.extensions.layoutInflater

class AppSnackbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Public so that AppSnackbarContainer.make can set and hide the text views directly.
     */
    val binding: ViewCustomSnackbarBinding = ViewCustomSnackbarBinding.inflate(context.layoutInflater(), this)

    init {
        binding.root.setBackgroundColor(Color.parseColor("#121212"))
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Alpha is reset to 0 first, so the fade starts from fully transparent even if an earlier
        // animation left the view partly visible. The Int duration is widened to Long for the
        // animator.
        binding.root.alpha = 0f
        val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(binding.root)
        animator.alpha(1f)
        animator.setDuration(duration.toLong())
        // Start delay is applied to the animated view directly, if it is still alive
        val view: View? = binding.root
        if (view != null) {
            view.animate().setStartDelay(delay.toLong())
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Mirror of animateContentIn: the fade starts from full opacity and runs to 0 over the
        // given duration.
        binding.root.alpha = 1f
        val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(binding.root)
        animator.alpha(0f)
        animator.setDuration(duration.toLong())
        val view: View? = binding.root
        if (view != null) {
            view.animate().setStartDelay(delay.toLong())
        }
    }
}
