/*
 * Registration-success event whose report type depends on how the code was delivered: CALL gives
 * AUTH_REGISTRATION_SUCCESS_CALL and SMS gives AUTH_REGISTRATION_SUCCESS_SMS. The source is
 * written under the key source.
 */
package app.analytics.events

import app.analytics.base.AuthSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics.util.encodeToMapAny

@Serializable
@SerialName("cyvizo.shared.analytics.events.AuthRegisterSuccessEvent")
class AuthRegisterSuccessEvent(
    @SerialName("source")
    val authSource: AuthSource,
    val isFirstLogin: Boolean,
): ReportEvent, ActionReportEvent {
    /**
     * The extra action is set only on a first login. For example, isFirstLogin = false yields
     * null, so no W_AUTH_REGISTRATION_SUCCESS is attached.
     */
    override val action: ReportType? get() = if (isFirstLogin) ReportType.W_AUTH_REGISTRATION_SUCCESS else null

    override fun toMap(): Map<String, Any?> = encodeToMapAny(this)

    override val reportType: ReportType
        get() = when (authSource) {
            AuthSource.CALL -> ReportType.AUTH_REGISTRATION_SUCCESS_CALL
            AuthSource.SMS -> ReportType.AUTH_REGISTRATION_SUCCESS_SMS
        }
}
