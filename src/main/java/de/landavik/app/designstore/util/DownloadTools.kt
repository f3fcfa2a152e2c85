package de.landavik.app.designstore.util

import android.app.Activity
import android.net.Uri
import de.landavik.app.designstore.data.CardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File

/**
 * Fetches a design's full image (its big url) into the cache directory.
 */
object DownloadTools {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val client by lazy { OkHttpClient() }

    /**
     * Downloads [cardItem]'s image to `cache/designs/<id>.png` and reports the file's uri to
     * [listener] on the main thread; an item without an image url or a failed request reports an
     * error.
     */
    @JvmStatic
    fun fetchCard(activity: Activity?, cardItem: CardItem, listener: DownloadCard.onFinished) {
        val url = cardItem.bigurl ?: cardItem.thumburl
        if (activity == null || url.isNullOrEmpty()) {
            listener.onError()
            return
        }
        listener.onStart()
        val target = File(File(activity.cacheDir, "designs").apply { mkdirs() }, "${cardItem.id}.png")
        scope.launch {
            val ok = withContext(Dispatchers.IO) {
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (!response.isSuccessful || body == null) return@use false
                        target.outputStream().use { body.byteStream().copyTo(it) }
                        true
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    false
                }
            }
            if (ok) listener.finishedDownload(Uri.fromFile(target)) else listener.onError()
        }
    }
}
