/*
 * Resolves a ReserveJobViewModel through Koin on each invocation. It takes the store from the
 * owner producer and the dependency scope from the fragment.
 */
package cyvizo.worker.ui.home.jobs.reservation

import org.koin.core.parameter.ParametersDefinition
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReserveJobViewModelProvider(
  val fragment: Fragment,
  val qualifier: Qualifier?,
  val ownerProducer: Function0<ViewModelStoreOwner>,
  val extrasProducer: Function0<CreationExtras>?,
  val parametersProducer: ParametersDefinition?
) : Function0<ReserveJobViewModel> {
  override fun invoke(): ReserveJobViewModel {
    val store = ownerProducer().viewModelStore
    // Unlike the other view model providers here, this one falls back to the fragment's extras
    // even when the owner is an activity.
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    return resolveViewModel(
      ReserveJobViewModel::class,
      store,
      null,
      extras,
      qualifier,
      fragment.getKoinScope(),
      parametersProducer
    )
  }
}
