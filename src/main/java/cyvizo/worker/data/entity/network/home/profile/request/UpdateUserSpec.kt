/*
 * Specialisation list body whose newSpec field carries the SerializeNull marker read by the app's
 * parser code.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import cyvizo.worker.data.core.network.parser.SerializeNull

class UpdateUserSpec(
        @SerializeNull val newSpec: List<UpdateUserSpecInternalData>?) {

    /**
     * hasExperience defaults to true, so UpdateUserSpecInternalData(x) is sent as having
     * experience.
     */
    class UpdateUserSpecInternalData constructor(
            val spec: String,
            val hasExperience: Boolean = true)
}
