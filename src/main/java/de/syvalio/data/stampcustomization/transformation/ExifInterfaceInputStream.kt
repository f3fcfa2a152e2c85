/*
 * Wraps an InputStream and forwards reads, skip and close to the delegate while overriding
 * available(); interceptBytesRead checks every read result for end of stream.
 */
package de.syvalio.data.stampcustomization.transformation

import java.io.InputStream

/**
 * Reports a large available() count until the delegate reaches the end of the stream.
 */
internal class ExifInterfaceInputStream(private val delegate: InputStream) : InputStream() {
    /**
     * 1 shl 30 is 1,073,741,824; the count drops to 0 once any read returns -1 and never rises
     * again.
     */
    private var availableBytes = 1 shl 30
    override fun read(): Int = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() {
        delegate.close()
    }

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) {
            availableBytes = 0
        }
        return bytesRead
    }
}
