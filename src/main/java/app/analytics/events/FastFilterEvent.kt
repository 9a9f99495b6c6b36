/*
 * An analytics event holding the chosen fast-filter string and reported as ReportType.FAST_FILTER.
 * toPropertyMap builds its map from the event itself, and FastFilterEventSerializer encodes it.
 */
package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.Serializable

@Serializable(with = FastFilterEventSerializer::class)
public class FastFilterEvent(
  public val fastFilter: String,
) : ReportEvent, MapReportEvent {
  public override val reportType: ReportType
    get() {
      return ReportType.FAST_FILTER
    }

  public override fun toMap(): Map<String, Any?> {
    return toPropertyMap(this)
  }

  public companion object
}
