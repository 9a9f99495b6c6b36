/*
 * Shows a small tag label on a card. Its text, text color and background color can be set in XML
 * or through properties, and each setter writes the value into the bound view before storing it.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewTagBinding
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater

class ViewTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTagBinding.inflate(context.layoutInflater(), this, true)

    // region fields setters/getters
    var tagText: String = ""
        set(value) {
            binding.txtContent.text = value
            field = value
        }

    /**
     * Property initializers do not run the setters, so these default colors reach the views only
     * when XML attributes are present and init assigns them.
     */
    @ColorInt
    var tagTextColor: Int = context.getContextCompatColor(2131099874)
        set(value) {
            binding.txtContent.setTextColor(value)
            field = value
        }

    @ColorInt
    var tagBackgroundColor: Int =
        context.getContextCompatColor(2131099861)
        set(value) {
            binding.cardView.setCardBackgroundColor(value)
            field = value
        }
    // endregion

    init {
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it, R.styleable.ViewTag, 0, 0
            )
            // Index 1 is the text, index 2 the text color and index 0 the background. Missing
            // attributes keep the current value.
            tagText = array.getString(1) ?: tagText
            tagTextColor =
                array.getColor(2, tagTextColor)
            tagBackgroundColor =
                array.getColor(0, tagBackgroundColor)
            array.recycle()
        }
    }
}
