/*
 * Click handler for a link span: it passes the span's URL to the fragment's call only when isPhone
 * accepts it, and ignores other URLs.
 */
package cyvizo.worker.ui.schedule.jobcard

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import cyvizo.worker.utils.extensions.isPhone

class ScheduleDetailsTopViewSpan(
    private val span: URLSpan,
    private val fragment: ScheduleDetailsFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url = span.url!!
        if (url.isPhone()) {
            fragment.call(url)
        }
    }
}
