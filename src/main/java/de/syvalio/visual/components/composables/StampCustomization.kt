package de.syvalio.visual.components.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * A Composable that displays a single stamp configuration for customization.
 * This item is used within a list of stamps.
 *
 * It displays a counter, the stamp itself (either normal or wide),
 * and action buttons (Apply All, Duplicate, Delete, Add).
 *
 * @param modifier The modifier to be applied to the layout.
 * @param counter An [AnnotatedString] for the counter text (e.g., "1/3").
 * @param image The image URI (as a string) for the stamp.
 * @param isWide If true, renders a wide stamp; otherwise, renders a normal stamp.
 * @param lowQualityIndicator If true, displays a triangular warning icon on the stamp  about possible low print qualits.
 * @param postage The postage value (e.g., "1.00 €") to display on the stamp.
 * @param onApplyAll Callback for the "Apply All" action.
 * @param onDuplicate Callback for the "Duplicate" action.
 * @param onDelete Callback for the "Delete" action.
 * @param onAdd Callback for the "Add" action.
 * @param onImageClick Callback for when the stamp image is clicked.
 */
@Composable
fun DbmStampCustomizationItem(
    modifier: Modifier = Modifier,
    counter: AnnotatedString,
    image: String = "",
    isWide: Boolean = false,
    lowQualityIndicator: Boolean = false,
    postage: String,
    onApplyAll: () -> Unit = {},
    onDuplicate: () -> Unit = {},
    onDelete: () -> Unit = {},
    onAdd: () -> Unit = {},
    onImageClick: () -> Unit,
) {
    // animateContentSize smooths the height change when isWide switches between the two stamp
    // shapes.
    Column(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = counter,
            style = CustomTheme.typography.bigStandard,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        Box {
            // The wide stamp gets no side padding. The square stamp gets 18dp on each side, which
            // reduces its maxWidth, and so every derived size, by 36dp.
            if (isWide) {
                DbmWideStampItem(
                    modifier = Modifier.padding(bottom = 8.dp),
                    onImageClick = onImageClick,
                    image = image,
                    lowQualityIndicator = lowQualityIndicator,
                    postage = postage
                )
            } else {
                DbmNormalStampItem(
                    modifier = Modifier.padding(start = 18.dp, end = 18.dp, bottom = 8.dp),
                    image = image,
                    postage = postage,
                    lowQualityIndicator = lowQualityIndicator,
                    onImageClick = onImageClick
                )
            }
        }

        // Each button has weight 1f, so each takes a quarter of the row width regardless of label
        // length.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            DbmIconTextButton(
                modifier = Modifier.weight(1f),
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_apply_all),
                text = stringResource(R.string.dbm_apply_all),
                onClick = onApplyAll
            )
            DbmIconTextButton(
                modifier = Modifier.weight(1f),
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_duplicate),
                text = stringResource(R.string.dbm_duplicate),
                onClick = onDuplicate
            )
            DbmIconTextButton(
                modifier = Modifier.weight(1f),
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_delete),
                text = stringResource(R.string.dbm_delete),
                onClick = onDelete
            )
            DbmIconTextButton(
                modifier = Modifier.weight(1f),
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_add),
                text = stringResource(R.string.dbm_add),
                onClick = onAdd
            )
        }
    }
}


/**
 * Draws the stamp background image.
 * Maintains the specific aspect ratio of the stamp artwork.
 *
 * @param imageRes The drawable resource ID of the stamp background.
 */
@Composable
private fun StampBackgroundImage(
    @DrawableRes imageRes: Int,
) {
    // Height follows width: a 400dp-wide stamp is about 298dp tall.
    Image(
        painter = painterResource(imageRes),
        contentDescription = "Square Stamp Image",
        modifier = Modifier.aspectRatio(1.34091f),
    )
}

/**
 * Displays the full visual representation of a square ("normal") stamp.
 * This includes the main stamp graphic, an area for the user's photo
 * (with an "add" icon placeholder), and the postage text.
 *
 * All internal components are scaled based on the provided [modifier] size
 * to ensure a consistent appearance.
 *
 * @param modifier The modifier to be applied to the stamp layout.
 * @param image The image, that should be displayed on the stamp.
 * @param postage The postage value (e.g., "1.00 €") to display on the stamp.
 * @param lowQualityIndicator If true, displays a yellow border and a triangular warning icon on the stamp about possible low print qualits.
 */
