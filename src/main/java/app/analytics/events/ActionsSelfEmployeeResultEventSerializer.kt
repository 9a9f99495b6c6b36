/*
 * Encodes a WActionsSelfEmployedReport as a structure with one Boolean element under a fixed
 * serial name, and that element carries the report's selfEmployed flag. Decoding always throws
 * UnsupportedOperationException.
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
public object ActionsSelfEmployeeResultEventSerializer : GeneratedSerializer<WActionsSelfEmployedReport> {
  public override val descriptor: SerialDescriptor

  init {
    val serialDesc = buildClassSerialDescriptor("cyvizo.shared.analytics.events.ActionsSelfEmployeeResultEvent") {
      // The element is named isValid while its value comes from selfEmployed, so a report with
      // selfEmployed = true is written in JSON as {"isValid":true}. Renaming either side changes
      // the output key or the property that is read.
      element("isValid", Boolean.serializer().descriptor)
    }
    descriptor = serialDesc
  }

  public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer())

  public override fun serialize(encoder: Encoder, value: WActionsSelfEmployedReport) {
    val output = encoder.beginStructure(descriptor)
    output.encodeBooleanElement(descriptor, 0, value.selfEmployed)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): WActionsSelfEmployedReport = throw UnsupportedOperationException()
}
