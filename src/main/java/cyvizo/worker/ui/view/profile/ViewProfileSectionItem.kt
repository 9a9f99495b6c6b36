/*
 * Renders one profile menu row with a name, an optional icon, a divider and a value shown either
 * as plain text or as a count bubble. Only the value and the click listener are public; the name,
 * icon and divider are set from XML attributes in init. Setters push values straight into the
 * binding. The value setter resets both value views before showing at most one of them.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewProfileSectionItemBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.toNullIfEmpty
import android.view.View

class ViewProfileSectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewProfileSectionItemBinding =
        ViewProfileSectionItemBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Clicks are routed through the project's setSingleClickListener extension on the inflated
     * root, not through this layout's own setOnClickListener.
     */
    fun setSingleClickListener(onSingleClick: (View) -> Unit) {
        binding.root.setSingleClickListener(onSingleClick)
    }

    private var sectionName: String = ""
        set(value) {
            field = value
            binding.sectionName.text = value
        }

    /**
     * The pair's first element picks the value view and the second element is its text. Both views
     * are hidden first, so a null pair, a null type or an empty text leaves neither visible. For
     * example, (BUBBLE, "3") shows the bubble with 3, while (TEXT, "") shows nothing.
     */
    var sectionValue: Pair<ValueType?, String>? = null
        set(value) {
            field = value
            binding.sectionValue.hide()
            binding.flBubbleContainer.hide()

            when (value?.first) {
                ValueType.BUBBLE -> {
                    value.second.toNullIfEmpty()?.let {
                        binding.txtBubbleCount.setText(it)
                        binding.flBubbleContainer.show()
                    }
                }

                ValueType.TEXT -> {
                    value.second.toNullIfEmpty()?.let {
                        binding.sectionValue.setText(it)
                        binding.sectionValue.show()
                    }
                }

                else -> Unit
            }
        }

    /**
     * A null assignment is ignored: the field and the image view keep the previous drawable, so
     * this setter can replace the icon but cannot clear it.
     */
    private var sectionIcon: Drawable? = null
        set(value) {
            value?.let {
                field = it
                binding.sectionIcon.setImageDrawable(it)
            }
        }

    private var hideDivider: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.dividerView.hide()
            } else {
                binding.dividerView.show()
            }
        }

    init {
        attrs?.let {
            val typedArray = context.theme
                .obtainStyledAttributes(it, R.styleable.ViewProfileSectionItem, 0, 0)
            sectionName = typedArray.getString(R.styleable.ViewProfileSectionItem_sectionName).orEmpty()
            val valueText = typedArray.getString(R.styleable.ViewProfileSectionItem_sectionValue).orEmpty()
            // The type attribute maps by ordinal, 0 to BUBBLE and 1 to TEXT; the default -1 or any
            // other value gives null. The infix to then pairs the type with the text, so an
            // unknown type still stores the text but displays nothing.
            sectionValue = typedArray.getInteger(R.styleable.ViewProfileSectionItem_sectionValueType, -1).let { index ->
                if (index >= 0 && index < ValueType.values().size) {
                    ValueType.values()[index]
                } else {
                    null
                }
            } to valueText
            // A resource id of 0 means the attribute is absent, so it is filtered out before
            // loading. That leaves the icon setter a null, which it ignores.
            sectionIcon = typedArray.getResourceId(R.styleable.ViewProfileSectionItem_sectionIcon, 0).takeIf { id -> id != 0 }?.let { id ->
                AppCompatResources.getDrawable(context, id)
            }
            hideDivider = typedArray.getBoolean(R.styleable.ViewProfileSectionItem_hideDivider, false)

            typedArray.recycle()
        }
    }

    /**
     * Entry order defines the ordinals that the XML sectionValueType integer selects.
     */
    enum class ValueType {
        BUBBLE,
        TEXT
    }
}
