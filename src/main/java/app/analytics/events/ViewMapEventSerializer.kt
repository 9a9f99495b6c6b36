/*
 * Encodes a ViewMapReport as a structure with no elements, named by the serial name in its
 * descriptor. childSerializers must list one serializer per descriptor element, in order, which
 * here means an empty array.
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
@Serializer(forClass = ViewMapReport::class)
object ViewMapEventSerializer : GeneratedSerializer<ViewMapReport> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "cyvizo.shared.analytics.events.ViewMapEvent",
        )

    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: ViewMapReport) {
        // Only the structure's begin and end are emitted and the value's properties are ignored,
        // so JSON output is {}.
        encoder.encodeStructure(descriptor) {
        }
    }
}
