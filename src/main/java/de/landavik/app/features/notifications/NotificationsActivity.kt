/*
 * Shows a single notification message on its own screen. onCreate reads the message, title and URL
 * extras that the launcher put on the intent, and writes the message and title into the layout
 * only when they are non-blank, so otherwise the layout's own text stays. The OK button opens the
 * URL, if there is one, and then closes the screen. The close image only closes it.
 */
package de.landavik.app.features.notifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.R
import de.landavik.app.databinding.ActNotificationBinding

class NotificationsActivity : AppCompatActivity() {
    private val TAG = "NotificationActivity"
    private var messageContent: String = ""
    private var messageTitle: String = ""
    private var launchURL = ""

    companion object {
        val NOTIFICATION_MESSAGE = "NotificationActivityMSG"
        val NOTIFICATION_TITLE = "NotificationActivityTITL"
        val NOTIFICATION_URL = "NotificationActivityURL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null intent or a missing extra becomes an empty string, which the isNotBlank checks
        // below then skip.
        messageContent = intent?.getStringExtra(NOTIFICATION_MESSAGE) ?: ""
        messageTitle = intent?.getStringExtra(NOTIFICATION_TITLE) ?: ""
        launchURL = intent?.getStringExtra(NOTIFICATION_URL) ?: ""

        binding.button.text = this.getString(R.string.diag_button_ok)

        if (messageContent.isNotBlank())
            binding.textMain.text = messageContent

        if (messageTitle.isNotBlank())
            binding.textTitle.text = messageTitle

        binding.button.setOnClickListener {
            if (launchURL.isNotBlank()) {
                try {
                    // If no app can view the URL, the exception is swallowed, so finish() still
                    // runs and the screen closes as usual.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(launchURL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                catch (_: ActivityNotFoundException) {
                }
            }
            finish()
        }

        binding.imgClose.setOnClickListener {
            finish()
        }
    }
}
