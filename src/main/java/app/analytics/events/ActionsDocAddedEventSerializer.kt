/*
 * Writes an ActionsDocAddedEvent as a structure with a single source element. That element is
 * encoded by the DocAddedSource serializer held at index 0 of the event's companion array.
 * Decoding always throws UnsupportedOperationException.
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
public object ActionsDocAddedEventSerializer : GeneratedSerializer<ActionsDocAddedEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.ActionsDocAddedEvent") {
      // Element index 0 here must match the index passed to encodeSerializableElement below. The
      // JSON output has the shape {"source": ...}, with the value written by DocAddedSource's
      // serializer.
      element("source", ActionsDocAddedEvent.serializers[0].descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ActionsDocAddedEvent.serializers[0])

  public override fun serialize(encoder: Encoder, value: ActionsDocAddedEvent) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, ActionsDocAddedEvent.serializers[0], value.source)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): ActionsDocAddedEvent = throw UnsupportedOperationException()
}