@Composable
fun DbmNormalStampItem(
    modifier: Modifier = Modifier,
    image: String,
    postage: String,
    lowQualityIndicator: Boolean = false,
    onImageClick: () -> Unit,
) {
    // Using BoxWithConstraints to know the actual width in dp of the stamp;
    // all sizes below are scaled from it
    BoxWithConstraints(modifier = modifier) {
        // The background image is the only child that is not offset, so it sets the stamp's
        // measured height. Offsets move the other children without changing that size.
        Box{
            StampBackgroundImage(
                imageRes = R.drawable.dbm_img_normal_stamp
            )
        }

        // The width scales with the stamp. At 400dp it is 3.2dp with the warning and about 0.85dp
        // without.
        val borderWidth = if (lowQualityIndicator) {
            (maxWidth * 0.008f)
        } else {
            (maxWidth * 0.002118644f)
        }
        // The theme yellow here matches the warning badge background.
        val borderColor = if (lowQualityIndicator) {
            CustomTheme.colors.yellow
        } else {
            Color.Black
        }
        // Square Image Space
        // We only use the 'maxWidth' from the constraint for all calculations.
        Box(
            modifier = Modifier
                .offset(
                    x = maxWidth * 0.055084746f,
                    y = maxWidth * 0.055084746f
                )
                .background(CustomTheme.colors.stampGray)
                .fillMaxWidth(0.6864407f)
                .aspectRatio(54f / 49f)
                .clickable(onClick = onImageClick)
                .border(
                    width = borderWidth,
                    color = borderColor
                )
        ) {
            // Fixed 'add' image
            Image(
                modifier = Modifier
                    .fillMaxWidth(0.33128834f)
                    .aspectRatio(1f)
                    .align(Alignment.Center),
                imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_add_stamp_image),
                contentDescription = "Add Stamp Image"
            )
            // An empty string means no photo, so only the placeholder shows. The Box draws later
            // children on top, so the photo covers the "add" icon drawn before it.
            if(image.isNotEmpty()) {
                DbmAsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    url = image
                )
            }
            // This comes after the photo so the badge is drawn above it. It aligns to this image
            // area's bottom-end corner but scales with the whole stamp width.
            if (lowQualityIndicator){
                WarningTriangle(this@Box, this@BoxWithConstraints.maxWidth)
            }
        }

        // Postage Text
        val textFontSize = remember(postage) { mutableStateOf(14.sp) }
        // Padding shrinks the constraints before fillMaxWidth applies. At 400dp the end padding is
        // about 29.2dp, so the text box is about (400 - 29.2) × 0.1104 ≈ 40.9dp wide, 23.9dp above
        // the bottom.
        Text(
            modifier = Modifier
                .padding(
                    end = maxWidth * 0.072966106f,
                    bottom = maxWidth * 0.05973729f
                )
                .fillMaxWidth(0.11042374f)
                .align(Alignment.BottomEnd),
            text = postage,
            fontSize = textFontSize.value,
            textAlign = TextAlign.Center,
            color = Color.Black,
            fontWeight = FontWeight(400),
            lineHeight = 1.em,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.isLineEllipsized(0)) {
                    // Each layout that ends in an ellipsis cuts the size by 10% and writes state,
                    // so the text recomposes and is measured again until one line fits: 14sp, then
                    // 12.6sp, then 11.34sp. The state is keyed on the postage, so a new value
                    // starts again at 14sp.
                    textFontSize.value *= 0.9f
                }
            },
            style = TextStyle(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    }
}

/**
 * Draws the stamp background image.
 * Maintains the specific aspect ratio of the stamp artwork.
 *
 * @param imageRes The drawable resource ID of the stamp background.
 */
@Composable
private fun WideStampBackgroundImage(
    @DrawableRes imageRes: Int,
) {
    // Height follows width: a 400dp-wide stamp is about 218.6dp tall.
    Image(
        painter = painterResource(imageRes),
        contentDescription = "Wide Stamp Image",
        modifier = Modifier.aspectRatio(1.829932f),
    )
}

/**
 * Displays the full visual representation of a wide stamp.
 * This includes the main stamp graphic, an area for the user's photo
 * (with an "add" icon placeholder), and the postage text.
 *
 * All internal components are scaled based on the provided [modifier] size
 * to ensure a consistent appearance.
 *
 * @param modifier The modifier to be applied to the stamp layout.
 * @param onImageClick The callback that is called when the image area of the stamp is clicked.
 * @param image The image, that should be displayed on the stamp.
 * @param lowQualityIndicator If true, displays a yellow border and a triangular warning icon on the stamp about possible low print qualits.
 * @param postage The postage value (e.g., "1.00 €") to display on the stamp.
 */
