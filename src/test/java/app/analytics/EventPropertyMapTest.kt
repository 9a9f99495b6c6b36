/*
 * Checks that each analytics event's toMap gives its properties under their serial keys, with
 * enums in their reported form and nulls kept as entries.
 */
package app.analytics

import app.analytics.base.DocAddedSource
import app.analytics.base.JobTypeEnum
import app.analytics.events.AuthCodeRequestEvent
import app.analytics.events.BaseFilterReport
import app.analytics.events.ButtonsTakeJobEvent
import app.analytics.events.FilterUseEvent
import app.analytics.events.ActionsDocAddedEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** Analytics properties go out under their serial names, with the enums' reported values. */
class EventPropertyMapTest {
    @Test
    fun eventsMapToWireKeys() {
        // DocAddedSource.BOOKING is reported as "BookingAdd", not under its constant name.
        assertEquals(mapOf("source" to "BookingAdd"), ActionsDocAddedEvent(DocAddedSource.BOOKING).toMap())
        assertEquals(mapOf("phone" to "+79001234567"), AuthCodeRequestEvent("+79001234567").toMap())
        // The keys mix casings ("JobName", "ID", "project"), so each is checked exactly as sent.
        assertEquals(
            mapOf("JobName" to "Cleaner", "ID" to "42", "JobType" to "REGULAR", "project" to "Acme"),
            ButtonsTakeJobEvent("Cleaner", "42", JobTypeEnum.REGULAR, "Acme").toMap(),
        )
        // The null specs and documents must still appear as keys mapped to null, so the map holds
        // all eight entries.
        val filter = BaseFilterReport(null, listOf("2024-01-01"), true, false, true, false, null, "[8]")
        assertEquals(
            mapOf(
                "specs" to null, "dates" to listOf("2024-01-01"), "address" to true, "is_active" to false,
                "is_online" to true, "hottest" to false, "documents" to null, "duration" to "[8]",
            ),
            FilterUseEvent(filter).toMap(),
        )
    }
}
