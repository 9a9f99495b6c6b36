/*
 * One-shot outcomes for the screen: go back, go back carrying a result Bundle, or show an error.
 */
package cyvizo.worker.ui.filter.fast.brands.models

import android.os.Bundle

sealed class BrandFastFilterSideEffect {
    data object NavigationBack : BrandFastFilterSideEffect()

    data class NavigationBackWithBundle(
        val bundle: Bundle,
    ) : BrandFastFilterSideEffect()
    data class ShowError(
        val error: Throwable
    ) : BrandFastFilterSideEffect()
}
