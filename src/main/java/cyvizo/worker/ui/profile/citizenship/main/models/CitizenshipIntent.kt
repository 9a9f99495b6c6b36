/*
 * User actions on the citizenship screen: opening the citizenship picker, choosing a citizenship,
 * tapping an identity-type or migration-status row, and pressing the next or back button. Because
 * the class is sealed, a `when` over it can be exhaustive.
 */
package cyvizo.worker.ui.profile.citizenship.main.models

import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.ui.profile.citizenship.main.RadioButtonModel

sealed class CitizenshipIntent {
    data object CitizenshipSelectionPressed : CitizenshipIntent()
    data class CitizenshipSelected(val citizenship: CitizenshipDictionaryModel) : CitizenshipIntent()
    data class IdentityTypeItemPressed(val item: RadioButtonModel) : CitizenshipIntent()
    data class MigrationStatusItemPressed(val item: RadioButtonModel) : CitizenshipIntent()
    data object NextButtonPressed : CitizenshipIntent()
    data object BackButtonPressed : CitizenshipIntent()
}
