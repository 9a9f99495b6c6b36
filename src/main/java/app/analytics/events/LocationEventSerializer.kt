/*
 * Encodes a LocationEvent as a structure with one element, source, holding the event's location
 * property written with LocationEvent.locationSerializers[0]. The descriptor, childSerializers and
 * serialize all refer to that same array entry, so the element type stays consistent across them.
 * Decoding throws UnsupportedOperationException.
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
object LocationEventSerializer : GeneratedSerializer<LocationEvent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("cyvizo.shared.analytics.events.LocationEvent") {
      // The serial name source differs from the Kotlin property name location; index 0 is the only
      // element.
      element("source", LocationEvent.locationSerializers[0].descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        LocationEvent.locationSerializers[0])
    }


    override fun serialize(encoder: Encoder, value: LocationEvent) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      output.encodeSerializableElement(
          serialDesc,
          0,
          LocationEvent.locationSerializers[0],
          
            value.location
          
        )
      output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): LocationEvent = throw UnsupportedOperationException()

    }
