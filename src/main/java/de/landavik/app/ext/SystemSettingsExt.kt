/*
 * Sends the user to the system screen holding this app's notification settings.
 */
package de.landavik.app.ext

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's notification settings of this app. */
fun showAppSystemPushSettings(context: Context) {
    // The NEW_TASK flag lets a context that is not an activity start it.
    context.startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
