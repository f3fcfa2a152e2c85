/*
 * Order file type whose file name defaults to a JPEG image.
 */
package de.landavik.app.arch.data.orders.dto

data class FoldingInsidePreview(
    override val fileName: String = "folding_inside_preview.jpg"
): DataOrderFileType()
