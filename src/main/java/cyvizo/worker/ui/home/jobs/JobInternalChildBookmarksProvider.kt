package cyvizo.worker.ui.home.jobs

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c8.b_2
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import v1.g_2

class JobInternalChildBookmarksProvider(
    private val receiver: Fragment,
    private val qualifier_: X7.a_2?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: (() -> Any?)?,
) : () -> BookmarksViewModel {

  override fun invoke(): BookmarksViewModel {
    // owner is invoked again on every call, so the store follows whatever owner it returns at that
    // time.
    val storeOwner = owner()
    // If the extras lambda yields null, the default extras below are still used.
    val viewModelStore = storeOwner.viewModelStore
    // Falls back to the activity's creation extras, then to the fragment's own.
    val creationExtras = extras?.invoke()
        ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: receiver.defaultViewModelCreationExtras
    val scope = g_2.j(receiver)
    return b_2.a(BookmarksViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
