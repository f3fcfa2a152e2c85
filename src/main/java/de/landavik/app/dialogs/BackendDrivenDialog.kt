/*
 * Fetches the backend's list of start dialogs and hands at most one of them to the main activity.
 * queryDialogs calls the service off the main thread, drops dialogs already recorded as shown in
 * the "backend_dialogs" preferences, and passes the first remaining one to post. post maps the
 * dialog type to a listener method, builds a TextDialogFragment, marks the id as shown and posts
 * the fragment as a sticky event. A failed request is logged and treated as an empty list.
 */
package de.landavik.app.dialogs

import android.app.Activity
import com.google.gson.annotations.SerializedName
import de.landavik.app.events.DialogEvent
import de.landavik.app.rest.MpcApi
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import timber.log.Timber

/**
 * Dialogs the backend asks the app to show on start (`mobile/app_dialogs.php`): an app update
 * (button: [OnClickListener.performAction]), registering ([OnClickListener.performRegister]) or
 * a deposit announcement ([OnClickListener.performDepositeAnnounce]). Each arrives at the main
 * activity as a sticky DialogEvent; a dialog id is shown once unless [showAlways] is set.
 */
class BackendDrivenDialog(
    private val activity: Activity,
    private val showAlways: Boolean,
    private val listener: OnClickListener,
) {
    interface OnClickListener {
        fun performAction()
        fun performRegister()
        fun performDepositeAnnounce()
    }

    data class NetworkDialog(
        @SerializedName("id") val id: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("text") val text: String = "",
        @SerializedName("button") val button: String = "",
        @SerializedName("cancel_button") val cancelButton: String = "",
    )

    /**
     * dialogs is null when the key is missing from the response, and queryDialogs turns that into
     * an empty list.
     */
    data class DialogsResponse(@SerializedName("dialogs") val dialogs: List<NetworkDialog>? = null)

    interface DialogService {
        @FormUrlEncoded
        @POST("mobile/app_dialogs.php")
        suspend fun queryDialogs(@Field("action") action: String = "get_dialogs", @Field("platform") platform: String = "android"): DialogsResponse
    }

    /**
     * Read again on each access. The keys are dialog ids, and a key holds true once its dialog has
     * been posted.
     */
    private val shownPrefs get() = activity.getSharedPreferences("backend_dialogs", Context.MODE_PRIVATE)

    fun queryDialogs() {
        // A fresh scope per call, not tied to any lifecycle, so the request keeps running even if
        // the activity goes away.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val dialogs = try {
                withContext(Dispatchers.IO) { MpcApi.getClient().create(DialogService::class.java).queryDialogs().dialogs.orEmpty() }
            } catch (e: Exception) {
                Timber.e(e)
                emptyList()
            }
            // For example, with dialogs a (already shown), b and c and showAlways off, only b is
            // posted, and c waits for a later query.
            dialogs.filter { showAlways || !shownPrefs.getBoolean(it.id, false) }
                .firstOrNull()?.let { post(it) }
        }
    }

    private fun post(dialog: NetworkDialog) {
        // An unknown type still shows the dialog. Its right button then only closes it.
        val action: (() -> Unit)? = when (dialog.type) {
            TYPE_UPDATE -> listener::performAction
            TYPE_REGISTER -> listener::performRegister
            TYPE_DEPOSIT -> listener::performDepositeAnnounce
            else -> null
        }
        val fragment = TextDialogFragment()
            .withTag("backendDialog" + dialog.id)
            .withTitle(dialog.title)
            .withText(dialog.text)
        // Without cancel_button there is no left button label, so the base dialog hides that
        // button.
        if (dialog.cancelButton.isNotEmpty()) fragment.withLeftButton(dialog.cancelButton, null)
        fragment.withRightButton(dialog.button.ifEmpty { activity.getString(android.R.string.ok) },
            object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onLeftButton(dialog: TextDialogFragment?, mTag: String?) {}
                override fun onRightButton(dialog: TextDialogFragment?, mTag: String?) {
                    action?.invoke()
                }
            })
        // The id is marked as shown when the dialog is posted, before the user sees it. An empty
        // id is never recorded, so such a dialog passes the filter on every query.
        if (dialog.id.isNotEmpty()) shownPrefs.edit().putBoolean(dialog.id, true).apply()
        // Sticky, so a subscriber that registers after this post still receives the dialog.
        EventBus.getDefault().postSticky(DialogEvent(fragment))
    }

    companion object {
        const val TYPE_UPDATE = "update"
        const val TYPE_REGISTER = "register"
        const val TYPE_DEPOSIT = "deposit"
    }
}
