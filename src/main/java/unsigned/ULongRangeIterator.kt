/*
 * Iterates unsigned Long values from first to last inclusive, adding a signed Long step to the raw
 * bits.
 */
package unsigned

import java.util.NoSuchElementException

internal class ULongRangeIterator(first: Long, last: Long, step: Long) : Iterator<ULong> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first.toULong() <= last.toULong() else first.toULong() >= last.toULong()
    private val step = step
    /**
     * For an empty range, next starts at last while hasNext is false, so the first next() call
     * throws NoSuchElementException.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            // This is plain Long addition: first=2, last=8 and step=3 yield 2, 5 and 8.
            next += step
        }
        return value.toULong()
    }
}
