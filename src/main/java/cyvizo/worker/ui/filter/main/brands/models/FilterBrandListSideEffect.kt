/*
 * Sealed one-shot effects for this screen: leaving it, optionally returning a Bundle, or showing a
 * Throwable in a snackbar.
 */
package cyvizo.worker.ui.filter.main.brands.models

import android.os.Bundle

sealed class FilterBrandListSideEffect {

    data object NavigationBack : FilterBrandListSideEffect()

    data class NavigationBackWithBundle(val bundle: Bundle) : FilterBrandListSideEffect()

    data class SnackBar(val throwable: Throwable) : FilterBrandListSideEffect()
}
