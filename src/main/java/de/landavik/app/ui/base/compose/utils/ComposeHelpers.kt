package de.landavik.app.ui.base.compose.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp

/** Appends [modifier] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/** A colour from "#RRGGBB" or "#AARRGGBB". */
fun Color.Companion.fromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

/** The activity this context belongs to (through wrappers), or null. */
fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
@JvmName("intPxToDp")
fun Int.pxToDp(): Dp = pxToDp(this)

/** [text] with each occurrence of every listed part styled with its style. */
fun annotateRecursively(semStyleList: List<Pair<String, SpanStyle>>, text: String): AnnotatedString =
    buildAnnotatedString {
        append(text)
        semStyleList.forEach { (part, style) ->
            if (part.isEmpty()) return@forEach
            var start = text.indexOf(part)
            while (start >= 0) {
                addStyle(style, start, start + part.length)
                start = text.indexOf(part, start + part.length)
            }
        }
    }
