/*
 * Sealed set of actions for the specs screen; only SpecItemPressed carries data, the pressed
 * SpecModel.
 */
package cyvizo.worker.ui.profile.spec.models

import cyvizo.worker.domain.models.common.SpecModel

sealed class MySpecsAction {
    data object BackButtonPressed : MySpecsAction()
    data object SaveButtonPressed : MySpecsAction()
    data object LoadSpecs : MySpecsAction()
    data class SpecItemPressed(val item: SpecModel) : MySpecsAction()
}
