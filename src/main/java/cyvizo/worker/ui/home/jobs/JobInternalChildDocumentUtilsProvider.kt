package cyvizo.worker.ui.home.jobs

import android.content.ComponentCallbacks
import cyvizo.worker.utils.DocumentUtils
import v1.g_2

class JobInternalChildDocumentUtilsProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier_: X7.a_2?,
    private val state_: (() -> Any?)?,
) : () -> DocumentUtils {

  /**
   * Resolved again on each call; a null qualifier or state is passed through unchanged.
   */
  override fun invoke(): DocumentUtils = g_2.j(receiver).a(DocumentUtils::class, qualifier_, state_)
}
