/*
 * Inflates one date row into a LinearLayout and exposes its date view for callers to fill in.
 */
package cyvizo.worker.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cyvizo.worker.databinding.ViewAvilableDateInScheduleBinding
import cyvizo.worker.utils.extensions.layoutInflater

class ViewAvailableDateInSchedule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: ViewAvilableDateInScheduleBinding = ViewAvilableDateInScheduleBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Read through the binding on each access, so callers always get the inflated view.
     */
    val dateSection get() = binding.txtDateInSingleAvailableSection
}
