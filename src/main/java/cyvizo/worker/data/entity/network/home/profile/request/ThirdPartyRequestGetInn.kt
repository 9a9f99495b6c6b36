package cyvizo.worker.data.entity.network.home.profile.request

import v3.FragmentActionHandler

@Suppress("deprecation")
@Deprecated(message = "deprecated request")
class ThirdPartyRequestGetInn(
    @FragmentActionHandler("fam") val firstName: String,
    @FragmentActionHandler("nam") val lastName: String,
    @FragmentActionHandler("otch") val middleName: String,
    @FragmentActionHandler("bdate") val birthDate: String,
    @FragmentActionHandler("docno") val docNumber: String,
) {
    /**
     * service and documentType are fixed for every instance; constructor callers cannot override
     * them.
     */
    @FragmentActionHandler("c")
    val service: String = "innMy"

    @FragmentActionHandler("doctype")
    val documentType: Int = DEFAULT_DOCUMENT_TYPE

    companion object {
        /**
         * The only documentType value any instance ever holds.
         */
        private const val DEFAULT_DOCUMENT_TYPE = 21
    }
}
