/*
 * Formats a raw card number for display by putting a space after each configured 1-based position.
 * It maps cursor offsets between the raw and spaced text in both directions. The spaces exist only
 * in the displayed string.
 */
package de.landavik.app.features.order.payment.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * cardSpaceIndices must be ascending, because both mappings walk it in order and stop at the first
 * index beyond the offset.
 */
internal class CreditCardVisualTransformation(
    val cardSpaceIndices: IntArray
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {

        // a space follows every character whose 1-based position is a space index
        val code = text.foldIndexed("") { index: Int, acc: String, c: Char ->
            val s =
                if ((index + 1) in cardSpaceIndices) "$acc$c " else "$acc$c"
            s
        }

        // **************************************************
        // ORIGINAL => (012)345 -> TRANSFORMED => (012) 345
        // **************************************************
        val creditCardOffsetMapping = object : OffsetMapping {

            // With indices [4, 8, 12], offset 5 fails 5 < 4 and counts one space, then passes 5 <
            // 8 and returns 6, after the 5 in 1234 5.
            override fun originalToTransformed(offset: Int): Int {

                var spaceCount = 0

                cardSpaceIndices.onEachIndexed { index, it ->

                    if (offset < it) {
                        return offset + spaceCount
                    } else {
                        spaceCount++
                    }
                }

                return offset + cardSpaceIndices.size
            }

            // Each earlier space raises the threshold by one: transformed offset 5 fails 5 <= 4,
            // then passes 5 <= 9 and returns 4.
            override fun transformedToOriginal(offset: Int): Int {

                var spaceCount = 0

                cardSpaceIndices.onEachIndexed { index, it ->

                    if (offset <= spaceCount + it) {
                        return offset - spaceCount
                    } else {
                        spaceCount++
                    }
                }

                return offset - cardSpaceIndices.size
            }
        }

        return TransformedText(AnnotatedString(code), creditCardOffsetMapping)
    }
}
