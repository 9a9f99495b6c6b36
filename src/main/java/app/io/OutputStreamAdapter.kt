/*
 * Adapts a FragmentActionHandler (mode 0) or a ByteSink (mode 1) to java.io.OutputStream, with the
 * private mode flag fixed by whichever public constructor ran. In mode 1 writes go straight to the
 * sink and close and flush do nothing. In mode 0 bytes go into the target's buffer, through
 * writeBytes or the single-byte path.
 */
package app.io

import bytestream.ByteSink
import java.io.Closeable
import java.io.OutputStream

class OutputStreamAdapter private constructor(
    @JvmField val mode: Int,
    @JvmField val target: Closeable
) : OutputStream() {

    constructor(target: FragmentActionHandler) : this(0, target)

    constructor(target: ByteSink) : this(1, target)

    override fun close() = when (mode) {
        1 -> Unit
        else -> super.close()
    }

    override fun flush() = when (mode) {
        1 -> Unit
        else -> super.flush()
    }

    override fun toString(): String = when (mode) {
        1 -> (target as ByteSink).toString() + ".outputStream()"
        else -> super.toString()
    }

    override fun write(b: Int) {
        when (mode) {
            // Checks the stream is open and readies the buffer, then stores the byte at the cursor
            // and marks the buffer dirty. Size grows only when the write passes the old end:
            // offset 100 with the cursor at 4 after the write gives length 104.
            0 -> (target as NoInternetDialogAction).run {
                ensureOpen()
                prepareBuffer(true)
                buffer[bufferPosition++] = b.toByte()
                bufferDirty = true
                val length = bufferPosition + bufferOffset
                if (length > size) size = length
            }
            else -> (target as ByteSink).writeByte(b)
        }
    }

    override fun write(b: ByteArray) {
        when (mode) {
            0 -> (target as NoInternetDialogAction).writeBytes(b, 0, b.size)
            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (target as NoInternetDialogAction).writeBytes(b, off, len)
            else -> (target as ByteSink).write(b, off, len)
        }
    }
}
