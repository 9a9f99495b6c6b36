/*
 * Event carrying a phone number, reported as AUTH_CODE_REQUEST. toMap passes the object to
 * encodeToMapAny, so the key used is the one given by @SerialName.
 */
package app.analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.AuthCodeRequestEvent")
class AuthCodeRequestEvent(
    @SerialName("phone")
    val phone: String
): ReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.AUTH_CODE_REQUEST
}
