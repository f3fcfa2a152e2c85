/*
 * Draws a white card with the proportions of a 1240 by 1748 pixel template holding a two-by-two
 * grid of square images, with each offset given in template pixels. The card fills the available
 * width, and its measured constraints scale the padding and row heights to the on-screen size. The
 * forGeneration flag changes only how the gaps between the images are converted: they use a fixed
 * density of 1 when it is set, and the screen density otherwise.
 */
package de.landavik.app.ui.common.compose.styles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCImage

/**
 * Template canvas size in pixels; every other pixel constant below is measured against it.
 */
private const val STYLE_W = 1240
private const val STYLE_H = 1748

/**
 * Offsets in template pixels, turned into fractions of STYLE_W or STYLE_H and applied to the
 * measured box.
 */
private const val LEFT_PADDING_PX = 45
private const val TOP_PADDING_PX = 45
private const val IMAGE_W = 564
private const val IMAGE_H = 564
/**
 * Gap between images; unlike the other constants it goes through the chosen density and is not
 * scaled to the box size.
 */
private const val IMAGE_PADDING_PX = 22


@Composable
fun InstaQuattro(
    forGeneration: Boolean = false,
){
    // Last measured pixel size of the box, written by onSizeChanged.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val scope = rememberCoroutineScope()

    val ratio = STYLE_W.toFloat() / STYLE_H // ≈ 0.709

    // aspectRatio makes the height equal the width divided by about 0.709, so the constraints
    // below keep the template's proportions.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .background(Color.White)
            .onSizeChanged { size = it },
    ) {
        // Used only for the spacers; padding and row heights always go through LocalDensity.
        val density =
            if (!forGeneration) {
                LocalDensity.current
            } else {
                // Fixed density of 1 so that pixel values map directly to dp.
                Density(1f)
            }
        // Constraints arrive in pixels and are converted with the density the box is laid out at.
        val screenWidthDp = with(LocalDensity.current) { constraints.maxWidth.toDp() }
        val screenHeightDp = with(LocalDensity.current) { constraints.maxHeight.toDp() }



        // Example: a 1240 by 1748 px box at density 2 is 620 by 874 dp, giving 620 × 45/1240 =
        // 22.5 dp of start padding and 874 × 45/1748 = 22.5 dp of top padding.
        Column(
            modifier = Modifier
                .padding(
                    start = screenWidthDp * (LEFT_PADDING_PX / STYLE_W.toFloat()),
                    top = screenHeightDp * (TOP_PADDING_PX / STYLE_H.toFloat()),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Row height in the same example is 874 × 564/1748 = 282 dp, and aspectRatio(1f) makes
            // each image a 282 dp square.
            Row(
                modifier = Modifier
                    .height(screenHeightDp * (IMAGE_H / STYLE_H.toFloat())),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                //Image
                MPCImage(
                    modifier = Modifier.aspectRatio(1f),
                    painter = painterResource(R.drawable.image_addon_fragrance)
                )
                // With forGeneration the gap is 22 dp; otherwise it is 22 px, which is 11 dp at
                // density 2.
                Spacer(Modifier.width(with(density) { IMAGE_PADDING_PX.toDp() }))
                //Image
                MPCImage(
                    modifier = Modifier.aspectRatio(1f),
                    painter = painterResource(R.drawable.image_addon_fragrance)
                )
            }
            // Vertical gap between the rows, converted the same way as the horizontal one.
            Spacer(Modifier.height(with(density) { IMAGE_PADDING_PX.toDp() }))
            // Second row with the same height and spacing as the first.
            Row(
                modifier = Modifier
                    .height(screenHeightDp * (IMAGE_H / STYLE_H.toFloat())),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                //Image
                MPCImage(
                    modifier = Modifier.aspectRatio(1f),
                    painter = painterResource(R.drawable.image_addon_fragrance)
                )
                Spacer(Modifier.width(with(density) { IMAGE_PADDING_PX.toDp() }))
                //Image
                MPCImage(
                    modifier = Modifier.aspectRatio(1f),
                    painter = painterResource(R.drawable.image_addon_fragrance)
                )
            }
        }
    }
}

/**
 * Preview using the screen density.
 */
@Preview()
@Composable
fun InstantQuattroPreview(){
    InstaQuattro(forGeneration = false)
}
/**
 * Preview canvas at half the template size: 620 by 874 dp.
 */
@Preview(widthDp = STYLE_W/2, heightDp = STYLE_H/2)
@Composable
fun InstantQuattroPreviewGenerate(){
    // Wrapper with a fixed 620 dp height and the template ratio, in which the generation layout is
    // drawn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(620.dp)
            .aspectRatio(STYLE_W.toFloat() / STYLE_H), // ≈ 0.709
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InstaQuattro(forGeneration = true)
    }
}
