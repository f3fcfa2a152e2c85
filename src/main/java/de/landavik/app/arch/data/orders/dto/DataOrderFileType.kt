package de.landavik.app.arch.data.orders.dto

/**
 * The stored form of an order file's kind: the file name it has in the order's folder. The
 * previews are the copies of the folding card's inside and signature that come from the backend.
 */
abstract class DataOrderFileType {
    abstract val fileName: String

    data class FinalImage(override val fileName: String = "final_image.jpg") : DataOrderFileType()

    data class VideoRecording(override val fileName: String = "video_recording.mp4") : DataOrderFileType()

    data class FoldingInsideImage(override val fileName: String = "folding_inside.jpg") : DataOrderFileType()

    data class FoldingSignatureImage(override val fileName: String = "folding_signature.png") : DataOrderFileType()

    data class IndexedImage(val index: Int, override val fileName: String = "indexed_image_$index.jpg") : DataOrderFileType()
}
