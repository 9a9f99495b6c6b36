package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c8.b_2
import cyvizo.worker.viewmodel.jobs.SameJobViewModel
import v1.g_2

class JobInternalChildSameJobProvider(
    private val receiver: Fragment,
    private val qualifier_: X7.a_2?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: (() -> Any?)?,
) : () -> SameJobViewModel {

  override fun invoke(): SameJobViewModel {
    // owner is invoked on every call, and only its store is taken from it.
    val viewModelStore = owner().viewModelStore
    // The owner's extras are never consulted; without explicit extras, the fragment's defaults are
    // used.
    val creationExtras = extras?.invoke() ?: receiver.defaultViewModelCreationExtras
    val scope = g_2.j(receiver)
    return b_2.a(SameJobViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
