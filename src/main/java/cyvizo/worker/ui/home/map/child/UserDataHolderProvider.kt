/*
 * Hands out UserDataHolder on demand, looked up in the component's Koin scope at each call instead
 * of being captured when constructed.
 */
package cyvizo.worker.ui.home.map.child

import android.content.ComponentCallbacks

import cyvizo.worker.UserDataHolder

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserDataHolderProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
    )
    : () -> UserDataHolder {

    override fun invoke(): UserDataHolder {
        // Both null means an unqualified lookup with no parameters.
        return component.getKoinScope().get<UserDataHolder>(qualifier = qualifier, parameters = parameters)
    }
}
