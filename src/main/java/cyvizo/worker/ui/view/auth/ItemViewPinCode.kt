/*
 * Draws one cell of a PIN entry row, showing either a placeholder view or a text view that holds
 * one digit. setViewValidState stores the given state and switches visibility, background and text
 * colour to match it. It never touches currentValue, which the owning row assigns itself.
 */
package cyvizo.worker.ui.view.auth

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemViewPinCodeBinding
import cyvizo.worker.ui.view.enums.PinCodeViewState
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ItemViewPinCode : FrameLayout {

    /**
     * Inflated during construction and attached to this layout, so the child views exist before
     * any state is applied.
     */
    private var _binding: ItemViewPinCodeBinding? = ItemViewPinCodeBinding.inflate(context.layoutInflater(), this, true)
    private val binding get() = _binding!!

    /**
     * Replaced on every setViewValidState call; the row reads it to tell whether every cell is
     * INVALID.
     */
    var currentState: PinCodeViewState = PinCodeViewState.EMPTY
    /**
     * Holds the cell's digit as text, or is empty; only outside code assigns it.
     */
    var currentValue: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setViewValidState(
        viewState: PinCodeViewState,
        digitString: String? = null
    ) {
        currentState = viewState
        when (currentState) {
            PinCodeViewState.EMPTY -> {
                binding.pinCodeView.background =
                    ContextCompat.getDrawable(context, R.drawable.background_view_pin_code_empty)
                // Clearing the text matters because the INVALID branch chooses its look by whether
                // this text is empty.
                binding.pinCodeTextView.text = ""
                binding.pinCodeView.show()
                binding.pinCodeTextView.hide()
            }

            PinCodeViewState.FILLED -> {
                binding.pinCodeTextView.text = digitString
                binding.pinCodeTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        2131099763
                    )
                )
                binding.pinCodeView.hide()
                binding.pinCodeTextView.show()
            }

            PinCodeViewState.INVALID -> {
                // An empty cell shows the placeholder with the filled background, while a cell
                // holding a digit keeps its digit and only changes colour.
                if (binding.pinCodeTextView.text.isNullOrEmpty()) {
                    binding.pinCodeView.background =
                        ContextCompat.getDrawable(context, R.drawable.background_view_pin_code_filled)
                    binding.pinCodeView.show()
                    binding.pinCodeTextView.hide()
                } else {
                    binding.pinCodeTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            2131100910
                        )
                    )
                    binding.pinCodeView.hide()
                    binding.pinCodeTextView.show()
                }
            }
        }
    }
}
