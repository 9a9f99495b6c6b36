/*
 * Wraps an inflated layout as a collapsible block: a tap on the header container or the header
 * text toggles the message container, and each change in its expansion state turns a chevron
 * between 0 and 180 degrees. Header and message come from XML attributes or from the two
 * properties, whose setters write values straight into the bound views.
 */
package cyvizo.worker.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewExpandableLinkBinding
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class ViewExpandableLink @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewExpandableLinkBinding.inflate(context.layoutInflater(), this, true)

    var headerText: String = ""
        set(value) {
            binding.txtHeader.text = value
            field = value
        }

    var messageText: SpannableString = SpannableString("")
        set(value) {
            with(binding.txtMessage) {
                text = value
                // Without this movement method, spans in the message would show but would not
                // react to taps. The transparent highlight hides the flash on tap.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            field = value
        }

    private var arrowAnimator: Animator? = null

    init {
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it, R.styleable.ViewExpandableLink, 0, 0
            )
            // Index 0 is read as the header and index 1 as the message. An absent attribute keeps
            // the current value, and assigning through the setters also updates the views.
            headerText = array.getString(0) ?: headerText
            messageText = SpannableString(
                array.getString(1) ?: messageText
            )
            array.recycle()
        }
        // Holds the last reported state so that repeated callbacks with the same value start no
        // new animation.
        var state = 0

        // Rotates the chevron when the expansion state switches (2 opens, 1 closes)
        binding.expandMessageContainer.setOnExpansionUpdateListener { _, newState ->
            if (state == newState) return@setOnExpansionUpdateListener
            state = newState
            when (newState) {
                2 -> {
                    animateArrow(binding.imgChevron.rotation, 180f)
                }

                1 -> {
                    animateArrow(binding.imgChevron.rotation, 0f)
                }
            }
        }
        binding.expandHeaderContainer.setOnClickListener {
            binding.expandMessageContainer.toggle()
        }

        binding.txtHeader.setSingleClickListener {
            // Forwards to the container so that taps on the text toggle the message the same way.
            binding.expandHeaderContainer.callOnClick()
        }
    }

    private fun animateArrow(from: Float, to: Float) {
        // The old animator is cancelled first and the new one starts from the current rotation, so
        // a quick reopen turns back from mid-way, e.g. from 90 to 0, without two animators
        // fighting.
        arrowAnimator?.cancel()
        val rotationAnimator = ObjectAnimator.ofFloat(binding.imgChevron, View.ROTATION, from, to).apply {
            duration = 300L
        }
        rotationAnimator.start()
        arrowAnimator = rotationAnimator
    }

    fun setMessageClickListener(onSingleClick: (View) -> Unit) {
        binding.txtMessage.setSingleClickListener(onSingleClick)
    }

}
