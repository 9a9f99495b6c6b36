/*
 * Lists the user actions the citizenship bottom sheet can send: picking a row or pressing close.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet.models

import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapterModel

sealed class SelectCitizenshipIntent {
    data class CitizenshipItemPressed(val citizenship: CitizenshipAdapterModel): SelectCitizenshipIntent()
    data object CloseButtonPressed: SelectCitizenshipIntent()
}
