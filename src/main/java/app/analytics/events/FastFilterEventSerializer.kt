/*
 * Encodes a FastFilterEvent as a structure with a single String element that holds the fastFilter
 * value. Decoding always throws UnsupportedOperationException.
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
public object FastFilterEventSerializer : GeneratedSerializer<FastFilterEvent> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.FastFilterEvent") {
      // The key is all lowercase, fastfilter, unlike the Kotlin property, so
      // FastFilterEvent("remote") is written in JSON as {"fastfilter":"remote"}. The
      // encodeStringElement call below must keep index 0.
      element("fastfilter", String.serializer().descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

  public override fun serialize(encoder: Encoder, value: FastFilterEvent) {
    val output = encoder.beginStructure(descriptor)
    // A String needs no nested serializer, so the primitive element call is used instead of
    // encodeSerializableElement.
    output.encodeStringElement(descriptor, 0, value.fastFilter)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): FastFilterEvent = throw UnsupportedOperationException()
}
