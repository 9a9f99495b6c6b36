/*
 * Declares single-value encoding for primitives, enums, null and strings. beginStructure and
 * beginCollection return the CompositeEncoder used for element-wise output, and encodeInline
 * returns another Encoder. getSerializersModule exposes a ConfirmClickListener.
 */
package app.serialization.encoding;

import modules.ConfirmClickListener;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Encoder {

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    void encodeFloat(float value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    void encodeShort(short value);

    void encodeString(String value);

    CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);

    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    Encoder encodeInline(SerialDescriptor inlineDescriptor);

    ConfirmClickListener getSerializersModule();

    /**
     * Passes the value to the given a_2 serializer instead of one of the primitive calls above.
     */
    void encodeSerializableValue(kotlinx.serialization.a_2 serializer, Object value);
}
