package cyvizo.worker.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on one click and drops the clicks that follow it within a short
 * interval (double taps).
 */
class SingleClickListener(
    private val onSingleClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < MIN_INTERVAL_MS) return
        lastClickAt = now
        onSingleClick(v)
    }

    private companion object {
        const val MIN_INTERVAL_MS = 600L
    }
}
