/*
 * Round-trips the stamp-image map in memory through the serializer's writeTo and readFrom. It also
 * checks that copy leaves the original message untouched, that empty input reads as the default
 * message, and that malformed bytes raise CorruptionException.
 */
package de.syvalio.data.stampcustomization

import androidx.datastore.core.CorruptionException
import de.syvalio.data.stampcustomization.serializer.ImageDataSerializer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The user's stamp images survive the DataStore file (image_data.pb); a broken file is reported as corrupt. */
class ImageDataSerializerTest {
    private val serializer = ImageDataSerializer()

    @Test
    fun stampImagesRoundTripBySlot() = runBlocking {
        val data = imageData {
            userStampImages.put(0, stampImageData { imageUri = "file:///crop0.jpg"; originalImageUri = "content://media/0" })
            // Slots need not be contiguous; keys 0 and 4 must come back as exactly those keys.
            userStampImages[4] = stampImageData { imageUri = "file:///crop4.jpg"; originalImageUri = "file:///crop4.jpg" }
        }
        val bytes = ByteArrayOutputStream().also { serializer.writeTo(data, it) }.toByteArray()
        val back = serializer.readFrom(bytes.inputStream())
        assertEquals(setOf(0, 4), back.userStampImagesMap.keys)
        assertEquals("content://media/0", back.userStampImagesMap[0]!!.originalImageUri)
        assertEquals("file:///crop4.jpg", back.userStampImagesMap[4]!!.imageUri)

        // copy builds a new message, so removing slot 0 must leave back with both slots, as the
        // next assertion checks.
        val removed = back.copy { userStampImages.remove(0) }
        assertEquals(setOf(4), removed.userStampImagesMap.keys)
        assertEquals(setOf(0, 4), back.userStampImagesMap.keys)
    }

    @Test
    fun emptyFileReadsAsNoImages() = runBlocking {
        // In protobuf, zero bytes are a valid encoding of an empty message, so this yields the
        // default message rather than a corruption error.
        assertTrue(serializer.readFrom(ByteArray(0).inputStream()).userStampImagesMap.isEmpty())
    }

    @Test(expected = CorruptionException::class)
    fun brokenFileIsCorrupt() {
        // A block body is used because runBlocking would return the parsed message, and JUnit
        // requires test methods to return void.
        runBlocking { serializer.readFrom(byteArrayOf(0x0a, 0x7f, 0x01).inputStream()) }
    }
}
