/*
 * One-off events: navigate back, navigate back carrying a Bundle, or show a Throwable as an error.
 */
package cyvizo.worker.ui.filter.fast.duration.model

import android.os.Bundle

sealed class DurationFastFilterSideEffect {

    data object NavigationBack: DurationFastFilterSideEffect()
    data class NavigationBackWithBundle(val bundle: Bundle): DurationFastFilterSideEffect()
    data class ShowError(val error: Throwable): DurationFastFilterSideEffect()
}
