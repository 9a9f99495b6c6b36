package app.analytics.events

import common.StringUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TestKmpEventSerializer : GeneratedSerializer<TestKmpEvent> {
    /**
     * The element count of 2 must equal the number of addElement calls and the length of
     * childSerializers. Both elements are non-optional strings.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("cyvizo.shared.analytics.events.TestKmpEvent", this, 2).apply {
      addElement("main", false)
      addElement("kmp_serial_name", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        String.serializer(),
        String.serializer())
    }


    override fun serialize(encoder: Encoder, value: TestKmpEvent) {
      StringUtil.checkValue(value)
      throw kotlin.NullPointerException()
      }

    /**
     * Decoding is never supported and always throws.
     */
    override fun deserialize(decoder: Decoder): TestKmpEvent = throw UnsupportedOperationException()

    }
