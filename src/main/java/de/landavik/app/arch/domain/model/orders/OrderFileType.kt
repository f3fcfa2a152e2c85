package de.landavik.app.arch.domain.model.orders

/**
 * The kinds of files stored with an order; onServer marks a copy that was downloaded from the
 * backend rather than made on the device.
 */
sealed class OrderFileType {
    object FinalImage : OrderFileType()
    object VideoRecording : OrderFileType()
    data class FoldingInsideImage(val onServer: Boolean) : OrderFileType()
    data class FoldingSignatureImage(val onServer: Boolean) : OrderFileType()
    data class IndexedImage(val index: Int) : OrderFileType()
}
