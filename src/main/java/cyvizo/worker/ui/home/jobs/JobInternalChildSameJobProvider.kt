/*
 * Resolves a SameJobViewModel when invoked, storing it in the ViewModelStore of whatever owner the
 * lambda returns and resolving it through Koin in the fragment's scope.
 */
package cyvizo.worker.ui.home.jobs

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.jobs.SameJobViewModel

class JobInternalChildSameJobProvider(
    private val receiver: Fragment,
    private val qualifier_: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: ParametersDefinition?,
) : () -> SameJobViewModel {

  override fun invoke(): SameJobViewModel {
    val viewModelStore = owner().viewModelStore
    // Supplied extras win; otherwise the fragment's defaults are used, even when the owner is an
    // activity.
    val creationExtras = extras?.invoke() ?: receiver.defaultViewModelCreationExtras
    val scope = receiver.getKoinScope()
    // A null key selects the default key, so one store yields one shared instance.
    return resolveViewModel(SameJobViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
