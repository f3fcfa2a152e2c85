package de.landavik.app.designstore.util

import android.net.Uri

/**
 * Download of a design's full image.
 */
interface DownloadCard {
    interface onFinished {
        fun onStart()
        fun finishedDownload(image: Uri)
        fun onError()
    }
}
