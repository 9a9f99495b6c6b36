/*
 * Runs one send of a ReportEvent, first applying the once-only rule for its kind. A MapReportEvent
 * is sent once per tracker, checked against the tracker's in-memory list. A LocationReportEvent is
 * sent once across runs, checked against the string set stored under KEY_SENT_EVENTS. Any event
 * that passes becomes an Amplitude BaseEvent named by its report type.
 */
package cyvizo.shared.analytics

import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import app.analytics.events.LocationReportEvent
import app.analytics.events.MapReportEvent
import app.analytics.events.ReportEvent
import cyvizo.shared.data.PreferencesEventStore
import com.amplitude.core.events.BaseEvent

class SendEventLambda(
    private val event: ReportEvent,
    private val tracker: AnalyticsTracker,
) {
    suspend operator fun invoke() {
        // Sent at most once per tracker instance
        if (event is MapReportEvent) {
            // Returns without sending when this report type has already gone out from this
            // tracker.
            if (tracker.sentEventTypes.contains(event.reportType)) return
            tracker.sentEventTypes.add(event.reportType)
        }
        // Sent at most once, remembered in the preferences store
        if (event is LocationReportEvent) {
            val store = tracker.repository as PreferencesEventStore
            // The report type is added to the set read from the store, and the whole set is then
            // written back.
            val events = store.getSentEvents() as MutableSet<String>
            val reportType = event.reportType.toString()
            if (events.contains(reportType)) return
            events.add(reportType)
            val key = stringSetPreferencesKey("KEY_SENT_EVENTS")
            // Storing happens before the event is tracked, so a send that fails later is not
            // retried.
            store.dataStore.edit { preferences -> preferences[key] = events }
        }
        val analytics = tracker.analytics as AmplitudeAnalytics
        val eventType = event.reportType.eventName
        val properties = event.toMap()
        val amplitude = analytics.client
        val trackEvent = BaseEvent()
        trackEvent.eventType = eventType
        // Copies the properties into a mutable map for the event.
        trackEvent.eventProperties = properties.toMutableMap()
        amplitude.track(trackEvent)
    }
}
