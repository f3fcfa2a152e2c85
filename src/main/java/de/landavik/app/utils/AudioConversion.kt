/*
 * Decodes audio files with the platform's MediaExtractor and MediaCodec into mono 16-bit samples,
 * then either stores them as a raw PCM file or re-encodes a time range of them as AAC. decodeToPcm
 * drives the extractor and decoder loop and hands each decoded chunk to a callback, which is how
 * both converters share it. The waveform bars read such a raw file back through readPcm and reduce
 * it to normalized RMS values. The decoder and encoder loops both feed input and drain output in
 * one loop, polling with a 10 ms timeout, until the end-of-stream flag comes out.
 */
@file:JvmName("AudioConversionKt")

package de.landavik.app.utils

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

/**
 * Audio helpers of the audio card: decoding a recording or song to raw PCM, the loudness bars of
 * the waveform, and cutting the chosen part into the message file. Raw PCM here is always 16-bit
 * little-endian mono.
 */

private const val TIMEOUT_US = 10_000L
/**
 * Target bit rate of the AAC message encoder, in bits per second.
 */
private const val MESSAGE_BIT_RATE = 96_000

/** Decodes [source] (any format the platform decoders read: AAC/M4A, MP3, WAV) into raw PCM at [target]. */
fun convertAudioToPCM(source: String, target: String) {
    // Each decoded chunk is written as soon as it arrives, so the whole song never sits in memory.
    BufferedOutputStream(FileOutputStream(target)).use { out ->
        decodeToPcm(source, 0L, Long.MAX_VALUE) { samples, count, _ ->
            val bytes = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until count) bytes.putShort(samples[i])
            out.write(bytes.array())
        }
    }
}

/**
 * Cuts the part from [startMs] to [stopMs] out of [source] and writes it as the message file at
 * [target]. The platform has no MP3 encoder, so the message is AAC in an MPEG-4 container (the
 * players and the upload read the content, not the file name's extension).
 */
fun convertAudioToMP3(source: String, target: String, startMs: Int, stopMs: Int) {
    val pcm = java.io.ByteArrayOutputStream()
    var sampleRate = 44100
    // Milliseconds become microseconds for the extractor, e.g. startMs 1500 gives 1_500_000.
    decodeToPcm(source, startMs * 1000L, stopMs * 1000L) { samples, count, rate ->
        sampleRate = rate
        val bytes = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until count) bytes.putShort(samples[i])
        pcm.write(bytes.array())
    }
    // The whole cut is held in memory as bytes before encoding starts.
    encodeAac(pcm.toByteArray(), sampleRate, target)
}

/**
 * The loudness of the raw PCM file at [path] in [sampleSize] bars of equal length: the RMS of each
 * part, scaled so the loudest bar is [normalizeTo]. A silent or empty file gives all zeros.
 */
fun getNormalizedRMSFromFile(path: String, sampleSize: Int, normalizeTo: Float): FloatArray {
    val samples = readPcm(File(path))
    val bars = FloatArray(sampleSize)
    if (samples.isEmpty() || sampleSize <= 0) return bars
    for (bar in 0 until sampleSize) {
        // Bar boundaries split the samples evenly, e.g. 10 samples in 3 bars give ranges 0–3, 3–6
        // and 6–10; the Long math keeps size times bar from overflowing Int.
        val from = (samples.size.toLong() * bar / sampleSize).toInt()
        // With more bars than samples a range would be empty, so it is widened to one sample, e.g.
        // 2 samples in 4 bars give 0–1, 0–1, 1–2, 1–2.
        val to = maxOf(from + 1, (samples.size.toLong() * (bar + 1) / sampleSize).toInt()).coerceAtMost(samples.size)
        if (from >= samples.size) continue
        var sum = 0.0
        for (i in from until to) sum += samples[i].toDouble() * samples[i]
        // Root mean square of the range, e.g. samples 3 and -4 give sqrt((9 + 16) / 2), about
        // 3.54.
        bars[bar] = sqrt(sum / (to - from)).toFloat()
    }
    val max = bars.maxOrNull() ?: 0f
    // Scales relative to the loudest bar, e.g. bars 100 and 50 with normalizeTo 1 become 1 and
    // 0.5; all-zero bars are left as they are.
    if (max > 0f) for (i in bars.indices) bars[i] = bars[i] / max * normalizeTo
    return bars
}

private fun readPcm(file: File): ShortArray {
    // Two bytes per sample, so an odd trailing byte is ignored.
    val count = (file.length() / 2).toInt()
    val samples = ShortArray(count)
    DataInputStream(file.inputStream().buffered()).use { input ->
        try {
            for (i in 0 until count) {
                val low = input.readUnsignedByte()
                val high = input.readByte().toInt()
                // Little-endian: the low byte is read unsigned and the high byte signed, so the
                // sign comes from the high byte.
                samples[i] = ((high shl 8) or low).toShort()
            }
        } catch (_: EOFException) {
        }
    }
    return samples
}

