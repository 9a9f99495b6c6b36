package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c8.b_2
import v1.g_2

class JobInternalChildViewModelProvider(
    private val receiver: Fragment,
    private val qualifier_: X7.a_2?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: (() -> Any?)?,
) : () -> JobInternalChildViewModel {

  override fun invoke(): JobInternalChildViewModel {
    // owner is invoked on every call; only its store is used here.
    val viewModelStore = owner().viewModelStore
    // The owner's own extras are never read; without explicit extras, only the fragment's defaults
    // apply.
    val creationExtras = extras?.invoke() ?: receiver.defaultViewModelCreationExtras
    val scope = g_2.j(receiver)
    return b_2.a(JobInternalChildViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
