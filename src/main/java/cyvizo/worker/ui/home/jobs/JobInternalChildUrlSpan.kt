package cyvizo.worker.ui.home.jobs

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import cyvizo.worker.utils.extensions.isPhone

// Opens phone links through the fragment's call action and any other non-empty link in a viewer.
class JobInternalChildUrlSpan(private val span: URLSpan, private val fragment: JobInternalChildFragment) : ClickableSpan() {

  override fun onClick(widget: View) {

    // url must be non-null; the !! throws otherwise.
    val url = span.url!!

    // Phone links skip the intent and go to the fragment's call action.
    if (url.isPhone()) {

      fragment.call(url)
    } else if (url.isNotEmpty()) {

      // An empty url falls through both branches and opens nothing.
      Intent(Intent.ACTION_VIEW).apply {

        data = Uri.parse(url)
        widget.context.startActivity(this)
      }
    }
  }
}
