/*
 * An analytics event wrapping a FilterModel and reported as ReportType.FILTER_USE. Its toMap is
 * built from the model alone, and FilterUseEventSerializer encodes it.
 */
package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.Serializable

@Serializable(with = FilterUseEventSerializer::class)
public class FilterUseEvent(
  public val model: FilterModel,
) : ReportEvent {
  public override val reportType: ReportType
    get() {
      return ReportType.FILTER_USE
    }

  public override fun toMap(): Map<String, Any?> {
    return toPropertyMap(model)
  }

  public companion object
}
