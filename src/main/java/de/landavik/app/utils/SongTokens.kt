@file:JvmName("SongTokensKt")

package de.landavik.app.utils

import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Tokens and addresses of the music library of audio cards (mobile/audio.php).
 */

/** Placeholder of the key the song tokens are signed with; the real one is not in the sources. */
private const val SONG_TOKEN_KEY = "YOUR_SONG_TOKEN_KEY"

/**
 * The token that asks for the song file of [songId]: a JWS (HS256) whose payload names the song
 * and when the token was made.
 */
fun genSongJws(songId: Int): String {
    val header = base64Url(JSONObject().put("alg", "HS256").put("typ", "JWT").toString().toByteArray())
    val payload = base64Url(
        JSONObject().put("song_id", songId).put("iat", System.currentTimeMillis() / 1000).toString().toByteArray()
    )
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SONG_TOKEN_KEY.toByteArray(), "HmacSHA256")) }
    val signature = base64Url(mac.doFinal("$header.$payload".toByteArray()))
    return "$header.$payload.$signature"
}

/**
 * The address of the preview stream of [songId]: the audio endpoint with [method] (e.g.
 * "get_song_stream"), the song id and its token. The data source of the player resolves it to
 * the stream itself (see utils.audio.CustomHlsDataSourceFactory).
 */
fun genPreviewStreamUrl(songId: Int, method: String): String =
    Uri.parse(SharedPreferencesManager.getBaseUrl() + "mobile/audio.php").buildUpon()
        .appendQueryParameter("method", method)
        .appendQueryParameter("song_id", songId.toString())
        .appendQueryParameter("token", genSongJws(songId))
        .build()
        .toString()

private fun base64Url(bytes: ByteArray): String =
    Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
