/*
 * A countdown view split into days, hours, minutes and seconds, each with a digit field and a
 * plural label. start cancels any running timer, then either shows zeros at once or runs a
 * one-second CountDownTimer. That timer rewrites the digits and labels on every tick and calls the
 * caller's callback when it ends. stop cancels the timer and drops the reference.
 */
package cyvizo.worker.ui.view.schedule

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewJobCardTimerBinding

class ViewTimerElapsed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val binding = ViewJobCardTimerBinding.bind(View.inflate(context, R.layout.view_job_card_timer, this))

    private var countDownTimer: CountDownTimer? = null

    lateinit var type: ViewElapsedType

    /**
     * Stays -1 until start is first called; after that it holds the duration last passed to start.
     */
    var lastElapsed: Long = -1L

    fun setTitle(title: String) {
        binding.txtElapsedTimerTitle.text = title
    }

    fun start(elapsed: Long, onFinish: () -> Unit) {
        // Cancelling here keeps an earlier timer from overwriting the digits or firing its own
        // finish callback.
        countDownTimer?.cancel()

        lastElapsed = elapsed

        // For zero or negative input no timer is created and onFinish is never invoked; only zeros
        // and their labels are shown.
        if (elapsed <= 0L) {
            binding.txtTimerDaysValue.text = 0L.appendZeroIfNeeded()
            binding.txtTimerHoursValue.text = 0L.appendZeroIfNeeded()
            binding.txtTimerMinutesValue.text = 0L.appendZeroIfNeeded()
            binding.txtTimerSecondsValue.text = 0L.appendZeroIfNeeded()
            onTick(0, 0, 0, 0)
        } else {
            countDownTimer =
                object : CountDownTimer(elapsed, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Worked example: 90,061,000 ms is 90,061 s. Seconds are 90061 % 60 = 1,
                        // minutes 1501 % 60 = 1, hours 25 % 24 = 1, and days 25 / 24 = 1.
                        val secs = (millisUntilFinished / 1000) % 60
                        val mins = millisUntilFinished / 1000 / 60 % 60
                        val hours = millisUntilFinished / 1000 / 3600 % 24
                        val days = millisUntilFinished / 1000 / 3600 / 24

                        onTick(days.toInt(), hours.toInt(), mins.toInt(), secs.toInt())

                        binding.txtTimerDaysValue.text = days.appendZeroIfNeeded()
                        binding.txtTimerHoursValue.text = hours.appendZeroIfNeeded()
                        binding.txtTimerMinutesValue.text = mins.appendZeroIfNeeded()
                        binding.txtTimerSecondsValue.text = secs.appendZeroIfNeeded()
                    }

                    override fun onFinish() {
                        onFinish.invoke()
                    }
                }.also {
                    it.start()
                }
        }
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Pads one-digit values, so 7 becomes "07" and 12 stays "12".
     */
    private fun Long.appendZeroIfNeeded(): String {
        return if (this < 10L) "0$this" else this.toString()
    }

    /**
     * getQuantityString chooses each label's plural form from its count, for example the form for
     * one or for many. The digits themselves are written separately by the callers.
     */
    private fun onTick(days: Int, hours: Int, minutes: Int, seconds: Int) {
        binding.txtDaysLabel.text =
            context.resources.getQuantityString(R.plurals.countdown_label_days, days)
        binding.txtHoursLabel.text =
            context.resources.getQuantityString(R.plurals.countdown_label_hours, hours)
        binding.txtMinutesLabel.text =
            context.resources.getQuantityString(R.plurals.countdown_label_minutes, minutes)
        binding.txtSecondsLabel.text =
            context.resources.getQuantityString(R.plurals.countdown_label_seconds, seconds)
    }

    enum class ViewElapsedType {
        TO_START_WORK,
        TO_END_WORK
    }
}
