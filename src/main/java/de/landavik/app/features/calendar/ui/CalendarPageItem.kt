/*
 * Renders one calendar page as a header text above an elevated card that holds
 * CalendarComposeView, sizing the card by the page's orientation. Content, template image,
 * background colour and every callback pass straight through to CalendarComposeView. An extension
 * property also maps each page style to an XML layout resource, and a preview draws a landscape
 * page.
 */
package de.landavik.app.features.calendar.ui

import android.net.Uri
import android.util.Size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.model.ImageModel
import de.landavik.app.model.TextModel
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.conditional

/**
 * The images map is keyed by Int index, and onImageClick receives that same index together with a
 * lazy size supplier. Title, text and click callbacks default to null or no-ops, so callers may
 * omit them.
 */
@Composable
fun CalendarPageItem(
    headerText: String,
    title: TextModel? = null,
    text: TextModel? = null,
    pageStyle: CalendarPage.Style,
    pageTemplateImage: Uri = Uri.EMPTY,
    backgroundColorHex: String,
    images: Map<Int, ImageModel> = emptyMap(),
    showLowResolutionWarning: Boolean = false,
    enabled: Boolean = true,
    onResolutionInsufficient: (isValid: Boolean) -> Unit,
    onImageClick: (index: Int, imageSize: () -> Size) -> Unit,
    onTitleClick: () -> Unit = {},
    onTextClick: () -> Unit = {},
) {
    // When disabled, the whole column is drawn at 40% opacity. graphicsLayer alpha only changes
    // drawing; this modifier by itself does not block touches on the page.
    Column(
        modifier = Modifier
            .conditional(enabled.not()) { graphicsLayer(alpha = 0.4f) }
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        MPCBasicText(
            headerText,
            modifier = Modifier.padding(bottom = 8.dp),
            style = Style.BIG,
            align = TextAlign.Center,
        )

        // The card takes a fraction of the available width: 0.75 for PORTRAIT and 0.9 for any
        // other orientation. For example, 400dp of width gives 300dp in portrait and 360dp in
        // landscape.
        MPCBasicCard(
            modifier = Modifier.fillMaxWidth(
                if (pageStyle.orientation == CalendarOrientation.PORTRAIT) 0.75f else 0.9f
            ),
            shape = RoundedCornerShape(1.dp),
            elevation = 4.dp,
        ) {

            // The aspect ratio is width divided by height, and the two values are reciprocals (1 /
            // 0.7066 ≈ 1.415). A 300dp portrait card is therefore about 424.6dp tall, and a 360dp
            // landscape card is about 254.4dp tall.
            CalendarComposeView(
                modifier = Modifier.aspectRatio(
                    if (pageStyle.orientation == CalendarOrientation.PORTRAIT) 0.7066f else 1.415f
                ),

                style = pageStyle,

                titleModel = title,
                textModel = text,
                templateImageUri = pageTemplateImage,
                backgroundColorHex = backgroundColorHex,

                images = images,

                onImageClick = onImageClick,
                onResolutionInsufficient = onResolutionInsufficient,

                onTitleClick = onTitleClick,
                onTextClick = onTextClick,
            )
        }
    }
}

/**
 * This when has no else branch, so any new Style value must be mapped to a layout here before the
 * code compiles.
 */
val CalendarPage.Style.layoutResource: Int
    get() = when (this) {
        CalendarPage.Style.PORTRAIT_COVER -> R.layout.calendar_portrait_cover
        CalendarPage.Style.PORTRAIT_01 -> R.layout.calendar_portrait_01
        CalendarPage.Style.PORTRAIT_02 -> R.layout.calendar_portrait_02
        CalendarPage.Style.PORTRAIT_03 -> R.layout.calendar_portrait_03
        CalendarPage.Style.PORTRAIT_04 -> R.layout.calendar_portrait_04
        CalendarPage.Style.PORTRAIT_05 -> R.layout.calendar_portrait_05
        CalendarPage.Style.PORTRAIT_06 -> R.layout.calendar_portrait_06
        CalendarPage.Style.LANDSCAPE_COVER -> R.layout.calendar_landscape_cover
        CalendarPage.Style.LANDSCAPE_01 -> R.layout.calendar_landscape_01
        CalendarPage.Style.LANDSCAPE_02 -> R.layout.calendar_landscape_02
        CalendarPage.Style.LANDSCAPE_03 -> R.layout.calendar_landscape_03
        CalendarPage.Style.LANDSCAPE_04 -> R.layout.calendar_landscape_04
        CalendarPage.Style.LANDSCAPE_05 -> R.layout.calendar_landscape_05
        CalendarPage.Style.LANDSCAPE_06 -> R.layout.calendar_landscape_06
    }

/**
 * The preview leaves images empty, the template Uri as Uri.EMPTY and enabled true, so it shows the
 * bare LANDSCAPE_04 page.
 */
@Preview(showBackground = true)
@Composable
private fun CalendarPageItemPreview() {
    MPCTheme {
        CalendarPageItem(

            headerText = "Letzte Seite",
            title = TextModel(),
            text = TextModel(),
            pageStyle = CalendarPage.Style.LANDSCAPE_04,
            onResolutionInsufficient = {},
            onImageClick = { _, _ -> },
            backgroundColorHex = "FFFFFF",
        )
    }
}
