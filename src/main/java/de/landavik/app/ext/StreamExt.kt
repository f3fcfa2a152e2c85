package de.landavik.app.ext

import java.io.File
import java.io.InputStream

/** Copies the whole stream into [target] (replacing it) and closes the stream. */
fun InputStream.toFile(target: File) {
    use { input -> target.outputStream().use { input.copyTo(it) } }
}
