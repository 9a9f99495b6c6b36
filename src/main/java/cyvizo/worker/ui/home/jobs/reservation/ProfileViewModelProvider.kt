/*
 * Resolves a ProfileViewModel from Koin whenever it is invoked. The owner producer runs first and
 * provides the store that holds the model. The extras come next, and the fragment supplies the
 * scope that Koin injects dependencies from.
 */
package cyvizo.worker.ui.home.jobs.reservation

import org.koin.core.parameter.ParametersDefinition
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfileViewModelProvider(
  val fragment: Fragment,
  val qualifier: Qualifier?,
  val ownerProducer: Function0<ViewModelStoreOwner>,
  val extrasProducer: Function0<CreationExtras>?,
  val parametersProducer: ParametersDefinition?
) : Function0<ProfileViewModel> {
  override fun invoke(): ProfileViewModel {
    val owner = ownerProducer()
    val store = owner.viewModelStore
    // Without given extras, an activity owner supplies its own defaults
    val extras = extrasProducer?.invoke() ?: owner.let {
      // When the owner is not a ComponentActivity, such as a fragment, the fragment's default
      // extras are used instead.
      if (it is ComponentActivity) it.defaultViewModelCreationExtras
      else fragment.defaultViewModelCreationExtras
    }
    // Without a key, the model is cached in the owner's store under its class and qualifier, so
    // every caller that shares that owner gets one shared instance.
    return resolveViewModel(
      ProfileViewModel::class,
      store,
      null,
      extras,
      qualifier,
      fragment.getKoinScope(),
      parametersProducer
    )
  }
}
