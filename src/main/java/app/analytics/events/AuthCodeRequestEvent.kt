package app.analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.Cropper

@Serializable
@SerialName("cyvizo.shared.analytics.events.AuthCodeRequestEvent")
class AuthCodeRequestEvent(
    @SerialName("smstime")
    val phone: String
): ReportEvent {
    override fun toMap(): Map<String, Any?> = Cropper.toMap(this)

    override val reportType: ReportType
        get() = ReportType.AUTH_CODE_REQUEST
}
