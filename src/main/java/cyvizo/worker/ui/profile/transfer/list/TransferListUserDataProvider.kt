/*
 * On each call, fetches a UserDataHolder from the Koin scope of the given component, passing the
 * qualifier and parameters. No ViewModel store is involved, so the lifetime of the result follows
 * its Koin definition.
 */
package cyvizo.worker.ui.profile.transfer.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder

class TransferListUserDataProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> UserDataHolder {

    override fun invoke() = receiver.getKoinScope().get(UserDataHolder::class, qualifier, parameters)
}
