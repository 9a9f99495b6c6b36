package cyvizo.worker.ui.home.jobs

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c8.b_2
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import v1.g_2

class JobInternalChildJobMapProvider(
    private val receiver: Fragment,
    private val qualifier_: X7.a_2?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras?)?,
    private val state_: (() -> Any?)?,
) : () -> JobMapViewModel {

  override fun invoke(): JobMapViewModel {
    // owner is called on every invocation, so the store comes from whichever owner it returns
    // then.
    val storeOwner = owner()
    // A null result from the extras lambda still falls through to the defaults below.
    val viewModelStore = storeOwner.viewModelStore
    // Falls back to the activity's creation extras, then to the fragment's own.
    val creationExtras = extras?.invoke()
        ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
        ?: receiver.defaultViewModelCreationExtras
    val scope = g_2.j(receiver)
    return b_2.a(JobMapViewModel::class, viewModelStore, null, creationExtras, qualifier_, scope, state_)
  }
}
