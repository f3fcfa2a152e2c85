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
        val url = BufferedReader(InputStreamReader(process.inputStream)).readLine().substringAfter("listening on ").trim()
        "${url}api/b2c/"
    }
}
