/*
 * Immutable UI state for the citizenship screen: the chosen citizenship, the migration status and
 * identity type options with their current picks, and loading and next-button flags. Every field
 * has a default, so an empty constructor gives the initial state.
 */
package cyvizo.worker.ui.profile.citizenship.main.models

import cyvizo.worker.domain.models.citizenship.CitizenshipDictionaryModel
import cyvizo.worker.ui.profile.citizenship.main.RadioButtonModel

data class CitizenshipState(
    val selectedCitizenship: CitizenshipDictionaryModel? = null,
    val migrationStatusList: List<RadioButtonModel>? = null,
    val selectedMigrationStatus: RadioButtonModel? = null,
    val identityTypeList: List<RadioButtonModel>? = null,
    val selectedIdentityType: RadioButtonModel? = null,
    val isButtonLoading: Boolean = false,
    val isNextButtonEnable: Boolean = false,
    val isCitizenshipListLoading: Boolean = false
)
