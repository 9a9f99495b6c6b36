/*
 * Deprecated request body sending a person's names, birth date and document number under short
 * JSON keys, plus two fixed fields.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import com.google.gson.annotations.SerializedName

@Suppress("deprecation")
@Deprecated(message = "deprecated request")
class ThirdPartyRequestGetInn(
    @SerializedName("nam") val firstName: String,
    @SerializedName("fam") val lastName: String,
    @SerializedName("otch") val middleName: String,
    @SerializedName("bdate") val birthDate: String,
    @SerializedName("docno") val docNumber: String,
) {
    /**
     * Declared in the body rather than the constructor, so callers cannot change this value or
     * doctype.
     */
    @SerializedName("c")
    val service: String = "innMy"

    @SerializedName("doctype")
    val documentType: Int = DEFAULT_DOCUMENT_TYPE

    companion object {
        private const val DEFAULT_DOCUMENT_TYPE = 21
    }
}
