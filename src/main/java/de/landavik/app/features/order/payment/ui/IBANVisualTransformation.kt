/*
 * Shows IBAN input in space-separated groups of four while the stored text stays unspaced,
 * translating cursor offsets across the added spaces.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class IBANVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val ibanWithSpaces = text.chunked(4).joinToString(separator = " ")
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Counting from offset minus one keeps a cursor at a group end before its space,
                // so 4 → 4 and 8 → 9.
                return offset + ((offset - 1).coerceAtLeast(0) / 4)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Every fifth displayed position is a space, so 10 → 8.
                return offset - (offset / 5)
            }
        }
        return TransformedText(AnnotatedString(ibanWithSpaces), offsetMapping)
    }
}
