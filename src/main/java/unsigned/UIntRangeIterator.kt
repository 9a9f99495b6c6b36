/*
 * Walks unsigned Int values from first to last by a signed step, adding the step to the raw Int
 * bits.
 */
package unsigned

import java.util.NoSuchElementException

internal class UIntRangeIterator(first: Int, last: Int, step: Int) : Iterator<UInt> {
    private val finalElement = last
    /**
     * Bounds compare as unsigned, so first=-1 (4294967295u), last=1 and step=1 make this false and
     * nothing is yielded.
     */
    private var hasNext: Boolean = if (step > 0) first.toUInt() <= last.toUInt() else first.toUInt() >= last.toUInt()
    private val step = step
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        // Reaching last yields it once and clears hasNext, so last must lie on first's step grid.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toUInt()
    }
}
