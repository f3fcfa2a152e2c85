package de.landavik.app.rest.utils

/** Upload progress of a request body: percent done, bytes sent so far, total size (-1 if unknown). */
fun interface PostTransferListener {
    fun onTransfer(percentTransfered: Float, bytesTransfered: Long, fileSize: Long)
}
