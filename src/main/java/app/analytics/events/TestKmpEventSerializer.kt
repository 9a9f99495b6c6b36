/*
 * Descriptor and child serializers for TestKmpEvent. They declare two string elements, main and
 * kmp_serial_name, at indices 0 and 1. childSerializers lists String.serializer() twice to match
 * that order. The descriptor is built once, when the object is initialized, and shared by every
 * caller.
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
object TestKmpEventSerializer : GeneratedSerializer<TestKmpEvent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("cyvizo.shared.analytics.events.TestKmpEvent") {
      element("main", String.serializer().descriptor)
      element("kmp_serial_name", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        String.serializer(),
        String.serializer())
    }


    override fun serialize(encoder: Encoder, value: TestKmpEvent) {
      checkNotNull(value)
      throw kotlin.NullPointerException()
      }

    /**
     * Decoding is not supported and throws UnsupportedOperationException.
     */
    override fun deserialize(decoder: Decoder): TestKmpEvent = throw UnsupportedOperationException()

    }
