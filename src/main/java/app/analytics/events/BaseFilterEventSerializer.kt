/*
 * Hand-written encoder for BaseFilterEvent that writes eight fields in a fixed order. The
 * descriptor names them, childSerializers lists the matching serializers, and serialize emits each
 * value under the same index between beginStructure and endStructure. Three element types come
 * from BaseFilterEvent.serializers by index; the rest use built-in Boolean and String serializers.
 * Decoding is not supported.
 */
package app.analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BaseFilterEventSerializer : GeneratedSerializer<BaseFilterEvent> {
    /**
     * Declaration order fixes each index: specs 0, dates 1, address 2, is_active 3, is_online 4,
     * hottest 5, documents 6, duration 7. Both childSerializers and serialize must use the same
     * positions, or fields are written under the wrong names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("cyvizo.shared.analytics.events.BaseFilterEvent") {
      element("specs", BaseFilterEvent.serializers[0].nullable.descriptor)
      element("dates", BaseFilterEvent.serializers[1].nullable.descriptor)
      element("address", Boolean.serializer().descriptor)
      element("is_active", Boolean.serializer().descriptor)
      element("is_online", Boolean.serializer().descriptor)
      element("hottest", Boolean.serializer().descriptor)
      element("documents", BaseFilterEvent.serializers[6].nullable.descriptor)
      element("duration", String.serializer().nullable.descriptor)
    }

    /**
     * Entries follow the descriptor one to one, with the same nullability for each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        BaseFilterEvent.serializers[0].nullable,
        BaseFilterEvent.serializers[1].nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        BaseFilterEvent.serializers[6].nullable,
        String.serializer().nullable)
    }


    override fun serialize(encoder: Encoder, value: BaseFilterEvent) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      // encodeNullableSerializableElement takes the non-null serializer and accepts a null value,
      // so specs, dates, documents and duration may each be null.
      output.encodeNullableSerializableElement(
          serialDesc,
          0,
          BaseFilterEvent.serializers[0],
          
            value.specs
          
        )
      output.encodeNullableSerializableElement(
          serialDesc,
          1,
          BaseFilterEvent.serializers[1],
          
            value.dates
          
        )
      output.encodeBooleanElement(
          serialDesc,
          2,
          
            value.address
          
        )
      // Property and serial names differ from here on: activeFlag is written as is_active,
      // onlineFlag as is_online and hottestFlag as hottest.
      output.encodeBooleanElement(
          serialDesc,
          3,
          
            value.activeFlag
          
        )
      output.encodeBooleanElement(
          serialDesc,
          4,
          
            value.onlineFlag
          
        )
      output.encodeBooleanElement(
          serialDesc,
          5,
          
            value.hottestFlag
          
        )
      output.encodeNullableSerializableElement(
          serialDesc,
          6,
          BaseFilterEvent.serializers[6],
          
            value.documents
          
        )
      output.encodeNullableSerializableElement(
          serialDesc,
          7,
          String.serializer(),
          
            value.duration
          
        )
      // Each beginStructure needs a matching endStructure so the encoder can close the object it
      // opened.
      output.endStructure(serialDesc)
    }

    /**
     * Encode-only: any attempt to decode a BaseFilterEvent throws UnsupportedOperationException.
     */
    override fun deserialize(decoder: Decoder): BaseFilterEvent = throw UnsupportedOperationException()

    }
