/*
 * Turns an order's stored files into the shared postcard model and signals when it is ready to
 * show. getAllOrderImages supplies a map from file type to path. The PostCardFactory card model is
 * filled with decoded images, signature and video, then stored back through setCardModel. Cropable
 * orders then run an RxJava cut-and-prepare pipeline on the io scheduler, and only its success
 * callback fires _loadedOrderEvent and the Braze event; other orders fire them at once.
 * _showSpinner is raised first and lowered on every exit path.
 */
package de.landavik.app.viewmodels

import androidx.core.net.toUri

import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.data.utils.ext.toBitmap
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.data.ImageCutter
import de.landavik.app.model.PostCardFactory
import de.landavik.app.features.signature.SignatureData
import de.landavik.app.model.VideoFile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

suspend fun OrderViewModel.loadOrderData(order: Order) {
    _showSpinner.value = true

    val orderImages = getAllOrderImages(order)
    when(orderImages) {
        is Either.Left -> {
            // On failure the error is posted and the spinner cleared before any card model is
            // read.
            _failure.value = orderImages.a
            _showSpinner.value = false
            return
        }

        is Either.Right -> {
            val map = orderImages.b
            val isDraft = order.status.currentStatus == OrderStatus.Draft
            val cardModel = PostCardFactory.getCardModel(order, isDraft)

            // Each file is looked up by type; a missing entry or path leaves the bitmap or video
            // null, and the card field below is still overwritten with that null.
            val frontImage = map[OrderFileType.FinalImage]?.uri?.let { File(it).toBitmap() }
            val foldingBackImage = map[OrderFileType.FoldingInsideImage(false)]?.uri?.let { File(it).toBitmap() }
            val signatureImage = map[OrderFileType.FoldingSignatureImage(false)]?.uri?.let { File(it).toBitmap() }
            val video = map[OrderFileType.VideoRecording]?.uri?.let { videoPath ->
                val uri = File(videoPath).toUri()
                VideoFile(uri, uri, "")
            }

            cardModel.finalImage = frontImage
            cardModel.finalImageFoldingBack = foldingBackImage
            cardModel.signatureData =
                SignatureData().apply {
                    finalSignature = signatureImage
                }
            cardModel.videoData = video
            // No video means no QR data. With a video, existing QR data survives only while
            // addVideoFeatureEnabled is true: video present, qrData set and flag false gives both
            // videoData and qrData null.
            if (video == null) {
                cardModel.qrData = null
            } else {
                if (cardModel.qrData != null && !VariableManager.addVideoFeatureEnabled) {
                    cardModel.videoData = null
                    cardModel.qrData = null
                }
            }

            PostCardFactory.setCardModel(cardModel)

            if (order.isCropable) {
                val style = cardModel.style
                val text = cardModel.textModel.frontText
                val disposable =
                    ImageCutter.cutOutPictures(
                        style,
                        text.isNotEmpty(),
                        cardModel.isAdjustingPositionForFrontText,
                        order.platform,
                        order.status.orderedTimestamp.toString(),
                        frontImage,
                        foldingBackImage)
                        .concatMapCompletable {
                            // Each cut result is prepared in turn, and the chain completes only
                            // after every one has finished.
                            ImageCutter.prepareForLoad(cardModel, it)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // reset data
                                cardModel.archiveName = null
                                // Runs on the main thread after all preparation, clearing the
                                // front images and archive name that the cutting used.
                                cardModel.finalImage = null
                                cardModel.finalImageFoldingBack = null
                                cardModel.isAdjustingPositionForFrontText = true

                                _showSpinner.value = false
                                _loadedOrderEvent.value = Unit
                                if (isDraft) {
                                    Braze.loadedDraft()
                                } else {
                                    Braze.loadedOrder()
                                }
                            },
                            {
                                // Errors only stop the spinner; neither _failure nor
                                // _loadedOrderEvent is set.
                                it.printStackTrace()
                                _showSpinner.value = false
                            })
                compositeDisposable.add(disposable)
            } else {
                // Nothing to crop, so the order counts as loaded right away.
                _showSpinner.value = false
                _loadedOrderEvent.value = Unit
                if (isDraft) {
                    Braze.loadedDraft()
                } else {
                    Braze.loadedOrder()
                }
            }
        }
    }
}
