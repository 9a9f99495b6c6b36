/*
 * Resolves the JobInternalChildViewModel when invoked. The owner lambda chooses the
 * ViewModelStore, and Koin builds or returns the model in the fragment's scope.
 */
package cyvizo.worker.ui.home.jobs

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class JobInternalChildViewModelProvider(
    private val receiver: Fragment,
    private val qualifier_: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: ParametersDefinition?,
) : () -> JobInternalChildViewModel {

  override fun invoke(): JobInternalChildViewModel {
    val viewModelStore = owner().viewModelStore
    // Without supplied extras, the fragment's own defaults are used whatever the owner is.
    val creationExtras = extras?.invoke() ?: receiver.defaultViewModelCreationExtras
    val scope = receiver.getKoinScope()
    // The null key means the default key, so the store returns an existing instance if present.
    return resolveViewModel(JobInternalChildViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