/**
 * Decodes the audio track of [source] between [startUs] and [endUs], handing mono 16-bit samples
 * (channels averaged) with the track's sample rate to [onSamples].
 */
private fun decodeToPcm(source: String, startUs: Long, endUs: Long, onSamples: (ShortArray, Int, Int) -> Unit) {
    val extractor = MediaExtractor()
    var decoder: MediaCodec? = null
    var started = false
    try {
        extractor.setDataSource(source)
        val track = (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        } ?: run {
            extractor.release()
            throw IllegalArgumentException("No audio track in $source")
        }
        val format = extractor.getTrackFormat(track)
        extractor.selectTrack(track)
        // Seeking lands on a sync frame at or before startUs; decoded buffers before the start are
        // dropped later by the time check.
        if (startUs > 0) extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        decoder.configure(format, null, null, 0)
        decoder.start()
        started = true
        var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var outputDone = false
        while (!outputDone) {
            if (!inputDone) {
                val inIndex = decoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex >= 0) {
                    val size = extractor.readSampleData(decoder.getInputBuffer(inIndex)!!, 0)
                    // Input ends when the track is exhausted or the next sample lies past endUs;
                    // the end-of-stream flag then travels through the decoder and ends the loop.
                    if (size < 0 || extractor.sampleTime > endUs) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            val outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
            when {
                // The decoder's actual output may differ from the container's format, so channel
                // count and rate are taken from it before samples arrive.
                outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    channels = decoder.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    sampleRate = decoder.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                }
                outIndex >= 0 -> {
                    // Whole output buffers outside the requested range are skipped, so the cut is
                    // only as precise as one decoded buffer.
                    if (info.size > 0 && info.presentationTimeUs in startUs..endUs) {
                        val shorts = decoder.getOutputBuffer(outIndex)!!
                            .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                        val frames = shorts.remaining() / channels
                        val mono = ShortArray(frames)
                        for (f in 0 until frames) {
                            var sum = 0
                            for (c in 0 until channels) sum += shorts.get(f * channels + c)
                            // Channels are summed in an Int and averaged, e.g. stereo 1000 and
                            // -200 give 400.
                            mono[f] = (sum / channels).toShort()
                        }
                        onSamples(mono, frames, sampleRate)
                    }
                    // Every output buffer goes back to the codec, or the decoder runs out of
                    // buffers and stops producing output.
                    decoder.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputDone = true
                }
            }
        }
    } finally {
        // Stopping a codec that never started throws, hence the flag.
        if (started) decoder?.stop()
        decoder?.release()
        extractor.release()
    }
}

/** Encodes mono 16-bit PCM to AAC-LC in an MPEG-4 file at [target]. */
private fun encodeAac(pcm: ByteArray, sampleRate: Int, target: String) {
    val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1).apply {
        setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        setInteger(MediaFormat.KEY_BIT_RATE, MESSAGE_BIT_RATE)
    }
    val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
    encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    encoder.start()
    File(target).delete()
    val muxer = MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    var muxerTrack = -1
    var offset = 0
    var inputDone = false
    val info = MediaCodec.BufferInfo()
    try {
        while (true) {
            if (!inputDone) {
                val inIndex = encoder.dequeueInputBuffer(TIMEOUT_US)
                if (inIndex >= 0) {
                    val buffer = encoder.getInputBuffer(inIndex)!!
                    // Fills at most one input buffer; once all bytes are queued the length is 0
                    // and the next buffer carries end-of-stream.
                    val length = minOf(buffer.capacity(), pcm.size - offset)
                    // Bytes become sample count and then microseconds, e.g. offset 88200 at 44100
                    // Hz gives 1_000_000.
                    val timeUs = offset / 2 * 1_000_000L / sampleRate
                    if (length <= 0) {
                        encoder.queueInputBuffer(inIndex, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        buffer.put(pcm, offset, length)
                        encoder.queueInputBuffer(inIndex, 0, length, timeUs, 0)
                        offset += length
                    }
                }
            }
            val outIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track can only be added once the encoder reports its output format, and the
                // muxer must be started before any sample is written.
                muxerTrack = muxer.addTrack(encoder.outputFormat)
                muxer.start()
            } else if (outIndex >= 0) {
                // Codec config buffers are skipped because that data already reached the muxer
                // through the output format given to addTrack.
                val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                if (info.size > 0 && !isConfig && muxerTrack >= 0) {
                    muxer.writeSampleData(muxerTrack, encoder.getOutputBuffer(outIndex)!!, info)
                }
                encoder.releaseOutputBuffer(outIndex, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
            }
        }
    } finally {
        encoder.stop()
        encoder.release()
        // The muxer is stopped only if a track was added and it was started.
        if (muxerTrack >= 0) muxer.stop()
        muxer.release()
    }
}
