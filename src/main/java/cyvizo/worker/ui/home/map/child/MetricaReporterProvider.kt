/*
 * Supplies MetricaReporter lazily: every invoke asks the component's Koin scope again, so nothing
 * resolves until first use and lookup failures surface then.
 */
package cyvizo.worker.ui.home.map.child

import android.content.ComponentCallbacks

import cyvizo.worker.metrica.MetricaReporter

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MetricaReporterProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :() -> MetricaReporter {
    override fun invoke(): MetricaReporter {
        // Qualifier and parameter producer pass through unchanged.
        return component.getKoinScope().get<MetricaReporter>(qualifier=qualifier, parameters = parameters)
    }
}
