/*
 * Encodes an OnboardingViewReport as an empty structure under a fixed serial name, writing nothing
 * from the report. Decoding always throws UnsupportedOperationException.
 */
package app.analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object OnBoardingViewEventSerializer : GeneratedSerializer<OnboardingViewReport> {
  public override val descriptor: SerialDescriptor

  init {
    // The descriptor has no elements, so serialize only opens and closes the structure. Through
    // the sealed serializers, the output carries just the type key that names this event.
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.OnBoardingViewEvent")
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>()

  public override fun serialize(encoder: Encoder, value: OnboardingViewReport) {
    val output = encoder.beginStructure(descriptor)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): OnboardingViewReport = throw UnsupportedOperationException()
}
