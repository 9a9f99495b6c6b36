/*
 * Encodes an OnboardingProfessionAddedReport as a one-element structure, with its profession
 * string under the key spec. Decoding always throws UnsupportedOperationException.
 */
package app.analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object OnBoardingSpecAddedEventSerializer : GeneratedSerializer<OnboardingProfessionAddedReport> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.OnBoardingSpecAddedEvent") {
      // The key is spec while the property is profession, so a report with profession "driver" is
      // written in JSON as {"spec":"driver"}. OnBoardingProfessionAddedEventSerializer declares
      // the same single spec element; only the serial names differ.
      element("spec", String.serializer().descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

  public override fun serialize(encoder: Encoder, value: OnboardingProfessionAddedReport) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.profession)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): OnboardingProfessionAddedReport = throw UnsupportedOperationException()
}
