/*
 * Declares the per-element encoding calls used inside a structure opened by an Encoder. Each call
 * takes a descriptor, the element's index within it and the value, and endStructure closes the
 * structure. Descriptors appear as SerialDescriptor, l0_2 or k0_2 depending on the method.
 * encodeStringElement takes its arguments in a different order from the other methods.
 */
package app.serialization.encoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.k0_2;
import kotlinx.serialization.internal.l0_2;

public interface CompositeEncoder {

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeByteElement(l0_2 descriptor, int index, byte value);

    void encodeCharElement(l0_2 descriptor, int index, char value);

    void encodeDoubleElement(l0_2 descriptor, int index, double value);

    void encodeFloatElement(l0_2 descriptor, int index, float value);

    /**
     * Returns an Encoder for a single inline element, which leads back into the single-value
     * interface.
     */
    Encoder encodeInlineElement(l0_2 descriptor, int index);

    void encodeIntElement(l0_2 descriptor, int index, int value);

    void encodeLongElement(l0_2 descriptor, int index, long value);

    /**
     * This nullable variant differs from encodeSerializableElement in taking a SerialDescriptor
     * rather than k0_2.
     */
    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.a_2 serializer, Object obj);

    void encodeSerializableElement(k0_2 descriptor, int index, kotlinx.serialization.a_2 serializer, Object value);

    void encodeShortElement(l0_2 descriptor, int index, short value);

    void encodeStringElement(int index, String value, SerialDescriptor descriptor);

    void endStructure(SerialDescriptor descriptor);
}
