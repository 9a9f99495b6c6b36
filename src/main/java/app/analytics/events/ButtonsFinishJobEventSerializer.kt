/*
 * Encodes a WButtonsFinishJobReport as a structure with no elements, using the descriptor's serial
 * name rather than the report class name. childSerializers must stay aligned with the descriptor,
 * so both lists are empty here and must grow together.
 */
package app.analytics.events

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = WButtonsFinishJobReport::class)
object ButtonsFinishJobEventSerializer : GeneratedSerializer<WButtonsFinishJobReport> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "cyvizo.shared.analytics.events.ButtonsFinishJobEvent",
        )

    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: WButtonsFinishJobReport) {
        // The block is empty and value is never read, so every instance encodes identically, for
        // example as {} in JSON.
        encoder.encodeStructure(descriptor) {
        }
    }
}
