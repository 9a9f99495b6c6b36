/*
 * Holds the citizenship rows for the bottom sheet and decides what the sheet returns when it
 * closes. On creation it maps every dictionary entry into an adapter model, taking the caption as
 * the name and keeping flag and code, then reduces that list into state. uiAction turns each
 * intent into one CloseBottomSheet side effect. The close button carries null; a pressed row
 * carries the dictionary entry whose code matches that row.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet

import kotlinx.coroutines.Job
import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapterModel
import cyvizo.worker.ui.profile.citizenship.bottomsheet.models.SelectCitizenshipIntent
import cyvizo.worker.ui.profile.citizenship.bottomsheet.models.SelectCitizenshipSideEffect
import cyvizo.worker.ui.profile.citizenship.bottomsheet.models.SelectCitizenshipState
import cyvizo.worker.viewmodel.base.BaseOrbitViewModel

class SelectCitizenshipViewModel(
    private val dictionaryList: List<CitizenshipDictionaryModel>
) : BaseOrbitViewModel<SelectCitizenshipState, SelectCitizenshipSideEffect>(SelectCitizenshipState()) {

    init {
        // Runs once per view model instance, so the rows are built from the constructor list a
        // single time.
        intent {
            val citizenshipList = dictionaryList.map {
                CitizenshipAdapterModel(
                    name = it.caption,
                    flag = it.flag,
                    code = it.code,
                )
            }
            reduce {
                state.copy(citizenshipList = citizenshipList)
            }
        }
    }

    fun uiAction(
        action: SelectCitizenshipIntent
    ): Job = intent {
        when (action) {
            is SelectCitizenshipIntent.CloseButtonPressed -> postSideEffect(SelectCitizenshipSideEffect.CloseBottomSheet(null))
            is SelectCitizenshipIntent.CitizenshipItemPressed -> {
                // The row carries only name, flag and code, so the full dictionary model is found
                // again by code. With duplicate codes the first entry wins, and with no match the
                // result is null, so the fragment sends no result.
                val citizenship = dictionaryList.firstOrNull {
                    it.code == action.citizenship.code
                }
                postSideEffect(SelectCitizenshipSideEffect.CloseBottomSheet(citizenship))
            }
        }
    }


}
