/*
 * Packs a job nonce and thumbnail URL into an Intent via createIntent and reads them back in the
 * constructor.
 */
package de.syvalio.sdk

import android.content.Intent

class DbmFlowResult(intent: Intent) {

    /**
     * Missing extras become empty strings, so neither property is ever null.
     */
    val jobNonce = intent.getStringExtra(JOB_NONCE) ?: ""
    val thumbImageUrl = intent.getStringExtra(THUMBNAIL_IMG_URL) ?: ""

    companion object {
        private const val JOB_NONCE = "dbmFlowSettingsExtra"
        private const val THUMBNAIL_IMG_URL = "dbmFlowThumbImageUrl"

        fun createIntent(jobNonce: String, thumbImgUrl: String): Intent =
            Intent().apply {
                putExtra(JOB_NONCE, jobNonce)
                putExtra(THUMBNAIL_IMG_URL, thumbImgUrl)
            }
    }
}
