/*
 * Renders one payment row: a title, an optional message and property line, a trailing status slot
 * and a divider. Each public property's setter writes straight into the inflated binding, so the
 * view shows a value as soon as it is assigned. XML attributes are routed through those same
 * setters during init. The status slot shows a loading animation, one of three icons, or nothing.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewPaymentItemBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewPaymentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPaymentItemBinding =
        ViewPaymentItemBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Swaps the title to a fixed color resource and turns off clicks; enable() sets the other
     * color resource and turns clicks back on, so the two work as a pair.
     */
    fun disable() {
        binding.txtTitle.setTextColor(ContextCompat.getColor(context, 2131099873))
        isClickable = false
    }

    fun enable() {
        binding.txtTitle.setTextColor(ContextCompat.getColor(context, 2131099763))
        isClickable = true
    }

    var titleText: String = ""
        set(value) {
            field = value
            binding.txtTitle.text = value
        }

    /**
     * Null and empty are treated alike: both hide the message view, so assigning "" collapses it
     * rather than leaving a blank line.
     */
    var messageText: String? = null
        set(value) {
            field = value
            binding.txtMessage.setText(value)
            if (value.isNullOrEmpty()) {
                binding.txtMessage.hide()
            } else {
                binding.txtMessage.show()
            }
        }

    /**
     * Unlike messageText, the old text stays in the view while it is hidden, because setText runs
     * only for a non-empty value.
     */
    var propertyText: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                binding.txtProperty.hide()
            } else {
                binding.txtProperty.setText(value)
                binding.txtProperty.show()
            }
        }

    /**
     * Each branch hides whichever of loader and icon it is not using, so switching states never
     * leaves both visible. Null falls to the else branch and clears the whole slot.
     */
    var state: State? = null
        set(value) {
            field = value
            when (value) {
                State.LOADING -> {
                    binding.icState.hide()
                    binding.llContainerLoader.show()
                    binding.animationLoading.playAnimation()
                }

                State.DONE -> {
                    binding.llContainerLoader.hide()
                    binding.icState.apply {
                        setImageResource(2131231021)
                        show()
                    }
                }

                State.ERROR -> {
                    binding.llContainerLoader.hide()
                    binding.icState.apply {
                        setImageResource(2131231129)
                        show()
                    }
                }

                State.WAITING -> {
                    binding.llContainerLoader.hide()
                    binding.icState.apply {
                        setImageResource(2131231124)
                        show()
                    }
                }

                else -> {
                    binding.icState.hide()
                    binding.llContainerLoader.hide()
                }
            }
        }

    var hideDivider: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.dividerView.hide()
            } else {
                binding.dividerView.show()
            }
        }

    /**
     * Attributes are read only when the view is inflated from XML. With attrs null, no setter
     * runs, so the divider, message and property views keep whatever visibility the layout gives
     * them.
     */
    init {
        attrs?.let {

            val typedArray = context.theme
                .obtainStyledAttributes(it, R.styleable.ViewPaymentItem, 0, 0)

            // Indices into R.styleable.ViewPaymentItem
            titleText = typedArray.getString(4).orEmpty()
            messageText = typedArray.getString(1).orEmpty()
            propertyText = typedArray.getString(2).orEmpty()
            hideDivider = typedArray.getBoolean(0, false)
            // The XML integer is mapped to the enum by ordinal. For example, 0 gives ERROR and 3
            // gives LOADING, while the default -1 or any value of 4 or more gives null, which
            // hides the status slot.
            state = typedArray.getInteger(3, -1).let { index ->
                if (index >= 0 && index < State.values().size) {
                    State.values()[index]
                } else {
                    null
                }
            }

            // Recycling must come after every read, because a TypedArray may not be used once it
            // has been recycled.
            typedArray.recycle()
        }
    }

    /**
     * Declaration order matters here: the ordinal is what the XML integer selects, so reordering
     * or inserting entries changes which state an existing layout gets.
     */
    enum class State {
        ERROR,
        WAITING,
        DONE,
        LOADING
    }
}
