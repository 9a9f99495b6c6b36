/*
 * Converts filter settings and the active home tab into analytics event types. Both are one-shot
 * conversions that keep no state.
 */
package cyvizo.worker.utils.extensions

import app.analytics.events.BaseFilterReport
import app.analytics.base.JobSourceEvent
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.home.map.models.ActiveHomeTab

fun FilterData.toBaseFilterEvent(): BaseFilterReport {
    // Empty spec, date and document lists become null rather than empty lists, and a null
    // recommendation flag becomes false. When filteredDurationIntervals is null, earnFromLabel is
    // the string "null".
    return BaseFilterReport(
        filteredSpecs = filteredSpecs?.takeIf { it.isNotEmpty() }?.map { it.name },
        filterDates = datesVariants?.takeIf { it.isNotEmpty() }?.map { it.toServerQueryFormat() },
        withDistance = selectedSearchLatLng != null,
        isOnlyActive = isOnlyActive(),
        isOnlyOnline = isOnlyOnline(),
        isRecommend = isRecommended ?: false,
        propertyDocuments = pickedDocuments.takeIf { it.isNotEmpty() }?.map {
            it.toString()
        },
        earnFromLabel = filteredDurationIntervals?.map { it.durationInterval }.toString(),
    )
}

fun ActiveHomeTab.toJobSourceEvent(): JobSourceEvent {
    return when (this) {
        ActiveHomeTab.FromList -> JobSourceEvent.LIST
        ActiveHomeTab.FromMap -> JobSourceEvent.MAP
    }
}
