// Pending (area G): these tests need de.landavik.app.CardApplication in the build (it fails in javac while
// Module.kt's ModuleKt does not compile). Then move src/test/pending-g/* to src/test/java/. Needs python3 for stubs/backend.
package de.landavik.app.account

import android.os.Looper
import de.landavik.app.CardApplication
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

/** Only sets the instance the app's helpers read (no Koin, SDKs, analytics). */
class GTestApp : CardApplication() {
    override fun onCreate() {
        instance = this
    }
}
