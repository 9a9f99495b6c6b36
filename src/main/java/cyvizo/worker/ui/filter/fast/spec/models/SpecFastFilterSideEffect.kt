/*
 * Defines one-off effects for the spec fast filter screen: show an error, go back, or go back with
 * a result Bundle.
 */
package cyvizo.worker.ui.filter.fast.spec.models

import android.os.Bundle

sealed class SpecFastFilterSideEffect {
    data class ShowError(val error: Throwable) : SpecFastFilterSideEffect()

    data object NavigationBack : SpecFastFilterSideEffect()
    data class NavigationBackWithBundle(val bundle: Bundle) : SpecFastFilterSideEffect()
}
