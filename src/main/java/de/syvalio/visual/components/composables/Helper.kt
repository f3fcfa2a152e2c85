/*
 * Small Compose helpers: a modifier that is applied only when a condition holds, dp and pixel
 * conversions that use the current screen density, and builders for styled text that put a
 * heavier-weight value before a lighter suffix, with both weights taken from the theme.
 */
package de.syvalio.visual.components.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

import de.syvalio.visual.components.theming.CustomTheme

/*
* Applies the given modifier chain only when condition is true.
* */
fun Modifier.conditional(condition : Boolean, modifier : Modifier.() -> Modifier) : Modifier {
    return if (condition){
        // The lambda receives a fresh Modifier, and its result is appended with then, so the
        // existing chain is kept and cannot be dropped by the lambda.
        then(modifier(Modifier))
    } else {
        this
    }
}

@Composable
fun dpToPx(dp : Dp) : Float {
    // Reading LocalDensity requires composition, which is why these conversions are composable.
    with(LocalDensity.current) {
        return dp.toPx()
    }
}

@Composable
fun pxToDp(px : Int) : Dp {
    with(LocalDensity.current){
        return px.toDp()
    }
}

@Composable
fun counterText(count : String, total : String) : AnnotatedString{
    return buildAnnotatedString {
        // Example: count "3" and total "10" give "3 / 10", where only "3" has the bigBold weight.
        withStyle(style = SpanStyle(fontWeight = CustomTheme.typography.bigBold.fontWeight)) {
            append(count)
        }
        withStyle(style = SpanStyle(fontWeight = CustomTheme.typography.bigStandard.fontWeight)) {
            append(" / $total")
        }
    }
}

@Composable
fun counterText(count : Int, total : Int) : AnnotatedString{
    return counterText(count.toString(), total.toString())
}

@Composable
fun postageDropdownText(postage : String, total : String) : AnnotatedString{
    return buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = CustomTheme.typography.mediumBold.fontWeight)) {
            append(postage)
        }
        withStyle(style = SpanStyle(fontWeight = CustomTheme.typography.mediumStandard.fontWeight)) {
            append(" ($total)")
        }
    }
}

@Composable
@JvmName("intPxToDp")
fun Int.pxToDp() : Dp = pxToDp(this)
