/*
 * A support-menu row with an icon, a title and a divider, configurable from XML or from code. Each
 * property setter writes straight into the bound views. init reads the ViewSupportItem styled
 * attributes and assigns them through those same setters. Clicks go to the inflated root via
 * setSingleClickListener.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewSupportItemBinding
import cyvizo.worker.utils.extensions.invisible
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class ViewSupportItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the bindings exist when init's assignments run the setters.
     */
    private val binding = ViewSupportItemBinding.inflate(context.layoutInflater(), this, true)

    var sectionIcon: Drawable? = null
        set(value) {
            // A null drawable is ignored, so the previous icon and field value stay.
            value?.let {
                binding.sectionIcon.setImageDrawable(it)
                field = value
            }
        }

    var sectionName: String = ""
        set(value) {
            binding.sectionName.text = value
            field = value
        }

    var hideDivider: Boolean = false
        set(value) {
            if (value) binding.dividerView.invisible()
            else binding.dividerView.show()
            field = value
        }

    init {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ViewSupportItem, 0, 0
            )
            sectionName = ta.getString(R.styleable.ViewSupportItem_title) ?: ""
            sectionIcon =
                AppCompatResources.getDrawable(context, ta.getResourceId(R.styleable.ViewSupportItem_icon, 0))
            hideDivider = ta.getBoolean(R.styleable.ViewSupportItem_hideDivider, false)
            // The TypedArray is recycled only after every attribute has been read, since it cannot
            // be used afterwards.
            ta.recycle()
        }
    }

    fun setSingleClickListener(onSingleClick: (View) -> Unit) {
        binding.root.setSingleClickListener(onSingleClick)
    }
}
