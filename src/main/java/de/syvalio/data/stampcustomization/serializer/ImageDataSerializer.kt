/*
 * DataStore Serializer for ImageData protobuf messages: readFrom parses the whole stream into an
 * ImageData, and writeTo writes the message's wire bytes to the output.
 */
package de.syvalio.data.stampcustomization.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import de.syvalio.data.stampcustomization.ImageData
import java.io.InputStream
import java.io.OutputStream

class ImageDataSerializer(override val defaultValue: ImageData = ImageData.getDefaultInstance()): Serializer<ImageData> {
    override suspend fun readFrom(input: InputStream): ImageData = try {
        ImageData.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        // Parse failures are rethrown as CorruptionException, the exception type DataStore uses
        // for unreadable stored data.
        throw CorruptionException("Cannot read proto.", exception)
    }

    override suspend fun writeTo(t: ImageData, output: OutputStream) {
        t.writeTo(output)
    }
}
