/*
 * Encodes an AddFavoriteJobEvent as a two-element structure, source first and then job_type. Both
 * element serializers come from the event's companion serializers array by index. Decoding always
 * throws UnsupportedOperationException.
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
public object AddFavoriteJobEventSerializer : GeneratedSerializer<AddFavoriteJobEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.AddFavoriteJobEvent") {
      // The descriptor order fixes the element indices: source is 0 and job_type is 1. serialize
      // must write each value with the same index and the same array slot, or a value ends up
      // under the other element's name.
      element("source", AddFavoriteJobEvent.serializers[0].descriptor)
      element("job_type", AddFavoriteJobEvent.serializers[1].descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(AddFavoriteJobEvent.serializers[0], AddFavoriteJobEvent.serializers[1])

  public override fun serialize(encoder: Encoder, value: AddFavoriteJobEvent) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, AddFavoriteJobEvent.serializers[0], value.source)
    // The jobType property goes out under the snake_case key job_type.
    output.encodeSerializableElement(descriptor, 1, AddFavoriteJobEvent.serializers[1], value.jobType)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): AddFavoriteJobEvent = throw UnsupportedOperationException()
}
