/*
 * Lists the user actions the spec fast filter screen reacts to: back, reset, apply, and tapping
 * one spec item, which carries its model.
 */
package cyvizo.worker.ui.filter.fast.spec.models

import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

sealed class SpecFastFilterAction {
    data object BackButtonPressed : SpecFastFilterAction()
    data object ResetButtonPressed : SpecFastFilterAction()
    data object ApplyButtonPressed : SpecFastFilterAction()

    data class SpecItemPressed(val specModel: FilterItemUiModel) : SpecFastFilterAction()
}
