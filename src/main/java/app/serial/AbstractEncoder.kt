/*
 * Pairs a kotlinx serialization encoder base with static helpers for a compact hash table. The
 * table of bucket heads sits in the narrowest array that fits, and each entry int packs hash bits
 * above a mask with a 1-based next link below it. In the encoder, every primitive encode routes to
 * encodeNonSerializable, which throws unless a subclass overrides it. Each element method calls
 * the encodeElement hook first and then the matching value encode, and structures reuse this same
 * instance.
 */
package app.serial

import app.serialization.encoding.CompositeEncoder
import app.serialization.encoding.Encoder
import com.android.volley.Request
import com.google.android.gms.internal.measurement.F2_2
import com.google.common.collect.F_2
import com.google.common.collect.L_2
import com.google.common.collect.X_2
import kotlinx.serialization.SerializationException
import kotlinx.serialization.a_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.k0_2
import kotlinx.serialization.internal.l0_2
import support.ViewModelFactoryHelper
import java.io.IOException
import java.util.SortedSet
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16RecordComponentsLoader

abstract class AbstractEncoder : Encoder, CompositeEncoder {

    companion object {
        @JvmField
        var recordComponentsCache: Java16RecordComponentsLoader.Cache? = null

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            // Only the first count slots are checked, and the message names the first null index
            // found; slots at or past count may hold null.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        // Picks the narrowest array type able to hold the bucket heads.
        @JvmStatic
        fun createTable(buckets: Int): Any {
            // The highestOneBit test rejects anything that is not a power of two, so 96 fails
            // while 128 passes.
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
            }
            // Chain links are stored 1-based with 0 meaning empty, so the type follows the bucket
            // count: 256 buckets give a ByteArray, 512 a ShortArray and 131072 an IntArray.
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        @JvmStatic
        fun getFieldSetter(clazz: Class<*>, fieldName: String): F2_2 {
            // A missing field surfaces as an AssertionError wrapping the NoSuchFieldException, not
            // as a checked exception.
            try {
                val declaredField = clazz.getDeclaredField(fieldName)
                return F2_2(declaredField, 0)
            } catch (e: NoSuchFieldException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
            val otherComparator: Comparator<*>?
            if (iterable is SortedSet<*>) {
                otherComparator = iterable.comparator() ?: L_2.a
            } else {
                if (iterable !is X_2<*>) {
                    return false
                }
                otherComparator = (iterable as F_2<*>).d
            }
            return comparator == otherComparator
        }

        /**
         * Keeps the bits of prefix outside mask and takes the bits inside it from suffix: prefix
         * 0xB6, suffix 0x03 and mask 0x0F give 0xB3.
         */
        @JvmStatic
        fun maskCombine(prefix: Int, suffix: Int, mask: Int): Int = (prefix and mask.inv()) or (suffix and mask)

        // Unlinks the entry matching the key (and the value, when values are given) from its bucket chain.
        // Returns the removed entry index, or -1 if nothing matched.
        @JvmStatic
        fun remove(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // Key and value match only when the bits above mask agree with the hash, which cheaply
            // filters out most entries before the c.l checks run.
            val hash = smearedHash(key)
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            if (next == 0) {
                return -1
            }
            val inverseMask = mask.inv()
            val hashPrefix = hash and inverseMask
            var lastEntryIndex = -1
            while (true) {
                // Table and link values are 1-based, so they are decremented before indexing
                // entries, and the 0-based index is what gets returned.
                next--
                val entry = entries[next]
                if ((entry and inverseMask) == hashPrefix && com.bumptech.glide.c.l(key, keys[next])
                    && (values == null || com.bumptech.glide.c.l(value, values[next]))) {
                    // To unlink, the entry's own next link replaces either the bucket head (when
                    // it is first in the chain) or the low bits of the previous entry. maskCombine
                    // keeps the previous entry's hash prefix intact.
                    val newNext = entry and mask
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                    } else {
                        entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask)
                    }
                    return next
                }
                val newNext = entry and mask
                // A zero link marks the chain's end, so a full walk without a match returns -1.
                if (newNext == 0) {
                    return -1
                }
                lastEntryIndex = next
                next = newNext
            }
        }

