package cyvizo.worker.metrica

import android.content.Context
import cloud.mindbox.mobile_sdk.Mindbox
import com.yandex.metrica.YandexMetrica
import app.analytics.events.ActionReportEvent
import app.analytics.events.BaseReportEvent
import app.analytics.events.LocationReportEvent
import app.analytics.events.MapReportEvent
import app.analytics.events.ReportEvent
import app.analytics.events.ReportType
import timber.log.Timber
import cyvizo.shared.analytics.AmplitudeAnalytics
import cyvizo.shared.analytics.AnalyticsTracker
import cyvizo.worker.AppPreferences
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.metrica.type.MindboxParamEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Routes analytics values to Amplitude, Mindbox and AppMetrica depending on which event types the
 * value is. One value can match several checks and go to several backends. Map events are
 * deduplicated in memory for the life of the process. Location events are sent only once ever,
 * tracked through a set stored in preferences. A duplicate of either returns before anything is
 * sent.
 */
object MetricaReporter : KoinComponent {
    private val preferences by inject<AppPreferences>()
    /**
     * Held by the singleton object, so the list empties only when the process restarts.
     */
    private val sentOnSessionEvents = mutableListOf<ReportType>()

    private val amplitudeLogger = AnalyticsTracker()

    fun resetAmplitude() {
        (amplitudeLogger.analytics as AmplitudeAnalytics).client.reset()
    }

    fun <T> sendReport(data: T, context: Context? = null) {
        // Отправляется не чаще одного раза за сессию
        if (data is MapReportEvent) {
            val event = data as BaseReportEvent
            if (sentOnSessionEvents.contains(event.reportType)) return
            sentOnSessionEvents.add(event.reportType)
        }
        // Отправляется один раз, отправленные события хранятся в настройках
        if (data is LocationReportEvent) {
            val event = data as BaseReportEvent
            // The stored set is copied, extended and written back whole, so the preference keeps
            // every location type already sent.
            val sentEvents = preferences.sentEvents.toMutableSet()
            if (sentEvents.contains(event.reportType)) {
                return
            } else {
                sentEvents.add(event.reportType)
                preferences.sentEvents = sentEvents
            }
        }
        if (data is ReportEvent) {
            amplitudeLogger.trackEvent(data)
            Timber.d("MetricaReporter - event: $data")
        }
        // Mindbox needs a Context. Without one, only this step is skipped and the other backends
        // still run.
        if (data is MindboxParamEvent<*> && context != null) {
            Mindbox.executeAsyncOperation(context, data.getMindboxReportType(), data.mindboxArgs())
        }
        if (data is ActionReportEvent) {
            // Init is tried before every action report, so AppMetrica gets activated as soon as a
            // user id exists.
            AppYandexMetrica().init()
            // A null action sends nothing to AppMetrica, even after init.
            data.action?.let {
                YandexMetrica.reportEvent(it.eventName)
                // Flushes the buffer at once, so the event does not wait for the SDK's batching.
                YandexMetrica.sendEventsBuffer()
            }
        }
    }

    fun addPhone(phone: String) {
        val properties = mapOf("phone" to phone)
        amplitudeLogger.setUserProperties(properties)
        Timber.d("MetricaReporter: setUserProperties - $properties")
    }

    fun setDeviceId(deviceId: String) {
        val client = (amplitudeLogger.analytics as AmplitudeAnalytics).client
        client.setDeviceId(deviceId)
    }

    fun setUserProperties(
        profileProperties: Map<String, Any?> = emptyMap()
    ) {
        amplitudeLogger.setUserProperties(
            profileProperties + mapOf()
        )
    }

    /**
     * The same profile id becomes the Amplitude user id and the AppMetrica profile id. Citizenship
     * is then sent as an Amplitude user property.
     */
    fun updateProfile(userProfileModel: UserProfileModel) {
        val client = (amplitudeLogger.analytics as AmplitudeAnalytics).client
        client.setUserId(userProfileModel.id)
        YandexMetrica.setUserProfileID(userProfileModel.id)
        Timber.d("MetricaReporter: updateProfile - ${userProfileModel.id}")
        setUserProperties(
            mapOf(
                "citizenship" to userProfileModel.citizenshipCode,
            )
        )
    }
}
