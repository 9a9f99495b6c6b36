/*
 * Resolves HomeViewModel through Koin on each call and keeps it in the ViewModelStore of whatever
 * owner the owner lambda returns at that moment. The owner therefore decides how long one instance
 * is shared, and the fragment's Koin scope is used to build it.
 */
package cyvizo.worker.ui.home.map

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<cyvizo.worker.ui.home.map.HomeViewModel> {
    override fun invoke(): HomeViewModel = resolveViewModel(
        HomeViewModel::class,
        owner().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
