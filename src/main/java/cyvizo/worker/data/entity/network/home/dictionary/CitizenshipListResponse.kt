/*
 * Fixes BaseListResponse to a list of citizenship dictionary entries and passes the constructor's
 * list straight to the base class.
 */
package cyvizo.worker.data.entity.network.home.dictionary

import cyvizo.worker.data.entity.network.home.common.BaseListResponse
import cyvizo.worker.data.entity.network.home.profile.response.CitizenshipDictionaryResponse

class CitizenshipListResponse(realData: List<CitizenshipDictionaryResponse>) :
    BaseListResponse<List<CitizenshipDictionaryResponse>>(realData)
