/*
 * A payment button with a fixed label and an end arrow icon, whose look switches between a pending
 * style and a done style through isDone.
 */
package cyvizo.worker.ui.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import cyvizo.worker.R
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getContextCompatColor

class ViewPaymentBtn(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    /**
     * Each assignment resets the background resource before tinting it. Done uses a neutral_300
     * background with neutral_200 text and arrow, while not done uses the btnText appearance, a
     * neutral_900 background and a neutral_50 arrow. If getDrawable returns null, also still
     * passes null and the end icon is removed.
     */
    var isDone: Boolean = false
        set(value) {
            if (value) {
                setTextColor(ContextCompat.getColor(context, R.color.neutral_200))
                setBackgroundResource(R.drawable.btn_background)

                background!!.setTint(context.getContextCompatColor(R.color.neutral_300))

                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)?.apply { setTint(ContextCompat.getColor(context, R.color.neutral_200)) }
                    .also {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    }
            } else {
                setTextAppearance(R.style.btnText)

                setBackgroundResource(R.drawable.btn_background)

                background!!.setTint(context.getContextCompatColor(R.color.neutral_900))

                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)?.apply { setTint(ContextCompat.getColor(context, R.color.neutral_50)) }
                    .also {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
                    }
            }
            field = value
        }

    init {
        text = context.getString(R.string.payment_label_pay_accs)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        isAllCaps = false
        // A property's initial value does not run its custom setter, so this assignment is what
        // applies the not-done style at construction.
        isDone = false
        setPadding(
            16.dp,
            12.dp,
            16.dp,
            12.dp
        )
    }
}
