/*
 * Declares four static composition locals with fallback values, plus MPCTheme, which builds sized
 * shapes and text styles and provides them with fresh colour and elevation objects before
 * composing MaterialTheme. Components read these values through the locals, so whether a screen
 * sits inside MPCTheme decides which set it sees.
 */
package de.landavik.app.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/*
 * The theme of the older compose elements (package compose.*): the same values as
 * ui.base.compose.theme's MPCTheme, provided through this package's own locals. Outside MPCTheme
 * shapes are square and texts TextStyle.Default.
 */

val LocalMPCColors = staticCompositionLocalOf { MPCColors() }
/**
 * Zero-size corners give composables outside the theme a valid shape rather than a failure.
 */
val LocalMPCShapes = staticCompositionLocalOf {
    MPCShapes(
        buttonRadius = RoundedCornerShape(ZeroCornerSize),
        cardRadius = RoundedCornerShape(ZeroCornerSize),
        bigCardRadius = RoundedCornerShape(ZeroCornerSize),
        roundRadius = RoundedCornerShape(ZeroCornerSize),
        bottomSheetRadius = RoundedCornerShape(ZeroCornerSize)
    )
}
/**
 * Colours and elevation fall back to the same default constructors that MPCTheme provides, so
 * outside the theme only shapes and typography differ.
 */
val LocalMPCElevation = staticCompositionLocalOf { MPCElevation() }
val LocalMPCTypography = staticCompositionLocalOf {
    MPCTypography(
        xhuge = TextStyle.Default,
        huge = TextStyle.Default,
        title = TextStyle.Default,
        big = TextStyle.Default,
        standard = TextStyle.Default,
        small = TextStyle.Default,
        xsmall = TextStyle.Default,
        tab = TextStyle.Default
    )
}

@Composable
fun MPCTheme(content: @Composable () -> Unit) {
    // RoundedCornerShape(50) is a percentage, so roundRadius makes a pill or circle at any size;
    // the other shapes use fixed sdp radii, and the bottom sheet rounds only its top corners.
    val shapes = MPCShapes(
        buttonRadius = RoundedCornerShape(5.sdp),
        cardRadius = RoundedCornerShape(8.sdp),
        bigCardRadius = RoundedCornerShape(20.sdp),
        roundRadius = RoundedCornerShape(50),
        bottomSheetRadius = RoundedCornerShape(topStart = 10.sdp, topEnd = 10.sdp)
    )
    // Every style except tab sets the dark text colour; big and tab share 14ssp, but tab leaves
    // its colour to the caller.
    val typography = MPCTypography(
        xhuge = TextStyle(color = text_dark, fontSize = 24.ssp),
        huge = TextStyle(color = text_dark, fontSize = 20.ssp),
        title = TextStyle(color = text_dark, fontSize = 16.ssp),
        big = TextStyle(color = text_dark, fontSize = 14.ssp),
        standard = TextStyle(color = text_dark, fontSize = 12.ssp),
        small = TextStyle(color = text_dark, fontSize = 10.ssp),
        xsmall = TextStyle(color = text_dark, fontSize = 8.ssp),
        tab = TextStyle(fontSize = 14.ssp)
    )
    // These values reach only readers of the locals; MaterialTheme below runs with its own
    // defaults, so Material components are not styled by them.
    CompositionLocalProvider(
        LocalMPCColors provides MPCColors(),
        LocalMPCShapes provides shapes,
        LocalMPCElevation provides MPCElevation(),
        LocalMPCTypography provides typography
    ) {
        MaterialTheme(content = content)
    }
}
