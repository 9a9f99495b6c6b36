/*
 * Shows one selected spec as a row with its name and a divider, for use in a filter list. setup
 * stores the SpecModel and shows its name, and setIsLast toggles the divider; both return the view
 * so calls can be chained.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemSelectedSpecInFilterBinding
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.show

class ItemSpecSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    lateinit var specModel: SpecModel

    /**
     * Inflating with this as the root attaches the layout to this view, and bind then finds the
     * child views inside it.
     */
    private val binding = ItemSelectedSpecInFilterBinding.bind(
        View.inflate(context, R.layout.item_selected_spec_in_filter, this)
    )

    fun setIsLast(value: Boolean): ItemSpecSwitchView {
        if (value) {
            // The last row hides its divider so no line appears below the final item.
            binding.divider.hide()
        } else {
            binding.divider.show()
        }
        return this
    }

    fun setup(specModel: SpecModel): ItemSpecSwitchView {
        this.specModel = specModel
        binding.txtItemSwitchSpecName.text = this.specModel.specName
        return this
    }
}
