package de.landavik.app.utils.audio

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Data source of the song previews. A preview address points at the audio endpoint
 * (mobile/audio.php with method, song id and token, see genPreviewStreamUrl): before loading, it
 * is posted there as a form and replaced by the stream address the answer names ({url}). Other
 * addresses load as they are.
 */
class CustomHlsDataSourceFactory : DataSource.Factory {

    private val factory = ResolvingDataSource.Factory(DefaultHttpDataSource.Factory()) { dataSpec ->
        if (dataSpec.uri.path?.endsWith(AUDIO_ENDPOINT) == true) dataSpec.withUri(resolve(dataSpec.uri)) else dataSpec
    }

    override fun createDataSource(): DataSource = factory.createDataSource()

    private fun resolve(uri: Uri): Uri {
        val form = uri.queryParameterNames.joinToString("&") { name ->
            "${Uri.encode(name)}=${Uri.encode(uri.getQueryParameter(name).orEmpty())}"
        }
        val endpoint = uri.buildUpon().clearQuery().build().toString()
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            if (connection.responseCode !in 200..299) throw IOException("Preview stream: HTTP ${connection.responseCode}")
            val answer = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val url = answer.optString("url")
            if (!answer.optBoolean("success") || url.isEmpty()) throw IOException("Preview stream: no url")
            return Uri.parse(url)
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val AUDIO_ENDPOINT = "audio.php"
    }
}
