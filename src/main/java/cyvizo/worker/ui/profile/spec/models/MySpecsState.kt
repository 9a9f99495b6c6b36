/*
 * Immutable state with a default for every field, so MySpecsState() starts with empty lists and
 * isLoading false.
 */
package cyvizo.worker.ui.profile.spec.models

import cyvizo.worker.domain.models.common.SpecModel

data class MySpecsState(
    val allSpecs: List<SpecModel> = listOf(),
    val selectedList: List<SpecModel> = arrayListOf(),
    val isLoading: Boolean = false
)
