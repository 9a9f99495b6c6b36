/*
 * Routes a view's touch events by kind: kind 0 tracks timing between taps for a TapDetector, and
 * any other kind hands the event to a function. Only the function path can consume an event.
 */
package app.touch

import android.view.MotionEvent
import android.view.View

class TouchListener(
    val selfRef: Any,
    val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val self = selfRef as TapDetector
                // Action 1 is MotionEvent.ACTION_UP, so timing runs once per finger lift.
                if (event.action == 1) {
                    val cur = System.currentTimeMillis()
                    val dt = cur - self.lastTapTime
                    // Only a tap within 300 ms of the previous one counts as a repeated tap
                    if (dt < 0 || dt > 300) {
                        // A negative gap, from the wall clock moving back, also clears the flag.
                        self.recentTap = false
                    }
                    // handleTap runs before recentTap is set true, so it sees whether the previous
                    // tap was within 300 ms, e.g. lifts at 1000 and 1250 ms leave it true at the
                    // second.
                    self.handleTap()
                    self.recentTap = true
                    self.lastTapTime = System.currentTimeMillis()
                }
                // Returns false so the view still handles the event itself.
                false
            }
            else -> {
                // Returns the function's answer, so it decides whether the event is consumed.
                val self = selfRef as Function2<View, MotionEvent, Boolean>
                self.invoke(v, event)
            }
        }
    }
}
