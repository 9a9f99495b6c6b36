/*
 * One-off screen actions: go back, open a given Fragment, or show a snackbar for a thrown error.
 */
package cyvizo.worker.ui.filter.main.newfilter.models

import androidx.fragment.app.Fragment

sealed class NewFilterSideEffect {
    data object NavigationBack : NewFilterSideEffect()
    data class Navigation(val destination: Fragment) : NewFilterSideEffect()
    data class SnackBar(val throwable: Throwable) : NewFilterSideEffect()
}
