package de.syvalio.data.session

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

/**
 * DataStore returns defaultValue while no stored file exists yet.
 */
class SessionDataSerializer(override val defaultValue : SessionData = SessionData.getDefaultInstance()): Serializer<SessionData> {
    override suspend fun readFrom(input: InputStream): SessionData {
        try {
            // readFrom is already called on the data store background thread
            return SessionData.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // As a CorruptionException, a DataStore corruption handler can replace the unreadable
            // data. Other I/O errors are not wrapped.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: SessionData, output: OutputStream) {
        // writeTo is already called on the data store background thread
        t.writeTo(output)
    }
}
