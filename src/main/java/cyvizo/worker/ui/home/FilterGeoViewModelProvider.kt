/*
 * Builds a FilterGeoViewModel on demand for a ComponentActivity. The class is itself a no-argument
 * function, so it can be passed wherever a lazy factory lambda is expected. Each invoke resolves
 * the view model through Koin, using the activity's ViewModelStore and Koin scope.
 */
package cyvizo.worker.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import cyvizo.worker.viewmodel.filter.FilterGeoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FilterGeoViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (ParametersDefinition)?
) : () -> FilterGeoViewModel {

    override fun invoke(): FilterGeoViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from the caller's producer take priority; without a producer, the activity's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        return resolveViewModel(
            FilterGeoViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
