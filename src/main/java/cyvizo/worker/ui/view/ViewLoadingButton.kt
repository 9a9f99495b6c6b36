/*
 * Builds a button from a card with a text label and a loading animation. Three properties drive
 * it: buttonText refreshes the label, isLoading swaps the label for the animation, and isEnable
 * switches clickability, the enabled flag and the colors. The last two act only when the value
 * really changes. Callers get clicks through the inner card behind a single-click guard.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewLoadingButtonBinding
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText

class ViewLoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewLoadingButtonBinding.inflate(context.layoutInflater(), this, true)

    // region control states
    var buttonText: String = ""
        set(value) {
            // Empty or unchanged text keeps the old value, but the label is still refreshed, so
            // setting an empty string shows the previous text again.
            if (value != field && value.isNotEmpty()) {
                field = value
            }
            changeTextValue()
        }
    var isLoading: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                changeLoadingState()
            }
        }
    var isEnable: Boolean = true
        set(value) {
            if (value != field) {
                field = value
                changeEnableState()
            }
        }

    init {
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it, R.styleable.ViewLoadingButton, 0, 0
            )
            buttonText = array.getString(0) ?: ""
            array.recycle()
        }
    }

    fun setCardBackgroundColor(@ColorRes color: Int) {
        binding.btnLoading.setCardBackgroundColor(context?.getColor(color) ?: 2131100944)
    }

    fun setDrawableEnd(@DrawableRes id: Int?) {
        val drawableEnd: Drawable? = id?.let { ContextCompat.getDrawable(context, it) }
        binding.buttonTextValue.setCompoundDrawablesWithIntrinsicBounds(
            null, // Start
            null, // Top
            drawableEnd, // End
            null // Bottom
        )
    }

    /**
     * The listener goes on the inner card, not on this layout, and receives this view as the
     * clicked view. Passing null installs a wrapper that does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.btnLoading.setSingleClickListener {
            l?.onClick(this)
        }
    }

    /**
     * Writes only the label, so buttonText is not updated and a later buttonText assignment
     * replaces this text.
     */
    fun setUiText(buttonText: UiText) {
        binding.buttonTextValue.setUiText(buttonText)
    }
    // endregion

    // region control logic

    private fun changeLoadingState() {
        // Both this method and changeEnableState write isClickable, so the setter that ran last
        // decides. For example, setting isEnable = true during loading makes the card clickable
        // again.
        binding.btnLoading.isClickable = !isLoading
        // INVISIBLE keeps the label's space during loading so the button does not shrink, while
        // the animation is GONE at other times.
        binding.buttonTextValue.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.animationLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun changeTextValue() {
        binding.buttonTextValue.text = buttonText
    }

    private fun changeEnableState() {
        binding.btnLoading.isClickable = isEnable
        binding.btnLoading.isEnabled = isEnable
        binding.btnLoading.setCardBackgroundColor(
            context?.getColor(
                if (isEnable) 2131100944 else 2131099862
            ) ?: 2131100944
        )
        binding.buttonTextValue.setTextColor(
            context?.getColor(
                if (isEnable) 2131099754 else 2131099868
            ) ?: 2131099754
        )
    }
    //endregion
}
