// Pending (area B): needs CardApplication, MpcApi and TextDialogFragment in the build; then move to
// src/test/java/de/landavik/app/b/. Needs python3 for stubs/backend.
package de.landavik.app.b

import android.app.Activity
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.CardApplication
import de.landavik.app.dialogs.BackendDrivenDialog
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.events.DialogEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class DialogTestApp : CardApplication() {
    override fun onCreate() {
        instance = this
    }
}

/** A6: the start dialogs the backend sends reach the main activity once (sticky DialogEvent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DialogTestApp::class)
class BackendDialogTest {

    private lateinit var backend: Process

    @Before
    fun startBackend() {
        val server = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/backend/server.py") }.first { it.exists() }
        backend = ProcessBuilder("python3", server.path, "0").redirectErrorStream(true).start()
        val line = BufferedReader(InputStreamReader(backend.inputStream)).readLine()
        val baseUrl = Regex("http://127\\.0\\.0\\.1:\\d+/").find(line)!!.value
        val context = ApplicationProvider.getApplicationContext<CardApplication>()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("baseURL", baseUrl).commit()
        EventBus.getDefault().removeStickyEvent(DialogEvent::class.java)
    }

    @After
    fun stopBackend() {
        backend.destroy()
    }

    private fun awaitEvent(): DialogEvent? {
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            EventBus.getDefault().getStickyEvent(DialogEvent::class.java)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aGuestIsAskedToRegisterOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var registered = 0
        val dialogs = BackendDrivenDialog(activity, false, object : BackendDrivenDialog.OnClickListener {
            override fun performAction() {}
            override fun performRegister() { registered++ }
            override fun performDepositeAnnounce() {}
        })

        dialogs.queryDialogs()
        val event = awaitEvent()
        assertTrue(event!!.dialogInstance is TextDialogFragment)
        assertTrue(activity.getSharedPreferences("backend_dialogs", 0).getBoolean("register_2026", false))

        // the same dialog id is not posted again
        EventBus.getDefault().removeStickyEvent(DialogEvent::class.java)
        dialogs.queryDialogs()
        assertNull(awaitEvent())
        assertEquals(0, registered)
    }
}
