package de.syvalio.sdk

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * One backend replacement for all SDK tests of a test run: the SDK's Koin modules are objects
 * whose singletons (Retrofit, DataStores) outlive a Koin instance, so every test must talk to
 * the same base URL.
 */
object DbmTestBackend {
    val baseUrl: String by lazy {
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "0").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = BufferedReader(InputStreamReader(process.inputStream))
        val url = output.readLine().substringAfter("listening on ").trim()
        // Keeps reading what it logs, so it never blocks on a full pipe (the app's tests use it too).
        Thread { output.lineSequence().forEach { } }.apply { isDaemon = true }.start()
        "${url}api/b2c/"
    }
}
