/*
 * Wraps a multipart body so that, while it is written, each chunk reaching the sink reports
 * cumulative upload progress as an integer percent of the wrapped body's length. writeTo puts a
 * counting sink between the multipart body and the real sink, and length and type come from the
 * wrapped body.
 */
package de.syvalio.core.network.misc

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
    private val multipartBody: MultipartBody,
    var onUploadProgress: ((percent: Int) -> Unit)? = null,
) : RequestBody() {

    private var countingSink: CountingSink? = null

    override fun contentLength() = multipartBody.contentLength()

    override fun contentType(): MediaType? = multipartBody.contentType()

    override fun writeTo(sink: BufferedSink) {
        // A new counting sink per write, so the byte count restarts at zero if the body is written
        // again.
        countingSink = CountingSink(sink)
        val bufferedSink = countingSink!!.buffer()

        multipartBody.writeTo(bufferedSink)
        // Without this flush, bytes still held in the buffer would never reach the counting sink
        // or the real sink.
        bufferedSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        override fun write(source: Buffer, byteCount: Long) {
            bytesWritten += byteCount
            // For example, 512 of 2048 bytes gives 25. With no callback set, nothing is reported.
            onUploadProgress?.invoke((bytesWritten * 100F / contentLength()).toInt())
            super.write(source, byteCount)
            delegate.flush()
        }
    }
}
