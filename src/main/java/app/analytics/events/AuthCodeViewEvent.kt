/*
 * Same shape as the request event but reported as AUTH_CODE_VIEW. Its phone property has no
 * @SerialName, so its serial name is the property name.
 */
package app.analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.AuthCodeViewEvent")
class AuthCodeViewEvent(
    val phone: String
): ReportEvent {
    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = ReportType.AUTH_CODE_VIEW
}
