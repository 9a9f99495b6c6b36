/*
 * An onboarding analytics event that carries an OnBoardingType and is reported as
 * ReportType.ONBOARDING_LOCATION. OnBoardingLocationEventSerializer encodes it, using the type's
 * serializer from the companion array at index 0.
 */
package app.analytics.events

import app.analytics.mapping.toPropertyMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = OnBoardingLocationEventSerializer::class)
public class OnBoardingLocationEvent(
  public val locationType: OnBoardingType,
) : ReportEvent, LocationReportEvent {
  public companion object {
    /**
     * The cast to KSerializer<Any?> lets encodeSerializableElement accept value.locationType.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val serializers: kotlin.Array<KSerializer<Any?>> = arrayOf(OnBoardingType.serializer() as KSerializer<Any?>)
  }

  public override val reportType: ReportType
    get() {
      return ReportType.ONBOARDING_LOCATION
    }

  public override fun toMap(): Map<String, Any?> {
    return toPropertyMap(this)
  }
}
