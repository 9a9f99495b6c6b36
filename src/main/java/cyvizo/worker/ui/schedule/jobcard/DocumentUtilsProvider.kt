/*
 * Looks up DocumentUtils in the Koin scope bound to the given component only when invoked, not at
 * construction, passing the optional qualifier and parameters through to the lookup.
 */
package cyvizo.worker.ui.schedule.jobcard

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import cyvizo.worker.utils.DocumentUtils

internal class DocumentUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersProducer: ParametersDefinition?
) : Function0<DocumentUtils> {
    override operator fun invoke(): DocumentUtils {
        // Each call does a new lookup, so whether the same instance comes back depends on how the
        // Koin definition is declared.
        return this.callbacks.getKoinScope().get(
            DocumentUtils::class,
            this.qualifier,
            this.parametersProducer
        )
    }
}
