/*
 * Looks up UserDataHolder in the Koin scope bound to the given component only when invoked, not at
 * construction, passing the optional qualifier and parameters through to the lookup.
 */
package cyvizo.worker.ui.schedule.jobcard

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.UserDataHolder

internal class UserDataHolderProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersProducer: ParametersDefinition?
) : Function0<UserDataHolder> {
    override operator fun invoke(): UserDataHolder {
        // Each call does a new lookup, so whether the same instance comes back depends on how the
        // Koin definition is declared.
        return this.callbacks.getKoinScope().get(
            UserDataHolder::class,
            this.qualifier,
            this.parametersProducer
        )
    }
}
