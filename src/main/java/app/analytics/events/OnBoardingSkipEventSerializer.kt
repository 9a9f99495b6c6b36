/*
 * Encodes an OnboardingSkipReport as an empty structure under a fixed serial name, so none of the
 * report's data is written. Decoding always throws UnsupportedOperationException.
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
public object OnBoardingSkipEventSerializer : GeneratedSerializer<OnboardingSkipReport> {
  public override val descriptor: SerialDescriptor

  init {
    // No elements are declared, so childSerializers is empty. The JSON output is {}, or only the
    // type key when the value is encoded through a sealed serializer.
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.OnBoardingSkipEvent")
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>()

  public override fun serialize(encoder: Encoder, value: OnboardingSkipReport) {
    val output = encoder.beginStructure(descriptor)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): OnboardingSkipReport = throw UnsupportedOperationException()
}
