/*
 * Shows a payment notice with an optional title, a message and an optional tappable link. The text
 * can come from XML attributes at construction or be set later through the properties, whose
 * setters update the views.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.JvmOverloads

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewPaymentBannerBinding
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class ViewPaymentBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewPaymentBannerBinding.inflate(context.layoutInflater(), this, true)

    var messageText: String = ""
        set(value) {
            binding.txtBannerMessage.text = value
            field = value
        }
    /**
     * A null title or link hides its view with GONE; the message has no such case, so an empty
     * string still leaves its view shown.
     */
    var titleText: String? = null
        set(value) {
            binding.txtBannerTitle.text = value
            binding.txtBannerTitle.visibility = if (value == null) View.GONE else View.VISIBLE
            field = value
        }
    var linkText: String? = null
        set(value) {
            binding.txtBannerLink.text = value
            binding.txtBannerLink.visibility = if (value == null) View.GONE else View.VISIBLE
            field = value
        }

    init {
        if (attrs != null) {
            // Styleable indices 2, 1 and 0 are read as title, message and link, and assigning the
            // properties runs their setters so the views update; recycle must come after the
            // reads.
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewPaymentBanner, 0, 0)
            titleText = ta.getString(2)
            messageText = ta.getString(1)  ?: ""
            linkText = ta.getString(0)
            ta.recycle()
        }
    }

    /**
     * The wrapper is installed even for a null action, so the link then keeps a listener that does
     * nothing.
     */
    fun setOnLinkClickListener(action: View.OnClickListener?) {
        binding.txtBannerLink.setSingleClickListener {
            action?.onClick(this)
        }
    }
}
