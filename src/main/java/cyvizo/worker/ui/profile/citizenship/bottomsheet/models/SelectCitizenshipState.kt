/*
 * Screen state holding the rows to show; it starts as an empty list.
 */
package cyvizo.worker.ui.profile.citizenship.bottomsheet.models

import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapterModel

data class SelectCitizenshipState(
    val citizenshipList: List<CitizenshipAdapterModel> = emptyList()
)