@Composable
fun DbmWideStampItem(
    modifier: Modifier = Modifier,
    onImageClick: () -> Unit,
    image: String,
    lowQualityIndicator: Boolean = false,
    postage: String
) {
    // Using BoxWithConstraints to know the actual width in dp of the stamp;
    // all sizes below are scaled from it
    BoxWithConstraints(modifier = modifier) {
        Box{
            WideStampBackgroundImage(
                imageRes = R.drawable.dbm_img_wide_stamp
            )
        }

        val borderWidth = if (lowQualityIndicator) {
            (maxWidth * 0.008f)
        } else {
            (maxWidth * 0.002118644f)
        }
        val borderColor = if (lowQualityIndicator) {
            CustomTheme.colors.yellow
        } else {
            Color.Black
        }

        // Image Space
        // We only use the 'maxWidth' from the constraint for all calculations.
        Box(
            modifier = Modifier
                .offset(
                    x = maxWidth * 0.048327137f,
                    y = maxWidth * 0.048327137f
                )
                .background(CustomTheme.colors.stampGray)
                .fillMaxWidth(0.7360595f)
                .aspectRatio(1.6638656f)
                .clickable(onClick = onImageClick)
                .border(
                    width = borderWidth,
                    color = borderColor
                )
        ) {
            // Fixed 'add' image
            Image(
                modifier = Modifier
                    .fillMaxWidth(0.2713568f)
                    .aspectRatio(1f)
                    .align(Alignment.Center),
                imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_add_stamp_image),
                contentDescription = "Add Stamp Image"
            )
            // An empty string shows only the placeholder icon. A photo is drawn after the icon and
            // covers it.
            if (image.isNotEmpty()) {
                DbmAsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    url = image
                )
            }
            // This comes after the photo so the badge stays visible above it.
            if (lowQualityIndicator){
                WarningTriangle(this@Box, this@BoxWithConstraints.maxWidth)
            }
        }

        // Postage Text
        val textFontSize = remember(postage) { mutableStateOf(14.sp) }
        // At 400dp the end padding is about 26.2dp and the text box is about (400 - 26.2) × 0.0864
        // ≈ 32.3dp wide, 19.1dp above the bottom.
        Text(
            modifier = Modifier
                .padding(
                    end = maxWidth * 0.06553903f,
                    bottom = maxWidth * 0.047832716f
                )
                .fillMaxWidth(0.08639405f)
                .align(Alignment.BottomEnd),
            text = postage,
            fontSize = textFontSize.value,
            textAlign = TextAlign.Center,
            color = Color.Black,
            fontWeight = FontWeight(400),
            lineHeight = 1.em,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.isLineEllipsized(0)) {
                    // Same shrink loop as the square stamp: each ellipsized layout cuts the size
                    // by 10% and recomposes. The size starts again at 14sp for each new postage
                    // value.
                    textFontSize.value *= 0.9f
                }
            },
            style = TextStyle(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
    }
}

/**
 * The scope is passed in because align is only available inside a BoxScope. At a 400dp stamp the
 * badge is a 40dp circle, inset 10dp from the corner, with the icon padded 5dp inside it.
 */
@Composable
private fun WarningTriangle(
    boxScope: BoxScope,
    maxWidth: Dp
) {
    // Padding comes before size and clip, so the inset stays outside the yellow circle.
    Box(
        modifier = with(boxScope) {
            Modifier
                .padding((maxWidth * 0.025f))
                .size(maxWidth * 0.1f)
                .clip(CircleShape)
                .background(CustomTheme.colors.yellow)
                .align(Alignment.BottomEnd)
        },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_warning_triangle),
            contentDescription = "Warning Triangle Icon",
            modifier = Modifier
                .fillMaxSize()
                .padding(maxWidth * 0.0125f),
            tint = CustomTheme.colors.textDark
        )
    }
}

// region Previews
@Preview
@Composable
fun PreviewDbmStampCustomizationItem() {
    DbmTheme {
        // The defaults are used here: square stamp, no photo, no warning.
        DbmStampCustomizationItem(
            postage = "0.05 ðŸ¤–",
            counter = buildAnnotatedString { append("1/3") },
            onImageClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewDbmNormalStampItem() {
    DbmTheme {
        // The fixed 400dp width makes maxWidth 400dp, so the worked sizes in this file's comments
        // match this preview. An empty image shows the placeholder.
        DbmNormalStampItem(
            image = "",
            postage = "0.05 ðŸ¤–",
            modifier = Modifier
                .width(400.dp),
            onImageClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewDbmWideStampItem() {
    DbmTheme {
        // The fixed 400dp width makes maxWidth 400dp. An empty image shows the placeholder.
        DbmWideStampItem(
            image = "",
            postage = "0.05 ðŸ¤–",
            modifier = Modifier
                .width(400.dp),
            onImageClick = {}
        )
    }
}
// endregion
