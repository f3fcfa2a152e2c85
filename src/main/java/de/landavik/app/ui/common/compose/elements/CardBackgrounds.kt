/*
 * Renders the printed back of a card in Compose. CardBackText picks a postcard back or a greeting
 * card inside from a boolean. Both layouts fill a box of fixed aspect ratio and split it into
 * regions using weighted spacers, where the weights are fractions that sum to about 1. Each layout
 * stores its own measured pixel size in remembered state and passes it to MPCAutoSizingBackText.
 * It also forwards onTextSizeChanged, so a caller receives the suitable sizes, the chosen size and
 * a ready flag. Regions carry click callbacks that the caller supplies.
 */
package de.landavik.app.ui.common.compose.elements

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.MPCAutoSizingBackText
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Shows only an empty MPCTheme and has no card content inside, so nothing is drawn.
 */
@Composable
fun PreviewPostcardBack() {
    MPCTheme {

    }
}

/**
 * Like PreviewPostcardBack, this wraps nothing in the theme.
 */
@Composable
fun PreviewGreetingcardInside() {
    MPCTheme {

    }
}

/**
 * Only the postcard branch uses background. The greeting card branch paints its own white fill and
 * keeps hasPhoto and hasSignature at their default of true with no sources, so both the photo and
 * signature placeholders appear. No click handlers are passed in either branch, so every click
 * callback keeps its empty default.
 */
@Composable
fun CardBackText(
    modifier: Modifier = Modifier,
    isPostcard : Boolean,
    background: Painter,
    cardText: String,
    textColor: CustomColors,
    textSize: CustomFontSize,
    typeFace: CustomFonts,
    onTextSizeChanged: ((suitableValues: List<CustomFontSize>, optimalSize: CustomFontSize, ready: Boolean) -> Unit)? = null
) {
    if (isPostcard) PostcardBack(
        modifier = modifier,
        background = background,
        cardText = cardText,
        textColor = textColor,
        textSize = textSize,
        typeFace = typeFace,
        onTextSizeChanged = onTextSizeChanged,
    ) else GreetingCardInside(
        modifier = modifier,
        cardText = cardText,
        textColor = textColor,
        textSize = textSize,
        typeFace = typeFace,
        onTextSizeChanged = onTextSizeChanged,
    )
}

