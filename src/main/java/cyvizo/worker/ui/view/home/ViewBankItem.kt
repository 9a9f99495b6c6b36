/*
 * Shows one bank row with a name, a logo, status text, an optional divider and a status indicator.
 * Name, status text, logo and divider come from XML attributes once, at construction. After that
 * the state property drives the row: each value decides which of the loader and the result icon is
 * visible and which status string is shown. disable and enable change only the name color and
 * whether the row is clickable.
 */
package cyvizo.worker.ui.view.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewBankItemBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewBankItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewBankItemBinding = ViewBankItemBinding.inflate(context.layoutInflater(), this, true)
    private var bankName: String = ""
    private var bankLogo: Drawable? = null
    private var statusDescription: String? = null
    private var hideDivider = false

    enum class State { LOADING, ERROR, DONE }

    /**
     * The backing field is written only after the views are updated, so the getter reports the
     * last state applied.
     */
    var state: State? = null
        set(value) {
            when (value) {
                null -> {
                    setStatusDescription(context.getString(R.string.viewBankItemStateNotSet))
                    binding.run { icState.hide(); llContainerLoader.hide() }
                }
                State.LOADING -> {
                    binding.icState.hide()
                    binding.llContainerLoader.show()
                    setStatusDescription(context.getString(R.string.viewBankItemStateLoading))
                    // The loading animation is started here; the other branches hide its
                    // container.
                    binding.animationLoading.playAnimation()
                }
                State.ERROR -> {
                    binding.llContainerLoader.hide()
                    setStatusDescription(context.getString(R.string.viewBankItemStateError))
                    binding.icState.setImageResource(R.drawable.icon_error_bank_24)
                    binding.icState.show()
                }
                State.DONE -> {
                    binding.llContainerLoader.hide()
                    setStatusDescription(context.getString(R.string.viewBankItemStateDone))
                    binding.icState.setImageResource(R.drawable.icon_success_bank_24)
                    binding.icState.show()
                }
            }

            field = value
        }

    /**
     * задать банку title
     */
    private fun setBankName(value: String) {
        binding.txtBankName.text = value
        bankName = value
    }

    /**
     * задать аватарку банка
     */
    private fun setBankLogo(value: Drawable?) {
        // A null drawable leaves the current image and bankLogo untouched.
        value?.let {
            binding.imgBankLogo.setImageDrawable(it)
            bankLogo = value
        }
    }

    /**
     * задать описание статуса
     */
    private fun setStatusDescription(value: String?) {
        binding.txtStatusDescription.text = value

        // Null or empty text makes the view INVISIBLE rather than removing it, so it keeps its
        // space in the layout.
        if (value == null || value.isEmpty()) {
            binding.txtStatusDescription.visibility = View.INVISIBLE
        } else {
            binding.txtStatusDescription.show()
        }

        this.statusDescription = value
    }

    private fun setHideDivider(value: Boolean) {
        hideDivider = value
        val divider = binding.dividerView

        if (value) {
            divider.hide()
        } else {
            divider.show()
        }

    }

    init {
        // Runs only when the view is inflated with attributes; a view built in code keeps state
        // null and none of these setters run.
        attrs?.let {
            val attr = context.theme.obtainStyledAttributes(it, R.styleable.ViewBankItem, 0, 0)
            this.setBankName(attr.getString(R.styleable.ViewBankItem_bankName) ?: "")
            this.setStatusDescription(attr.getString(R.styleable.ViewBankItem_statusDescription) ?: "")
            this.setStatusDescription(attr.getString(R.styleable.ViewBankItem_statusDescription) ?: "")
            // A resource id of 0 means the attribute is absent, so no logo is loaded.
            this.setBankLogo(attr.getResourceId(R.styleable.ViewBankItem_bankLogo, 0).takeIf { it != 0 }?.let { AppCompatResources.getDrawable(context, it) })
            this.setHideDivider(attr.getBoolean(R.styleable.ViewBankItem_hideDivider, false))
            // Assigning null runs the setter, which replaces the statusDescription attribute text
            // read above with the not-set message and hides the icon and loader.
            this.state = null
            // Releases the TypedArray once all attributes have been read.
            attr.recycle()
        }
    }

    /**
     * задать не активную позицию
     */
    fun disable() {
        binding.txtBankName.setTextColor(ContextCompat.getColor(context, R.color.colorTxtMutedForCard))
        isClickable = false
    }

    /**
     * задать активную позицию
     */
    fun enable() {
        binding.txtBankName.setTextColor(ContextCompat.getColor(context, R.color.colorTxtBody))
        isClickable = true
    }

}
