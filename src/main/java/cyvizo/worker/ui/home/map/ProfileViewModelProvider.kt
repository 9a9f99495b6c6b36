/*
 * Resolves a ProfileViewModel from Koin for a fragment, wrapped as a no-argument function so it
 * can be called lazily. Each call asks storeOwnerProducer for the store owner and picks creation
 * extras. It then passes the store, extras, qualifier, the fragment's Koin scope and the
 * parameters to resolveViewModel.
 */
package cyvizo.worker.ui.home.map

import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import cyvizo.worker.viewmodel.profile.ProfileViewModel

class ProfileViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val storeOwnerProducer: () -> Any,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) :() -> ProfileViewModel {
    override fun invoke(): ProfileViewModel {
        // The producer must return a ViewModelStoreOwner; any other object makes this cast throw
        // ClassCastException.
        val owner = storeOwnerProducer.invoke() as ViewModelStoreOwner
        val viewModelStore = owner.viewModelStore
        // Explicit extras first, then the owning activity's defaults, then the fragment's
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // The key argument is null, so no explicit store key is given.
        return resolveViewModel(
            ProfileViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