        // Scrambles the bits of a hash code.
        @JvmStatic
        fun smear(hashCode: Int): Int =
            (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

        @JvmStatic
        fun smearedHash(o: Any?): Int = smear(o?.hashCode() ?: 0)

        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                // Masking undoes sign extension: a link of 200 is stored as byte -56 and read back
                // as 200, and a short holds up to 65535 the same way.
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun tableSet(index: Int, entry: Int, table: Any) {
            if (table is ByteArray) {
                // Narrowing keeps the low bits, so stored values must fit the array's unsigned
                // range for tableGet to return them unchanged.
                table[index] = entry.toByte()
            } else if (table is ShortArray) {
                table[index] = entry.toShort()
            } else {
                (table as IntArray)[index] = entry
            }
        }
    }

    @Throws(com.android.volley.a_2::class, IOException::class)
    abstract fun executeRequest(request: Request<*>, additionalHeaders: Map<*, *>): com.android.volley.toolbox.f

    override fun encodeNull() {
        // Nulls are rejected outright rather than passed to encodeNonSerializable, so subclasses
        // must override this to allow them.
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeString(value: String) = encodeNonSerializable(value)

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeNonSerializable(index)

    override fun encodeBoolean(value: Boolean) = encodeNonSerializable(value)

    override fun encodeByte(value: Byte) = encodeNonSerializable(value)

    override fun encodeShort(value: Short) = encodeNonSerializable(value)

    override fun encodeInt(value: Int) = encodeNonSerializable(value)

    override fun encodeLong(value: Long) = encodeNonSerializable(value)

    override fun encodeFloat(value: Float) = encodeNonSerializable(value)

    override fun encodeDouble(value: Double) = encodeNonSerializable(value)

    override fun encodeChar(value: Char) = encodeNonSerializable(value)

    /**
     * Returning this means an inline value is written with the same primitive methods as its plain
     * form.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
        // Do nothing by default but allow subclasses to override.
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    /**
     * The collection size is ignored, and the collection goes through the same beginStructure path
     * as any structure.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        beginStructure(descriptor)
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // Each element method runs the same two steps in order: the hook sees descriptor and
        // index, then the value is encoded. For example, encodeIntElement(d, 2, 5) calls
        // encodeElement(d, 2) and then encodeInt(5), which throws SerializationException unless
        // overridden.
        encodeElement(descriptor, index); encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: l0_2, index: Int, value: Byte) {
        encodeElement(descriptor, index); encodeByte(value)
    }

    override fun encodeShortElement(descriptor: l0_2, index: Int, value: Short) {
        encodeElement(descriptor, index); encodeShort(value)
    }

    override fun encodeCharElement(descriptor: l0_2, index: Int, value: Char) {
       encodeElement(descriptor, index); encodeChar(value)
    }

    override fun encodeFloatElement(descriptor: l0_2, index: Int, value: Float) {
       encodeElement(descriptor, index); encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: l0_2, index: Int, value: Double) {
       encodeElement(descriptor, index); encodeDouble(value)
    }

    override fun encodeIntElement(descriptor: l0_2, index: Int, value: Int) {
        encodeElement(descriptor, index); encodeInt(value)
    }

    override fun encodeLongElement(descriptor: l0_2, index: Int, value: Long) {
        encodeElement(descriptor, index); encodeLong(value)
    }

    override fun encodeStringElement(index: Int, value: String, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index); encodeString(value)
    }

    override fun encodeInlineElement(descriptor: l0_2, index: Int): Encoder {
        encodeElement(descriptor, index); return encodeInline(descriptor.f(index))
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: k0_2,
        index: Int,
        serializer: a_2<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        ViewModelFactoryHelper.encodeNullableSerializableValue(this, serializer, value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: a_2<T>,
        value: T
    ) {
        encodeElement(descriptor, index); encodeSerializableValue(serializer, value)
    }

    override fun <T> encodeSerializableValue(serializer: a_2<T>, value: T) {
        // Hands this encoder and the value to serializer.c, so nested values come back through
        // this instance's methods.
        serializer.c(this, value)
    }

    open fun encodeNonSerializable(value: Any) {
        // The message names both the value's runtime class and the encoder's concrete class.
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }
}
