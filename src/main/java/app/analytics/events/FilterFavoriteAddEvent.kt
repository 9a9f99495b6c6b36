/*
 * An analytics event wrapping a FilterModel and reported as ReportType.FILTER_FAVORITE_ADD. toMap
 * hands toPropertyMap the model rather than the event, so the map is built from the FilterModel
 * alone.
 */
package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.Serializable

@Serializable(with = FilterFavoriteAddEventSerializer::class)
public class FilterFavoriteAddEvent(
  public val model: FilterModel,
) : ReportEvent {
  public override val reportType: ReportType
    get() {
      return ReportType.FILTER_FAVORITE_ADD
    }

  public override fun toMap(): Map<String, Any?> {
    return toPropertyMap(model)
  }

  public companion object
}
