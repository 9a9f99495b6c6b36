package cyvizo.worker.ui.filter.main.newfilter.models

import androidx.fragment.app.Fragment
import cyvizo.worker.domain.models.common.SpecModel

/**
 * Sealed, so a when over these effects can be exhaustive.
 */
sealed class NewFilterSideEffect {
    data object NavigationBack : NewFilterSideEffect()
    data class Navigation(val destination: Fragment) : NewFilterSideEffect()
    data class SnackBar(val throwable: Throwable) : NewFilterSideEffect()
    data class ErrorSnackbar(val messageRes: Int) : NewFilterSideEffect()
    data class SelectSpecsListDialog(val selectedSpecList: List<SpecModel>) : NewFilterSideEffect()
}
