/*
 * Passes setEnabled through unchanged unless isEnabledState is false, in which case the field is
 * always disabled.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.JvmOverloads

class KeepDisabledStatusTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var isEnabledState = true

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(if (!isEnabledState) false else enabled)
    }
}
