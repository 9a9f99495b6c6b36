/*
 * Encodes a FilterFavoriteAddEvent as a structure with one element, model. FilterModelSerializer
 * supplies both the descriptor and the encoding of that element. Decoding always throws
 * UnsupportedOperationException.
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
public object FilterFavoriteAddEventSerializer : GeneratedSerializer<FilterFavoriteAddEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.FilterFavoriteAddEvent") {
      // Using FilterModelSerializer's own descriptor nests the model as an object. The JSON output
      // therefore has the shape {"model":{...}}, with the inner fields chosen by that serializer.
      element("model", FilterModelSerializer.descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(FilterModelSerializer)

  public override fun serialize(encoder: Encoder, value: FilterFavoriteAddEvent) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, FilterModelSerializer, value.model)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): FilterFavoriteAddEvent = throw UnsupportedOperationException()
}
