/*
 * Order file type whose file name defaults to a PNG image.
 */
package de.landavik.app.arch.data.orders.dto

data class FoldingSignaturePreview(
    override val fileName: String = "folding_signature_preview.png"
) : DataOrderFileType()
