package de.landavik.app.features.calendar.ui

import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.model.ImageModel
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts

/**
 * Landscape is the portrait size with width and height swapped.
 */
val CALENDAR_GEN_SIZE_PORTRAIT = android.util.Size(2479, 3508)
val CALENDAR_GEN_SIZE_LANDSCAPE = android.util.Size(3508, 2479)

/**
 * Wrapper around the CalendarComposeView view for use in Compose UI
 *
 * @param modifier Modifier to apply to this layout node.
 * @param style Style of [CalendarPage]
 * @param titleModel Title text model of the CalendarPage to be used to populate the view.
 * If null no initial title model will be set
 * @param textModel Text model of the CalendarPage to be used to populate the view.
 * If null no initial text model will be set.
 * @param backgroundColorHex Background color hex of the CalendarPage to be used to populate the view.
 * @param pinkGradient If true, hides generic image views and sets pink gradient background for image buttons.
 * Default is false.
 * @param reloadImages Flag to reload images. Default is false.
 * @param images Map of images where the key is an ordering index and the value is an ImageModel.
 * @param onImageClick Callback invoked when an image is clicked. Provides the index of the image and a lambda to get the full size for the image.
 * @param onResolutionInsufficient Callback invoked if preview resolution is insufficient
 * @param onTitleChanged called whenever the content of Title text view was changed
 * @param onTextChanged called whenever the content of text view was changed
 * @param onTitleFocusChanged called whenever Title text view focus was changed
 * @param onTextFocusChanged called whenever Text view focus was changed
 * @param onTitleClick called whenever Title text view was clicked
 * @param onTextClick called whenever Text view was clicked
 */
@Composable
fun CalendarComposeView(
    modifier: Modifier,
    style: CalendarPage.Style,
    titleModel: TextModel? = null,
    textModel: TextModel? = null,
    templateImageUri: Uri,
    backgroundColorHex: String,
    pinkGradient: Boolean = false,
    reloadImages: Boolean = false,
    images: Map<Int, ImageModel>,
    onImageClick: (Int, () -> Size) -> Unit,
    onResolutionInsufficient: (Boolean) -> Unit = { },
    onTitleChanged: (String) -> Unit = { },
    onTextChanged: (String) -> Unit = { },
    onTitleFocusChanged: (Boolean) -> Unit = { },
    onTextFocusChanged: (Boolean) -> Unit = { },
    onTitleClick: () -> Unit = { },
    onTextClick: () -> Unit = { }
) = key(style) {
    // key(style) discards the view and runs the factory again whenever style changes. Values
    // assigned only in the factory, such as the URI, colour and callbacks, are not refreshed on
    // later recompositions unless style changes. The update block runs on every recomposition, so
    // click listeners, images and text models always follow the latest arguments.
    AndroidView(
        factory = { CalendarComposeView(it).apply {
            this.style = style
            // The preview is read-only here; CalendarTextEdit does not set this flag.
            textEditable = false
            this.templateImageUri = templateImageUri
            this.backgroundColorHex = backgroundColorHex
            this.onTitleChanged = onTitleChanged
            this.onTextChanged = onTextChanged
            this.onTitleFocusChanged = onTitleFocusChanged
            this.onTextFocusChanged = onTextFocusChanged
            this.onResolutionInsufficient = onResolutionInsufficient
            // Called after the properties above are assigned, so it sees style, template URI and
            // background colour.
            update()

            // Runs once at creation, so a later change of pinkGradient does not reach the buttons
            // unless style also changes.
            if (pinkGradient) {
                imageButtons?.forEach { it.setPinkGradientBackground() }
            }

            // These lambdas capture the callbacks from the composition that created the view.
            titleOnClick = { onTitleClick() }
            textOnClick = { onTextClick() }
        }},
        modifier = modifier,
        update = {
            it.imageButtons?.forEachIndexed { index, button ->
                button.setOnClickListener { _ ->
                    onImageClick(index) { it.getFullSizeForImage(index)!! }
                }
            }

            it.loadImages(images, reloadImages)

            if (pinkGradient) {
                // Only direct ImageView children of the root are hidden, except the four listed
                // ids; nested views and non-image children stay visible.
                it.composingRoot?.let { p ->
                    (0..<p.childCount)
                        .map { i -> p.getChildAt(i) }
                        .filter { c ->
                            c.id !in listOf(R.id.img_qrcode, R.id.frame_image, R.id.umbra_image, R.id.template_image)
                        }
                        .filterIsInstance<ImageView>()
                        .forEach { i -> i.visibility = View.GONE }
                }
            }

            titleModel?.let { t -> it.setTitleText(t, false) }
            textModel?.let { t -> it.setText(t, false) }
        }
    )
}

/**
 * Text edit view for calendar on edit page.
 * Overlay for CalendarComposeView, allowing the same formatting.
 */
@Composable
fun CalendarTextEdit(
    modifier: Modifier,
    style: CalendarPage.Style,
    titleText: String,
    titleFont: CustomFonts,
    titleFontColor: CustomColors,
    textText: String,
    textFont: CustomFonts,
    textFontColor: CustomColors,
    templateImageUri: Uri,
    images: Map<Int, ImageModel>,
    onTitleChanged: (String) -> Unit = { },
    onTextChanged: (String) -> Unit = { },
    onTitleFocusChanged: (Boolean) -> Unit = { },
    onTextFocusChanged: (Boolean) -> Unit = { },
) = key(style) {
    // titleText and textText are applied only when the view is created, so later values do not
    // overwrite what was typed until style changes.
    AndroidView(
        factory = { CalendarComposeView(it).apply {
            this.style = style
            this.templateImageUri = templateImageUri
            this.onTitleChanged = onTitleChanged
            this.onTextChanged = onTextChanged
            this.onTitleFocusChanged = onTitleFocusChanged
            this.onTextFocusChanged = onTextFocusChanged
            update()
            // Called after update() so the text goes into the view for the current style.
            setTitleText(titleText)
            setText(textText)
        }},
        modifier = modifier,
        update = {
            it.titleFont = titleFont
            it.titleColor = titleFontColor
            it.textFont = textFont
            it.textColor = textFontColor

            it.loadImages(images)
        }
    )
}
