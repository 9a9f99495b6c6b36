/*
 * Sizes the fragment's side divider to the schedule list's measured height on the first layout
 * change it receives, then unregisters itself.
 */
package cyvizo.worker.ui.schedule.child

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ScheduleChildLayoutChangeListener(private val fragment: ScheduleChildFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val params = (fragment.binding.scheduleSideDivider.layoutParams as ConstraintLayout.LayoutParams)
        params.height = fragment.binding.rvSchedule.measuredHeight
        fragment.binding.scheduleSideDivider.layoutParams = params
        // Removing itself limits the resize to one pass, so later changes in the list's height
        // leave the divider as it is.
        fragment.binding.rvSchedule.removeOnLayoutChangeListener(this)
    }
}
