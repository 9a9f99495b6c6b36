package cyvizo.worker.ui.home.jobs

import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences
import v1.g_2

class JobInternalChildAppPreferencesProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier_: X7.a_2?,
    private val state_: (() -> Any?)?,
) : () -> AppPreferences {

  /**
   * Looked up on every call; qualifier and state may be null and are passed as is.
   */
  override fun invoke(): AppPreferences = g_2.j(receiver).a(AppPreferences::class, qualifier_, state_)
}
