package cyvizo.worker.ui.home.jobs

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c8.b_2
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import v1.g_2

class JobInternalChildDocumentsProvider(
    private val receiver: Fragment,
    private val qualifier_: X7.a_2?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: (() -> Any?)?,
) : () -> DocumentsViewModel {

  override fun invoke(): DocumentsViewModel {
    // owner is invoked afresh on each call, so the store comes from whatever owner it returns at
    // that moment.
    val storeOwner = owner()
    // An extras lambda that returns null still falls through to the default extras below.
    val viewModelStore = storeOwner.viewModelStore
    // Falls back to the activity's creation extras, then to the fragment's own.
    val creationExtras = extras?.invoke()
        ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: receiver.defaultViewModelCreationExtras
    val scope = g_2.j(receiver)
    return b_2.a(DocumentsViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
