/*
 * Counts down once a second from a start value, passing each remaining value to a callback on the
 * main thread. startTimer first calls clearTimer, which zeroes count, cancels the job and ticker,
 * and drops pending posts.
 */
package cyvizo.worker.ui.common

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.concurrent.fixedRateTimer

class Timer {
    var count: Int = 0
    private var repeatJob: Job? = null
    var ticker: java.util.Timer? = null
    val mainHandler = Handler(Looper.getMainLooper())

    fun clearTimer() {
        count = 0
        repeatJob?.cancel()

        mainHandler.removeCallbacksAndMessages(null)
        ticker?.cancel()
    }

    fun startTimer(startValue: Int, scope: CoroutineScope, onTick: (Int) -> Unit) {
        clearTimer()

        repeatJob = scope.launch {
            ticker = fixedRateTimer(period = 1000) {
                // Start 3 gives ticks 3, 2, 1, 0; on the next run interval is -1 and the ticker
                // cancels itself.
                val interval = startValue - count

                count++

                if (interval < 0) {
                    ticker?.cancel()
                } else {
                    // The ticker runs on its own thread, so the callback is posted to the main
                    // looper.
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            onTick(interval)
                        }
                    })
                }
            }
        }
    }
}
