/*
 * Lets the user place a QR code on a postcard preview and attach or remove a video, working on the
 * shared card from PostCardFactory.getCardModel(). onCreate renders the preview asynchronously,
 * wires the buttons and shows the video thumbnail, opening RecordVideoActivity at once if the card
 * has no video. The recorder's result either clears the QR and video data and closes the screen,
 * or stores the current QR position and refreshes the thumbnail. Accepting writes the view's
 * position ratios into the card's qrData before finishing.
 */
package de.landavik.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.QRPositionData
import de.landavik.app.resources.Constants
import de.landavik.app.widgets.QRPlacementImageView
import de.landavik.app.widgets.ui.VideoPreviewView
import kotlinx.coroutines.launch

class QRPlacementActivity : AppCompatActivity() {

    /**
     * Read from the EXTRA_PORTRAIT extra; it selects both the mask format and which orientation's
     * ratios of QRPositionData are read and written.
     */
    private var loadPortrait = false

    object QRPlacementConstants {
        const val EXTRA_PORTRAIT = "isPortrait"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_qrcode_placement)

        loadPortrait = intent.getBooleanExtra(QRPlacementConstants.EXTRA_PORTRAIT, false)

        // The spinner stays up until the suspend render returns and is hidden whether or not the
        // result is a Success.
        findViewById<ProgressBar>(R.id.progress_image).visibility = View.VISIBLE
        lifecycleScope.launch {
            loadPostcardPreview()
            findViewById<ProgressBar>(R.id.progress_image).visibility = View.GONE
        }

        registerListeners()
        prepareVideoPreview()

        // With no video yet the recorder opens immediately; if it comes back cancelled and still
        // without a video, onActivityResult closes this screen too.
        val card = PostCardFactory.getCardModel()
        if (card.videoData == null) {
            launchVideoActivity()
        }
    }

    private fun launchVideoActivity() {
        startActivityForResult(Intent(this, RecordVideoActivity::class.java), RecordVideoActivity.RecordVideoConstants.VIDEO_REQUEST_CODE)

        Braze.clickedVideoQR()
    }

    private fun prepareVideoPreview() {
        val card = PostCardFactory.getCardModel()
        findViewById<VideoPreviewView>(R.id.videoPreviewView).visibility =
            if (card.videoData == null) View.INVISIBLE else View.VISIBLE
        findViewById<VideoPreviewView>(R.id.videoPreviewView).setVideoThumbnail(card.videoData?.uri)
    }

    /**
     * Only a Success result touches the image view; its starting ratios come from the card's saved
     * qrData for the current orientation, or from a default QRPositionData when none is stored.
     */
    private suspend fun loadPostcardPreview() {
        val cardModel = PostCardFactory.getCardModel()
        val format = if (loadPortrait) Constants.MaskFormat.PORTRAIT else Constants.MaskFormat.LANDSCAPE
        val generator = ComposeViewGenerator(cardModel)
        generator.generatePreviewBitmapSuspend(format, false).let { result ->
            if (result is ComposeViewGenerator.Result.Success) {
                findViewById<QRPlacementImageView>(R.id.img_qr_placement).apply {
                    val qrModel = cardModel.qrData ?: QRPositionData()
                    val qrData = qrModel.getRatio(loadPortrait!!)
                    setInitialXPositionRatio(qrData.first)
                    setInitialYPositionRatio(qrData.second)
                    setImageBitmap(result.uploadBitmap)
                }
            }
        }
    }

    /**
     * Replaces the card's qrData with a new object built from the view's current x and y ratios
     * for the current orientation.
     */
    private fun applyCurrentPositioning() {

        val cardModel = PostCardFactory.getCardModel()
        cardModel.qrData =
            QRPositionData().apply {
                this.setRatio(
                    findViewById<QRPlacementImageView>(R.id.img_qr_placement).xPositionRatio,
                    findViewById<QRPlacementImageView>(R.id.img_qr_placement).yPositionRatio,
                    loadPortrait!!
                )
            }
    }

    /**
     * Used both when the video is deleted and when recording is cancelled with no video.
     */
    private fun clear() {
        val card = PostCardFactory.getCardModel()
        card.apply {
            qrData = null
            videoData = null
        }
    }

    private fun registerListeners() {
        findViewById<ImageView>(R.id.img_accept).setOnClickListener {
            applyCurrentPositioning()
            finish()
        }

        findViewById<VideoPreviewView>(R.id.videoPreviewView).findViewById<ImageView>(R.id.img_delete_video).setOnClickListener {
            Braze.deletedVideoQR()
            clear()
            finish()
        }

        findViewById<VideoPreviewView>(R.id.videoPreviewView).findViewById<CardView>(R.id.cardview_thumbnail)
            .setOnClickListener {
                launchVideoActivity()
            }

        findViewById<ImageView>(R.id.toolbar_cancel).setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // if video recording cancelled and no video present, close this activity
        if (resultCode == RESULT_CANCELED && PostCardFactory.getCardModel().videoData == null) {
            clear()
            finish()
        } else {
            applyCurrentPositioning()
            prepareVideoPreview()
        }
    }
}
