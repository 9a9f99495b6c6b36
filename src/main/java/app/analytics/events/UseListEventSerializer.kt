/*
 * Serializer for UseListEvent, an event with no serialized fields. The descriptor declares no
 * elements and childSerializers returns an empty array to match. serialize therefore writes an
 * empty structure, and deserialize throws UnsupportedOperationException, so the serializer is
 * encode-only.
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
object UseListEventSerializer : GeneratedSerializer<UseListEvent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("cyvizo.shared.analytics.events.UseListEvent")

    override fun childSerializers(): Array<KSerializer<*>> {
      return emptyArray<KSerializer<*>>()
    }


    override fun serialize(encoder: Encoder, value: UseListEvent) {
      val serialDesc = descriptor
      // Opening and closing the structure is all that serialize does; there is no element index to
      // keep in sync.
      val output = encoder.beginStructure(serialDesc)
      output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): UseListEvent = throw UnsupportedOperationException()

    }
