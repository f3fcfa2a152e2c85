/*
 * Opens NotificationActivity with the extras a push message carries and checks what it shows. The
 * test then clicks its button and reads, through Robolectric's shadow, the intent the activity
 * started.
 */
package de.landavik.app.notifications

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import de.landavik.app.R
import de.landavik.app.activities.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An opened push message shows its title and text; its button opens the message's link and
 * closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationMessageTest {

    /**
     * Runs the activity through setup (create, start, resume) with title, message and link extras;
     * the link parameter is nullable, but this test always passes one.
     */
    private fun open(url: String?) = Robolectric.buildActivity(
        NotificationActivity::class.java,
        Intent().putExtra(NotificationActivity.NOTIFICATION_TITLE, "Summer sale")
            .putExtra(NotificationActivity.NOTIFICATION_MESSAGE, "20 % off all cards")
            .putExtra(NotificationActivity.NOTIFICATION_URL, url),
    ).setup().get()

    @Test
    fun buttonOpensTheLinkAndCloses() {
        val activity = open("https://www.postcards.example/sale")
        assertEquals("Summer sale", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("20 % off all cards", activity.findViewById<TextView>(R.id.message_text).text.toString())

        // The click is expected to start a view intent for the link and then finish the activity.
        activity.findViewById<TextView>(R.id.button).performClick()

        // Robolectric records started intents instead of launching them, so this reads back what
        // the click asked for.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://www.postcards.example/sale"), started.data)
        // isFinishing turns true once finish() has been called, which is before the activity is
        // destroyed.
        assertTrue(activity.isFinishing)
    }
}
