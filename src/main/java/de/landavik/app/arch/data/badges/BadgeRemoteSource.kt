/*
 * Calls mobile/badges.php with its own OkHttp client and not through Retrofit. Each public method
 * posts a form carrying an action name and the session token, then parses the JSON body with Gson.
 * post runs on Dispatchers.IO and throws IOException on a non-2xx status. It turns a missing body
 * into "", which Gson parses to null, so getBadges then falls back to an empty NetworkBadgeData
 * and getUnseenUnlocked to an empty list.
 */
package de.landavik.app.arch.data.badges

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.landavik.app.arch.data.network.dto.NetworkBadgeData
import de.landavik.app.arch.data.network.dto.NetworkBadgeUnlockSuccess
import de.landavik.app.model.AuthFactory
import de.landavik.app.utils.SharedPreferencesManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The badges of the signed-in user (POST mobile/badges.php, sent with the session token):
 * action get_badges (statistics, categories, level) and get_unseen_unlocked (badges unlocked
 * since the last call).
 */
class BadgeRemoteSource {

    suspend fun getBadges(): NetworkBadgeData =
        gson.fromJson(post("get_badges"), NetworkBadgeData::class.java) ?: NetworkBadgeData()

    suspend fun getUnseenUnlocked(): List<NetworkBadgeUnlockSuccess> =
        gson.fromJson<List<NetworkBadgeUnlockSuccess>>(post("get_unseen_unlocked"), unlockListType) ?: emptyList()

    /** Tells the backend that the unlock of [badgeId] was shown. */
    suspend fun setSeen(badgeId: String) {
        post("set_seen", "badge_id" to badgeId)
    }

    private suspend fun post(action: String, vararg fields: Pair<String, String>): String = withContext(Dispatchers.IO) {
        // The token goes out twice: as the form field jwt and as the bearer value of the Myp-Auth
        // header.
        val token = AuthFactory.getInstance().userModel.authToken
        val form = FormBody.Builder().add("action", action).add("jwt", token)
        fields.forEach { (name, value) -> form.add(name, value) }
        // trimEnd keeps exactly one slash, so a base URL ending in "/" does not give
        // "//mobile/badges.php".
        val request = Request.Builder()
            .url(SharedPreferencesManager.getBaseUrl().trimEnd('/') + "/mobile/badges.php")
            .header("Myp-Auth", "Bearer $token")
            .post(form.build())
            .build()
        // use closes the response and its body once the text has been read.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("badges.php: HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
    }

    private companion object {
        /**
         * All instances share one client, built on first use; the 15 s call timeout covers the
         * whole call, reading the body included.
         */
        val client by lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }
        val gson = Gson()
        /**
         * The TypeToken keeps the element type that erasure drops; with a plain List class Gson
         * would build maps instead of NetworkBadgeUnlockSuccess objects.
         */
        val unlockListType = object : TypeToken<List<NetworkBadgeUnlockSuccess>>() {}.type
    }
}
