/*
 * Shows a date as a weekday name and a two-digit day of month, with setBlack and setGray
 * recoloring both texts together.
 */
package cyvizo.worker.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Date
import java.util.TimeZone
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewDayWithDateBinding
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.dayOfMonth
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater

class ViewDayWithDate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ViewDayWithDateBinding = ViewDayWithDateBinding.inflate(context.layoutInflater(), this, true)

    fun set(date: Date) {
        // Pattern E formats the short weekday name, with the date read in the Europe/Moscow zone.
        val dayOfWeek = TimeZonedDateFormat("E", TimeZone.getTimeZone("Europe/Moscow")).format(date)
        binding.txtDayOfWeek.text = dayOfWeek

        val dayOfMonth = date.dayOfMonth()

        // Pads single digits, so 5 becomes 05 while 12 stays 12.
        binding.txtDayOfMonth.text = if (dayOfMonth < 10) "0" + dayOfMonth else dayOfMonth.toString()
    }

    fun setBlack() {
        with(binding.txtDayOfWeek) {
            // Qualified because inside with, a plain context would resolve to the TextView's own
            // context.
            setTextColor(this@ViewDayWithDate.context.getContextCompatColor(colorRes = R.color.colorTxtBody))
        }

        binding.txtDayOfMonth.setTextColor(context.getContextCompatColor(colorRes = R.color.colorTxtBody))
    }

    fun setGray() {
        val grayColor = context.getContextCompatColor(R.color.colorInfBlackFaded900)

        binding.txtDayOfWeek.setTextColor(grayColor)
        binding.txtDayOfMonth.setTextColor(grayColor)
    }
}
