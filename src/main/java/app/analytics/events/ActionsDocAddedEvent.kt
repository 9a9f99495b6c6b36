/*
 * An analytics event that carries a DocAddedSource and reports two ReportType values, one as
 * reportType and one as action. toPropertyMap builds its property map, and
 * ActionsDocAddedEventSerializer writes its wire form.
 */
package app.analytics.events

import app.analytics.base.DocAddedSource
import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ActionsDocAddedEventSerializer::class)
public class ActionsDocAddedEvent(
  public val source: DocAddedSource,
) : ReportEvent, ActionReportEvent {
  /**
   * Index 0 is the only slot and must stay the DocAddedSource serializer, because the serializer
   * object reads it there. The cast to KSerializer<Any?> lets that object pass value.source to
   * encodeSerializableElement.
   */
  public companion object {
    /**
     * DocAddedSource's own serializer writes each entry under its @SerialName.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val serializers: kotlin.Array<KSerializer<Any?>> = arrayOf(DocAddedSource.serializer() as KSerializer<Any?>)
  }

  public override val reportType: ReportType
    get() {
      return ReportType.W_DOC_ADDED_MOD
    }

  public override val action: ReportType
    get() {
      return ReportType.W_ACTIONS_DOC_ADDED
    }

  public override fun toMap(): Map<String, Any?> {
    return toPropertyMap(this)
  }
}
