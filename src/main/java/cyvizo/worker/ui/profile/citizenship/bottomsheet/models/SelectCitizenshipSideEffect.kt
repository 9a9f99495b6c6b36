/*
 * One-off event that closes the bottom sheet and carries a CitizenshipDictionaryModel, which may
 * be null.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet.models

import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel

sealed class SelectCitizenshipSideEffect {
    data class CloseBottomSheet(
        val citizenshipModel: CitizenshipDictionaryModel?
    ): SelectCitizenshipSideEffect()
}
