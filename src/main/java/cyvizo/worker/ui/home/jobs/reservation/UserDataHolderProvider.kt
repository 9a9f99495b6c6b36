/*
 * Fetches a UserDataHolder from the Koin scope of the given component when invoked, passing the
 * qualifier and the parameters through unchanged.
 */
package cyvizo.worker.ui.home.jobs.reservation

import org.koin.core.parameter.ParametersDefinition
import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import cyvizo.worker.UserDataHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserDataHolderProvider(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parametersProducer: ParametersDefinition?
) : Function0<UserDataHolder> {
  override fun invoke(): UserDataHolder {
    // The lookup runs again on every call, and Koin throws if no definition matches the type and
    // qualifier in this scope.
    return callbacks.getKoinScope().get(UserDataHolder::class, qualifier, parametersProducer)
  }
}
