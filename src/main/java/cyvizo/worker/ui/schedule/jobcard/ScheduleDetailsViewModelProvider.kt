package cyvizo.worker.ui.schedule.jobcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c8.b_2
import v1.g_2
import X7.a_2

internal class ScheduleDetailsViewModelProvider(private val fragment: Fragment, private val qualifier: a_2?, private val ownerProducer: () -> Any, private val extrasProducer: (() -> Any?)?, private val parametersProducer: (() -> Any)?) : () -> ScheduleDetailsViewModel {
    override operator fun invoke(): ScheduleDetailsViewModel {
        // The owner must be a ViewModelStoreOwner; any other value makes this cast throw.
        val owner: Any = this.ownerProducer.invoke() as ViewModelStoreOwner
        val viewModelStore: ViewModelStore = (owner as ViewModelStoreOwner).viewModelStore
        // Without explicit extras this always falls back to the fragment's defaults, even when the
        // owner is an activity.
        val extras = (this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras) as CreationExtras
        val scope = g_2.j(this.fragment)
        return b_2.a(ScheduleDetailsViewModel::class, viewModelStore, null, extras, this.qualifier, scope, this.parametersProducer)
    }
}
