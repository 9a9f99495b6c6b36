/*
 * Resolves a JobDelayedViewModel through Koin when invoked, keeping it in the ViewModelStore of
 * whatever owner ownerProducer returns at that moment. The owner's store, the creation extras and
 * the fragment's Koin scope are gathered on each call and passed to resolveViewModel with the
 * qualifier and parameters. If that store already holds the ViewModel, the existing instance is
 * returned rather than a new one.
 */
package cyvizo.worker.ui.schedule.jobcard

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.schedule.JobDelayedViewModel

internal class JobDelayedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<Any?>,
    private val extrasProducer: Function0<Any?>?,
    private val parametersProducer: ParametersDefinition?
) : Function0<JobDelayedViewModel> {
    override operator fun invoke(): JobDelayedViewModel {
        // If the producer returns anything that is not a ViewModelStoreOwner, this cast throws
        // ClassCastException before any lookup happens.
        val owner: Any = this.ownerProducer.invoke() as ViewModelStoreOwner
        val viewModelStore: ViewModelStore = (owner as ViewModelStoreOwner).viewModelStore
        // Without explicit extras, use the owning activity's defaults, else the fragment's
        val extras = (this.extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: this.fragment.defaultViewModelCreationExtras) as CreationExtras
        // The Koin scope always comes from the fragment, even when the store owner is its
        // activity.
        val scope = this.fragment.getKoinScope()
        return resolveViewModel(
            JobDelayedViewModel::class,
            viewModelStore,
            null as String?,
            extras,
            this.qualifier,
            scope,
            this.parametersProducer
        )
    }
}
