/*
 * Shows expiry date digits as MM/YY without changing the stored text, and maps cursor offsets
 * between the raw and slashed forms.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class ExpiryDateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        var transformedText = ""

        // Shows the input as MM/YY by inserting a slash after the month digits
        for (i in originalText.indices) {
            transformedText += originalText[i]
            // The slash follows only the second character, so "1" stays "1" and "1225" shows as
            // "12/25".
            if (i == 1) {
                transformedText += "/"
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets 0–1 lie before the slash, 2–4 move right by one (3 → 4), and anything
                // larger clamps to 5, the end of MM/YY.
                return when {
                    offset <= 1 -> offset
                    offset <= 4 -> offset + 1
                    else -> 5
                }
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Offsets up to 2 map straight back, 3–5 drop the slash (5 → 4), and larger ones
                // clamp to 4.
                return when {
                    offset <= 2 -> offset
                    offset <= 5 -> offset - 1
                    else -> 4
                }
            }
        }

        return TransformedText(AnnotatedString(transformedText), offsetMapping)
    }
}