@Composable
fun PostcardBack(
    modifier: Modifier = Modifier,
    background: Painter,
    cardText: String = "",
    label: String = "",
    count: Int = 0,
    textColor: CustomColors,
    textSize: CustomFontSize,
    typeFace: CustomFonts,
    onTextSizeChanged: ((suitableValues: List<CustomFontSize>, optimalSize: CustomFontSize, ready: Boolean) -> Unit)? = null,
    onTextClick: () -> Unit = {},
    onMessageClick: () -> Unit = {},
) {
    // Starts as IntSize.Zero, so the first composition passes a zero size to the text. After the
    // first layout, onSizeChanged stores the real size, and the state change recomposes
    // MPCAutoSizingBackText with it. This is the size of the whole card, not of the text region.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier
        .fillMaxWidth()
        .aspectRatio(1.4096f)
        .onSizeChanged {
            boxSize = it
        }) {
        MPCImage(modifier = Modifier.fillMaxSize(),
            painter = background)
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The vertical weights 0.0476, 0.8190 and 0.1333 add up to 1. On a card 1000 px tall
            // this gives about 48 px at the top, an 819 px content row and 133 px at the bottom.
            Spacer(
                modifier = Modifier
                    .weight(0.04761905f)
                    .fillMaxWidth()
            )
            // The horizontal weights in this row, 0.0338, 0.4459, 0.1115, 0.375 and 0.0338, add up
            // to 1. The text area therefore takes about 44.6% of the width, and the label column
            // takes 37.5%.
            Row(
                modifier = Modifier
                    .weight(0.81904763f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    modifier = Modifier
                        .weight(0.033783782f)
                        .fillMaxHeight()
                )
                // The whole text region is clickable, not just the glyphs, so a tap on blank space
                // also calls onTextClick.
                Box(
                    modifier = Modifier
                        .weight(0.44594595f)
                        .fillMaxHeight()
                        .clickable(onClick = onTextClick)
                ) {
                    MPCAutoSizingBackText(
                        boxSize = boxSize,
                        typeFace = typeFace,
                        cardText = cardText,
                        textSize = textSize,
                        textColor = textColor,
                        onTextSizeChanged = onTextSizeChanged,
                    )
                }
                Spacer(
                    modifier = Modifier
                        .weight(0.111486495f)
                        .fillMaxHeight()
                )
                // Content is centred vertically. The label and the optional badge together respond
                // to onMessageClick.
                Column(
                    modifier = Modifier
                        .weight(0.375f)
                        .fillMaxHeight()
                        .clickable(onClick = onMessageClick),
                    verticalArrangement = Arrangement.Center,
                ) {
                    MPCBasicText(
                        text = label,
                        modifier = Modifier.fillMaxWidth(),
                        style = Style.SMALL,
                        textAlign = TextAlign.Start,

                        )
                    // The badge counts the entries beyond the one shown. A count of 3 formats
                    // label_more with 2. A count of 0 or 1 shows no badge.
                    if (count > 1) {
                        // The padding order matters: the outer top padding spaces the badge from
                        // the label, the border is drawn next, and the inner padding keeps the
                        // text off the border.
                        Box(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .border(1.dp, CustomTheme.colors.green, RoundedCornerShape(2.dp))
                                .padding(horizontal = 4.dp, vertical = 2.dp)
                        ) {
                            MPCBasicText(
                                text = stringResource(R.string.label_more, count - 1),
                                color = CustomTheme.colors.green, style = Style.SMALL
                            )
                        }
                    }
                }
                Spacer(
                    modifier = Modifier
                        .weight(0.033783782f)
                        .fillMaxHeight()
                )
            }
            Spacer(
                modifier = Modifier
                    .weight(0.13333334f)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * The hasPhoto and hasSignature flags control whether their slots exist at all. The photoUrl and
 * signature values are only the sources shown inside those slots. A null source is still passed
 * on.
 */
@Composable
fun GreetingCardInside(
    modifier: Modifier = Modifier,
    cardText: String,
    textColor: CustomColors,
    textSize: CustomFontSize,
    typeFace: CustomFonts,
    photoUrl: String? = null,
    hasPhoto: Boolean = true,
    signature: Uri? = null,
    hasSignature: Boolean = true,
    showEmptyTextLine: Boolean = true,
    onPhotoClick: () -> Unit = {},
    onSignatureClick: () -> Unit = {},
    onTextClick: () -> Unit = {},
    onTextSizeChanged: ((suitableValues: List<CustomFontSize>, optimalSize: CustomFontSize, ready: Boolean) -> Unit)? = null
) {
    // This works the same way as in PostcardBack. The size starts at zero and is replaced after
    // the first layout, which recomposes the auto-sizing text with the full card size.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.4324324f)
            .background(CustomTheme.colors.white)
            .onSizeChanged {
                boxSize = it
            }
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The vertical weights 0.0333, 0.9162 and 0.0505 add up to about 1. On a card 1000 px
            // tall the content row is about 916 px.
            Spacer(
                modifier = Modifier
                    .weight(0.03333108f)
                    .fillMaxWidth()
            )
            // The two children each take a weight of 0.5, so the photo and signature half and the
            // text half are equally wide.
            Row(
                modifier = Modifier
                    .weight(0.91616213f)
                    .fillMaxWidth()
            ) {
                //PHOTO&SIGNATURE
                Box(
                    modifier = Modifier
                        .weight(0.5f)
                        .fillMaxHeight()
                ) {
                    // The weights 0.0429, 0.8905 and 0.0666 add up to 1, so the slot box spans
                    // about 89% of this half.
                    Row {
                        Spacer(
                            modifier = Modifier
                                .weight(0.042924527f)
                                .fillMaxHeight()
                        )
                        Box(
                            modifier = Modifier
                                .weight(0.8905047f)
                                .fillMaxHeight()
                        ) {
                            // The photo slot is square and pinned to the top of the box. Its
                            // height therefore equals the slot width.
                            if (hasPhoto) MPCComposeProductComponent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                                    .align(Alignment.TopCenter),
                                uriString = photoUrl,
                                icon = painterResource(id = R.drawable.ic_add_photo),
                                onClick = onPhotoClick
                            )
                            // The signature slot is pinned to the bottom of the same box. Its
                            // width is 3.66666 times its height, so a 300 px wide slot is about 82
                            // px tall.
                            if (hasSignature) MPCComposeProductComponent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(3.66666f)
                                    .align(Alignment.BottomStart),
                                uriString = signature?.toString(),
                                icon = painterResource(id = R.drawable.ic_signature),
                                onClick = onSignatureClick,
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .weight(0.06657076f)
                                .fillMaxHeight()
                        )
                    }
                }
                //TEXT
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .fillMaxHeight()
                ) {
                    // The weights 0.0560, 0.8975 and 0.0465 add up to 1, so the text box spans
                    // about 90% of this half.
                    Spacer(
                        modifier = Modifier
                            .weight(0.055971697f)
                            .fillMaxHeight()
                    )
                    Box(
                        modifier = Modifier
                            .weight(0.89749056f)
                            .fillMaxHeight()
                            .clickable(onClick = onTextClick)
                    ) {
                        // The placeholder appears only when the text is empty and
                        // showEmptyTextLine is true. Both the placeholder and the enclosing box
                        // call onTextClick.
                        if (cardText.isEmpty() && showEmptyTextLine) {
                            //Empty space for tap to add text
                            MPCComposeProductComponent(
                                modifier = Modifier
                                    .fillMaxSize(),
                                icon = painterResource(id = R.drawable.ic_textline),
                                onClick = onTextClick,
                            )
                        }
                        // This is composed after the placeholder, so it draws on top of it. It is
                        // always present, even when cardText is empty.
                        MPCAutoSizingBackText(
                            boxSize,
                            typeFace = typeFace,
                            cardText = cardText,
                            textSize = textSize,
                            textColor = textColor,
                            onTextSizeChanged = onTextSizeChanged
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .weight(0.046537735f)
                            .fillMaxHeight()
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .weight(0.050506756f)
                    .fillMaxWidth()
            )
        }
        // This is drawn after the Column, so it lies above the content. Centred in the box, it
        // marks the line where the two equal halves meet.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .align(Alignment.Center)
                .background(CustomTheme.colors.lightGray)
        )
    }
}
