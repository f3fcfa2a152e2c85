/*
 * Wraps Compose's TextOverflow in a sealed set of cases, where the two ellipsis cases also carry
 * an optional plain or styled ellipsis text that defaults to null.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

sealed class MPCTextOverflow(val textOverflow: TextOverflow) {
    /**
     * Both ellipsis variants map to TextOverflow.Ellipsis and differ only in their payload type.
     */
    data class Ellipsize(
        val ellipsize: String? = null
    ) : MPCTextOverflow(TextOverflow.Ellipsis)

    data class AnnotatedEllipsize(
        val ellipsize: AnnotatedString? = null
    ) : MPCTextOverflow(TextOverflow.Ellipsis)

    object Clip : MPCTextOverflow(TextOverflow.Clip)
    object Visible : MPCTextOverflow(TextOverflow.Visible)

}

/** The Compose TextOverflow this case stands for. */
fun MPCTextOverflow.getTextOverflow(): TextOverflow = textOverflow
