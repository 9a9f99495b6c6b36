/*
 * A document row with a title, a coloured property text and a divider. The title and property text
 * can come from XML attributes read once in init. The public properties push each new value
 * straight into the bound views. The callback overloads of hide and show change visibility and
 * then notify the caller.
 */
package cyvizo.worker.ui.view.jobcard

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewReserveJobDocumentBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewReserveJobDocument @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    private val binding =
        ViewReserveJobDocumentBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Kept alongside the view text and written only through setDocText.
     */
    private var docText: String = ""

    var propertyText: String = ""
        set(value) {
            binding.docProperty.text = value
            field = value
        }

    /**
     * The setter updates the view only when a value is assigned; the initial colour is only
     * stored.
     */
    var propertyColor: Int = ContextCompat.getColor(context, 2131099772)
        set(value) {
            binding.docProperty.setTextColor(value)
            field = value
        }

    /**
     * true hides the divider and false shows it; the view follows each assignment.
     */
    var hideDivider: Boolean = false
        set(value) {
            binding.dividerDocs.run { if (value) hide() else show() }
            field = value
        }

    init {
        // Skipped when the view is built without XML attributes, which leaves both texts empty. A
        // missing attribute string also becomes "".
        attributes?.let {
            val array = context.theme.obtainStyledAttributes(it, R.styleable.ViewReserveJobDocument, 0, 0)

            setDocText(array.getString(0) ?: "")

            propertyText =
                array.getString(2) ?: ""

            // The TypedArray must be recycled after reading so the framework can reuse it.
            array.recycle()
        }
    }

    private fun setDocText(value: String) {
        binding.docTitle.text = value
        docText = value
    }

    interface IViewReserveJobDocument {
        fun visibilityChanged()
    }

    /**
     * The no-argument hide() resolves to the extension, not this overload, so it does not recurse.
     * The callback runs after the visibility has changed.
     */
    fun hide(callBack: IViewReserveJobDocument) {
        this.hide()
        callBack.visibilityChanged()
    }

    /**
     * Same order as hide: visibility first, then the callback.
     */
    fun show(callBack: IViewReserveJobDocument) {
        this.show()
        callBack.visibilityChanged()
    }
}
