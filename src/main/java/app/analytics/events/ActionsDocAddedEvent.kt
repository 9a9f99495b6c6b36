package app.analytics.events

import app.analytics.base.DocAddedSource
import app.analytics.mapping.toPropertyMap
import app.serialization.enums.ComponentKoinResolver
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ActionsDocAddedEventSerializer::class)
public class ActionsDocAddedEvent(
  public val source: DocAddedSource,
) : ReportEvent, ActionReportEvent {
  public companion object {
    /**
     * The four names and the four nulls line up with DocAddedSource.values(), one per entry. All
     * three arrays should keep the same length and order.
     */
    @JvmField
    public val serializers: kotlin.Array<KSerializer<Any?>> = arrayOf(ComponentKoinResolver.enumSerializer("cyvizo.shared.analytics.base.DocAddedSource", DocAddedSource.values(),
        arrayOf("ProfileAdd", "BookingAdd", "ScheduleAdd", "DataPaymentsAdd"), arrayOf(null, null, null, null)))
  }

  public override val reportType: ReportType
    get() {
      return ReportType.W_DOC_ADDED_MOD
    }

  /**
   * Separate from reportType: reportType is W_DOC_ADDED_MOD, while action from ActionReportEvent
   * is W_ACTIONS_DOC_ADDED.
   */
  public override val action: ReportType
    get() {
      return ReportType.W_ACTIONS_DOC_ADDED
    }

  public override fun toMap(): Map<String, Any?> {
    return toPropertyMap(this)
  }
}
