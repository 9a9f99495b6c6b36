/*
 * Parcelable workplace with location, address, client and an optional contractor whose type string
 * decides the enterprise and SaaS flags.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkplaceModel(
    val id: String,
    val location: LocationModel,
    val title: String,
    val address: AddressModel,
    val client: ClientModel,
    val locationAlternative: List<Double>,
    val contractorModel: ContractorModel?
): Parcelable {
    /**
     * False when there is no contractor; a contractor with any other type, such as "agency", is
     * neither enterprise nor SaaS.
     */
    val isEnterprise get() = contractorModel?.type == "enterprise"
    // Workplaces without a contractor count as SaaS
    val isSaaS get() = contractorModel == null || contractorModel.type == "saas"
}
