package de.landavik.app.features.calendar.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.data.ImageController
import de.landavik.app.features.calendar.ui.CALENDAR_GEN_SIZE_LANDSCAPE
import de.landavik.app.features.calendar.ui.CALENDAR_GEN_SIZE_PORTRAIT
import de.landavik.app.features.calendar.ui.CalendarComposeView
import de.landavik.app.model.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CalendarPageGenerator : KoinComponent {
    /**
     * Renders the whole page on Dispatchers.IO and returns it as a Bitmap sized to the
     * orientation's generation size.
     */
    suspend fun generate(page: CalendarPage): Bitmap = withContext(Dispatchers.IO) {
        val size = if (page.style.orientation == CalendarOrientation.LANDSCAPE) {
            CALENDAR_GEN_SIZE_LANDSCAPE
        } else {
            CALENDAR_GEN_SIZE_PORTRAIT
        }

        val composeView = CalendarComposeView(get<Context>())
        composeView.style = page.style
        composeView.templateImageUri = page.templateImageUri
        composeView.backgroundColorHex = page.backgroundColorHex
        composeView.isTextEditable = true
        composeView.update()
        // Measure and layout must come before the image loop, which sizes each load from the
        // button's width and height, and before drawToBitmap, which needs a laid-out view.
        composeView.measure(
            View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY)
        )
        composeView.layout(0, 0, composeView.measuredWidth, composeView.measuredHeight)
        // Hints are cleared before the page text is applied, so unfilled fields render empty.
        composeView.clearTextHints()
        page.text?.let { composeView.setText(it, false) }
        page.title?.let { composeView.setTitleText(it, false) }
        composeView.setTemplateImage()
        // Hide all remaining image views except the QR code, frame, umbra and template images
        composeView.composingRoot?.let { root -> (0 until root.childCount).map { root.getChildAt(it) } }?.filter {
            it.id != R.id.img_qrcode && it.id != R.id.frame_image && it.id != R.id.umbra_image && it.id != R.id.template_image
        }?.filterIsInstance<ImageView>()?.forEach {
            it.visibility = View.GONE
        }
        // page.imageList is indexed by button position, so it needs at least as many entries as
        // there are image buttons. A null load leaves that button unchanged.
        composeView.imageButtons?.forEachIndexed { i, imageButton ->
            val bitmap = ImageController.getInstance().loadImage(
                Size(imageButton.width, imageButton.height),
                page.imageList[i]
            )
            if (bitmap != null) {
                imageButton.setImageBitmap(bitmap)
            }
        }

        composeView.drawToBitmap()
    }
}
