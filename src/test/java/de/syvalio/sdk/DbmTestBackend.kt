package de.syvalio.sdk

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.BufferedReader
import java.io.InputStreamReader
import org.robolectric.Shadows.shadowOf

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

    /**
     * Readies the SDK's start as its host app would: its API at [baseUrl] (the dbm.baseUrl setting) and the SDK key
     * the host declares as manifest meta-data. Returns the application.
     */
    fun prepareHost(): Application {
        System.setProperty("dbm.baseUrl", baseUrl)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("de.syvalio.sdk.key", "test-key") }
        return app
    }

    /** Runs the main looper until [read]'s value is [done] ([tries] times at the most, 25 ms apart); returns the last value. */
    fun <T> awaitState(read: () -> T, tries: Int = 200, done: (T) -> Boolean): T {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (done(it)) return it }
            Thread.sleep(25)
        }
        return read()
    }
}
