package de.landavik.app.account

import android.os.Looper
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Starts stubs/backend on a free port; [url] ends with "/". */
class Backend : AutoCloseable {
    private val process: Process
    val url: String

    init {
        val server = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/server.py") }.first { it.exists() }
        process = ProcessBuilder("python3", server.path, "0").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        url = Regex("http://127\\.0\\.0\\.1:\\d+/").find(process.inputStream.bufferedReader().readLine())!!.value
    }

    override fun close() = process.destroy()
}

/** Runs the main looper until [condition] holds (at most ~6 s). */
fun settleUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
}
