/*
 * Serializer for UseMapEvent with the same empty layout as the list variant. It has a descriptor
 * without elements and an empty childSerializers array. serialize emits only a begin/end structure
 * pair, while deserialize throws UnsupportedOperationException, so the serializer can encode but
 * not decode.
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
object UseMapEventSerializer : GeneratedSerializer<UseMapEvent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("cyvizo.shared.analytics.events.UseMapEvent")

    override fun childSerializers(): Array<KSerializer<*>> {
      return emptyArray<KSerializer<*>>()
    }


    override fun serialize(encoder: Encoder, value: UseMapEvent) {
      val serialDesc = descriptor
      // endStructure must follow beginStructure even though nothing is written in between.
      val output = encoder.beginStructure(serialDesc)
      output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): UseMapEvent = throw UnsupportedOperationException()

    }
