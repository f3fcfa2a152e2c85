package de.landavik.app.dialogs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import de.landavik.app.R
import de.landavik.app.utils.SharedPreferencesMgr
import de.landavik.app.utils.Utils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * A message the backend wants shown at start (POST mobile/dialogs.php):
 * `{success, dialog: {id, type: update|register|deposit|info, title, text, button}}`. Its button
 * runs the listener's action for the type (update: open the store, register: the login sheet,
 * deposit: charge the deposit). Each dialog id is shown once, unless [showSeenAgain].
 */
class BackendDrivenDialog(
    private val activity: Activity,
    private val showSeenAgain: Boolean,
    private val listener: OnClickListener,
) {

    interface OnClickListener {
        fun performAction()
        fun performRegister()
        fun performDepositeAnnounce()
    }

    fun queryDialogs() {
        Thread {
            val dialog = try {
                val body = FormBody.Builder().apply {
                    Utils.getLoginCredentials().forEach { (k, v) -> add(k, v) }
                }.build()
                val request = Request.Builder()
                    .url(SharedPreferencesMgr.getBaseUrl().trimEnd('/') + "/mobile/dialogs.php")
                    .post(body)
                    .build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) null
                    else JSONObject(response.body?.string().orEmpty()).takeIf { it.optBoolean("success") }?.optJSONObject("dialog")
                }
            } catch (e: Exception) {
                Timber.w(e, "No backend dialog")
                null
            }
            if (dialog != null) Handler(Looper.getMainLooper()).post { show(dialog) }
        }.start()
    }

    private fun show(dialog: JSONObject) {
        if (activity.isFinishing || activity.isDestroyed) return
        val id = dialog.optString("id")
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val seenKey = "backend_dialog_seen_$id"
        if (!showSeenAgain && prefs.getBoolean(seenKey, false)) return
        prefs.edit().putBoolean(seenKey, true).apply()

        AlertDialog.Builder(activity)
            .setTitle(dialog.optString("title"))
            .setMessage(dialog.optString("text"))
            .setPositiveButton(dialog.optString("button").ifEmpty { activity.getString(R.string.diag_button_ok) }) { d, _ ->
                when (dialog.optString("type")) {
                    "update" -> listener.performAction()
                    "register" -> listener.performRegister()
                    "deposit" -> listener.performDepositeAnnounce()
                }
                d.dismiss()
            }
            .setNegativeButton(R.string.diag_button_cancel, null)
            .show()
    }

    private companion object {
        val client: OkHttpClient by lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }
    }
}
