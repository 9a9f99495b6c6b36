package app.serialization.enums

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Builds enum serializers that write each constant under a given name. */
object ComponentKoinResolver {
    /**
     * A serializer for the constants in [values], written under [names] at the same positions (the
     * constant's own name where a name is null). [annotations] are the constants' serial
     * annotations, unused here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun <T : Enum<T>> enumSerializer(
        serialName: String,
        values: Array<T>,
        names: Array<out String?>,
        annotations: Array<out Array<out Annotation>?>,
    ): KSerializer<Any?> = NamedEnumSerializer(serialName, values, names)

    private class NamedEnumSerializer<T : Enum<T>>(
        serialName: String,
        private val values: Array<T>,
        names: Array<out String?>,
    ) : KSerializer<Any?> {
        @OptIn(InternalSerializationApi::class)
        override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
            values.forEachIndexed { index, value ->
                val name = names.getOrNull(index) ?: value.name
                element(name, buildSerialDescriptor("$serialName.$name", StructureKind.OBJECT))
            }
        }

        override fun serialize(encoder: Encoder, value: Any?) {
            val index = values.indexOf(value)
            require(index >= 0) { "$value is not a value of ${descriptor.serialName}" }
            encoder.encodeEnum(descriptor, index)
        }

        override fun deserialize(decoder: Decoder): Any? = values[decoder.decodeEnum(descriptor)]
    }
}
