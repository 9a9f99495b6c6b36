/*
 * Resolves UserDataHolder from the receiver's Koin scope on each call, using the stored qualifier
 * and parameter definition.
 */
package cyvizo.worker.ui.home.jobs

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder

class JobInternalChildUserDataHolderProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier_: Qualifier?,
    private val state_: ParametersDefinition?,
) : () -> UserDataHolder {

  /**
   * The lookup is deferred to invocation; a null qualifier or null parameters are forwarded to
   * Koin unchanged.
   */
  override fun invoke(): UserDataHolder = receiver.getKoinScope().get(UserDataHolder::class, qualifier_, state_)
}
