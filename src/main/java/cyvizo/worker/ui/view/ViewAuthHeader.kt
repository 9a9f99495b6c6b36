/*
 * Shows an authorization header with a back button and a support label. The support label is shown
 * or hidden from the showSupport attribute, false by default, and only when attributes are
 * supplied. The back button reads onBackClick at click time, so the callback can be set or
 * replaced after inflation.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewAuthorizationSubheaderBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class ViewAuthHeader @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewAuthorizationSubheaderBinding.inflate(context.layoutInflater(), this, true)

    var onBackClick: (() -> Unit)? = null

    init {
        attrs?.run {
            val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
                this, R.styleable.ViewAuthHeader, 0, 0
            )
            if (styledAttributes.getBoolean(R.styleable.ViewAuthHeader_showSupport, false)) {
                binding.txtSupport.show()
            } else {
                binding.txtSupport.hide()
            }
            styledAttributes.recycle()
        }
    }

    /**
     * Android calls onFinishInflate only for a view inflated from XML, so a header built in code
     * gets no back-button listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.imgHeaderBack.setSingleClickListener {
            onBackClick?.invoke()
        }
    }

    fun setOnSupportClickListener(action: View.OnClickListener?) {
        // The action receives the header itself as its view, not the support label that was
        // tapped.
        binding.txtSupport.setSingleClickListener { action?.onClick(this) }
    }

    fun showBackButton() {
        binding.imgHeaderBack.show()
    }

    fun hideBackButton() {
        binding.imgHeaderBack.hide()
    }
}
