/*
 * Encodes an OnBoardingLocationEvent as a structure with one element, locationType. That element
 * is written by the OnBoardingType serializer stored in the event's companion array. Decoding
 * always throws UnsupportedOperationException.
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
public object OnBoardingLocationEventSerializer : GeneratedSerializer<OnBoardingLocationEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.OnBoardingLocationEvent") {
      // The descriptor, childSerializers and serialize all read the same array slot, so replacing
      // that serializer updates all three together. The JSON output has the shape {"locationType":
      // ...}, with the value written by OnBoardingType's serializer.
      element("locationType", OnBoardingLocationEvent.serializers[0].descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(OnBoardingLocationEvent.serializers[0])

  public override fun serialize(encoder: Encoder, value: OnBoardingLocationEvent) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, OnBoardingLocationEvent.serializers[0], value.locationType)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): OnBoardingLocationEvent = throw UnsupportedOperationException()
}
