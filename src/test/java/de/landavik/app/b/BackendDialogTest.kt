// Needs python3 for stubs/backend.
package de.landavik.app.b

import org.junit.Rule
import de.landavik.app.account.pointTheAppAt
import de.landavik.app.account.BackendRule
import android.app.Activity
import android.os.Looper
import de.landavik.app.CardApplication
import de.landavik.app.dialogs.BackendDrivenDialog
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.events.DialogEvent
import org.greenrobot.eventbus.EventBus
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

/**
 * Sets the shared instance without calling super.onCreate, so CardApplication's own startup does
 * not run in these tests.
 */
class DialogTestApp : CardApplication() {
    override fun onCreate() {
        instance = this
    }
}

/** The start dialogs the backend sends reach the main activity once (sticky DialogEvent). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DialogTestApp::class)
class BackendDialogTest {

    @get:Rule
    val backend = BackendRule(onStart = ::pointTheAppAt)

    @Before
    fun forgetEarlierDialogs() {
        // A sticky DialogEvent left by an earlier test would otherwise be returned at once by
        // awaitEvent.
        EventBus.getDefault().removeStickyEvent(DialogEvent::class.java)
    }

    /**
     * Polls for up to 5 s. Each round idles the main looper so posted work runs, returns the
     * sticky DialogEvent if one is there, and sleeps 20 ms so background threads can progress; it
     * returns null on timeout.
     */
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
        // The listener only counts performRegister calls; the other actions do nothing.
        val dialogs = BackendDrivenDialog(activity, false, object : BackendDrivenDialog.OnClickListener {
            override fun performAction() {}
            override fun performRegister() { registered++ }
            override fun performDepositeAnnounce() {}
        })

        dialogs.queryDialogs()
        val event = awaitEvent()
        assertTrue(event!!.dialogInstance is TextDialogFragment)
        // The flag in the backend_dialogs preferences is set once the dialog has been posted.
        assertTrue(activity.getSharedPreferences("backend_dialogs", 0).getBoolean("register_2026", false))

        // the same dialog id is not posted again
        EventBus.getDefault().removeStickyEvent(DialogEvent::class.java)
        dialogs.queryDialogs()
        // A second query within the same 5 s window must post nothing.
        assertNull(awaitEvent())
        // No button was pressed, so the register action was never called.
        assertEquals(0, registered)
    }
}
