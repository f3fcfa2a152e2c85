package de.landavik.app.compose.baseelements

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

/** How a text too long for its place ends: cut off, or with an ellipsis (optionally an own one). */
sealed class MPCTextOverflow(val textOverflow: TextOverflow) {
    data class Ellipsize(val ellipsize: String? = null) : MPCTextOverflow(TextOverflow.Ellipsis)
    data class AnnotatedEllipsize(val ellipsize: AnnotatedString? = null) : MPCTextOverflow(TextOverflow.Ellipsis)
    object Clip : MPCTextOverflow(TextOverflow.Clip)
}
