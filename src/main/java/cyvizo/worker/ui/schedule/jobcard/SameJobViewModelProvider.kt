/*
 * Resolves a SameJobViewModel through Koin when invoked, storing it in the ViewModelStore of the
 * owner that ownerProducer returns and using the fragment's Koin scope.
 */
package cyvizo.worker.ui.schedule.jobcard

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.jobs.SameJobViewModel

internal class SameJobViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> Any, private val extrasProducer: (() -> Any?)?, private val parametersProducer: ParametersDefinition?) : () -> SameJobViewModel {
    override operator fun invoke(): SameJobViewModel {
        // If the producer returns anything that is not a ViewModelStoreOwner, this cast throws
        // ClassCastException.
        val owner: Any = this.ownerProducer.invoke() as ViewModelStoreOwner
        val viewModelStore: ViewModelStore = (owner as ViewModelStoreOwner).viewModelStore
        // Unlike the activity-aware providers, this falls straight back to the fragment's default
        // extras when there is no extras producer or it returns null.
        val extras = (this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras) as CreationExtras
        val scope = this.fragment.getKoinScope()
        return resolveViewModel(SameJobViewModel::class, viewModelStore, null, extras, this.qualifier, scope, this.parametersProducer)
    }
}
