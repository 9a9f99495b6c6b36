/*
 * Resolves AppPreferences from the receiver's Koin scope when invoked, using the stored qualifier
 * and parameter definition.
 */
package cyvizo.worker.ui.home.jobs

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.AppPreferences

class JobInternalChildAppPreferencesProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier_: Qualifier?,
    private val state_: ParametersDefinition?,
) : () -> AppPreferences {

  /**
   * Resolution runs at each call, not at construction; a null qualifier or parameter definition is
   * passed through unchanged.
   */
  override fun invoke(): AppPreferences = receiver.getKoinScope().get(AppPreferences::class, qualifier_, state_)
}
