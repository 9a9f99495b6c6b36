/*
 * Runs a five-second, one-second-tick countdown for one item id and records the last remaining
 * millis and whether it finished, so a listener attached mid-countdown can catch up at once. Ticks
 * only arrive after start.
 */
package cyvizo.worker.ui.favorite.child

import android.os.CountDownTimer
import timber.log.Timber

class DeletionTimer(
    val id : String
) {

    private var countDownTimer: CountDownTimer? = null

    var finished : Boolean = false

    var latestMillisUntilFinished: Long? = null

    var onTickListener : ((Long) -> Unit)? = null
        set(value) {
            field  = value
            // Replays the last remaining time to the new listener, so it shows the current count
            // without waiting up to a second.
            latestMillisUntilFinished?.let { field?.invoke(it) }
        }

    fun cancel() {
        countDownTimer?.cancel()
    }

    // Counts down five seconds, ticking every second, then runs onEnd
    fun start(onEnd : () -> Unit) {
        countDownTimer = object : CountDownTimer(5_000, 1_000) {
            override fun onTick(diff: Long) {
                val sec = diff / 1000
                Timber.d("Tick for $sec $id")
                latestMillisUntilFinished = diff
                onTickListener?.invoke(diff)
            }

            override fun onFinish() {
                finished = true
                onEnd()
            }
        }.apply {
            start()
        }
    }

}
