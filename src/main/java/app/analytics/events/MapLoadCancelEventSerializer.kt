/*
 * Serializer for MapLoadCancelEvent, which writes no fields. The descriptor has no elements and
 * childSerializers is empty, so serialize only opens and closes a structure, giving an empty
 * object in formats such as JSON. Decoding throws UnsupportedOperationException.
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
object MapLoadCancelEventSerializer : GeneratedSerializer<MapLoadCancelEvent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("cyvizo.shared.analytics.events.MapLoadCancelEvent")

    override fun childSerializers(): Array<KSerializer<*>> {
      return emptyArray<KSerializer<*>>()
    }


    override fun serialize(encoder: Encoder, value: MapLoadCancelEvent) {
      val serialDesc = descriptor
      // The begin/end pair is kept even with no elements so that the encoder still writes a
      // structure for the event.
      val output = encoder.beginStructure(serialDesc)
      output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): MapLoadCancelEvent = throw UnsupportedOperationException()

    }
