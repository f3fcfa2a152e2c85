package de.landavik.app.features.calendar.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.serializer._3.IMGLYFileWriter

/**
 * Every change writes the new page list to the shared card model first and then pushes it into
 * uiState. Both must get the same list, or the screen and the card drift apart.
 */
class CalendarCustomizationViewModel : ViewModel() {

    /**
     * Seeded once from the card model when the ViewModel is built. Later changes to the card model
     * made outside this class are not picked up.
     */
    private val _uiState: MutableStateFlow<CalendarCustomizationUiState> = MutableStateFlow(
        CalendarCustomizationUiState(
            calendarPages = PostCardFactory.getCardModel().calendarPages
        )
    )
    val uiState: StateFlow<CalendarCustomizationUiState> = _uiState.asStateFlow()

    /**
     * Handles the process when multiple images are selected. It transforms the image URIs into
     * ImageModels and assigns them to the corresponding calendar pages, putting the image with
     * the same index as the page into the first slot of that page.
     *
     * @param imageUris A list of URIs representing the selected images.
     */
    private fun onImagesSelected(imageUris: List<Uri?>) {
        viewModelScope.launch {
            val imageModelList = withContext(Dispatchers.IO) {
                imageUris.filterNotNull().map { it.toImageModel() }
            }

            // The list is driven by the pages, not the images. With 3 images and 12 pages,
            // pages 0 to 2 get slot 0 replaced and pages 3 to 11 stay as they were. Images
            // past the last page are dropped.
            val calendarPages = PostCardFactory.getCardModel().calendarPages
                .mapIndexed { i, page ->
                    imageModelList.getOrNull(i)?.let {
                        page.putImageIndex(0, it)
                    } ?: page
                }

            PostCardFactory.getCardModel().calendarPages = calendarPages
            _uiState.update { it.copy(calendarPages = calendarPages) }
        }
    }

    /**
     * Handles the process when an image is selected for a specific calendar page. It transforms
     * the URIs into ImageModels and updates the corresponding page with the new images. If the
     * selected images are multiple and the page is the first page, it delegates the task
     * to the `onImagesSelected` method.
     *
     * @param pageIndex The index of the calendar page where images should be placed.
     * @param imageIndex The index within the page to insert the first image.
     * @param imageUris A list of URIs representing the selected images.
     */
    fun onImageSelected(pageIndex: Int, imageIndex: Int, imageUris: List<Uri?>) {
        // check if there are more than one images in the list for the first page
        if (pageIndex == 0 && imageUris.size > 1) {
            // Spread the images over the pages, one per page
            onImagesSelected(imageUris)
            // Without this return the multi-image spread would also fall through into the
            // single-page insert below.
            return
        }
        viewModelScope.launch {
            val imageModelList = withContext(Dispatchers.IO) {
                imageUris.filterNotNull().map { it.toImageModel() }
            }

            val calendarPages = PostCardFactory.getCardModel().calendarPages
            // Throws if pageIndex is outside the page list. That happens inside the coroutine,
            // so the caller gets no exception.
            val newPage = calendarPages[pageIndex].putImages(
                imageIndex,
                imageModelList
            )

            val modifiedCalendarPages = calendarPages
                .mapIndexed { i, page ->
                    if (i == pageIndex) newPage else page
                }

            PostCardFactory.getCardModel().calendarPages = modifiedCalendarPages
            _uiState.update { it.copy(calendarPages = modifiedCalendarPages) }
        }
    }

    /**
     * Updates the style of a specific calendar page.
     *
     * @param style The new style to apply to the calendar page.
     * @param pageIndex The index of the calendar page to update.
     */
    fun onStyleSelected(style: CalendarPage.Style, pageIndex: Int) {
        // Unlike the image handlers, this runs on the calling thread, so the state is already
        // updated when it returns.
        val calendarPages = PostCardFactory.getCardModel().calendarPages
        val newPage = calendarPages[pageIndex].changeStyle(style)

        val modifiedCalendarPages = calendarPages
            .mapIndexed { i, page ->
                if (i == pageIndex) newPage else page
            }
        PostCardFactory.getCardModel().calendarPages = modifiedCalendarPages
        _uiState.update { uiState -> uiState.copy(calendarPages = modifiedCalendarPages) }
    }

    /**
     * Updates the list of pages with insufficient resolution in the UI state based on the provided
     * resolution status. If the image resolution is insufficient, the calendar page is added to the
     * list. Otherwise, it is removed if previously present.
     *
     * @param pageIndex The index of the calendar page whose resolution status is evaluated.
     * @param isInsufficient If true, indicates that the resolution is insufficient and the page
     * should be marked as such. If false, the page is not considered for insufficient resolution.
     */
    fun onImageResolutionCallback(pageIndex: Int, isInsufficient: Boolean) {
        _uiState.update { uiState ->
            val updatedLowResolutionList = uiState.lowResolutionImages.toMutableSet()
            // add and remove are idempotent, so repeated callbacks for the same page leave one
            // entry or none.
            if (isInsufficient) {
                updatedLowResolutionList.add(pageIndex)
            } else {
                updatedLowResolutionList.remove(pageIndex)
            }
            uiState.copy(lowResolutionImages = updatedLowResolutionList)
        }
    }

    /**
     * Updates the image and its settings in a specified calendar page.
     * This method handles the process of editing an image within a calendar. The result
     * of the editing (sdkResult) is used to generate the updated ImageModel,
     * which includes the resulting image URI and by using the settings for the jsonObject
     * we can edit again the same image.
     *
     * @param pageIndex The index of the calendar page to update.
     * @param imageIndex The index of the image within the calendar page.
     * @param sdkResult The result of the image editing operation.
     */
    fun onImageEdited(pageIndex: Int, imageIndex: Int, sdkResult: EditorSDKResult) {
        viewModelScope.launch {
            val editedImage = withContext(Dispatchers.IO) {
                // Obtain the JSON data from pesdk editor
                val settings = IMGLYFileWriter(sdkResult.settingsList).writeJsonAsString()

                // If the editor gives no result URI, nothing is written and the page keeps its old
                // image. The source URI is passed along with the result.
                sdkResult.resultUri?.toImageModel(
                    sdkResult.sourceUri
                )?.apply {
                    // Keeping the editor settings as JSON lets the same image be opened again with
                    // its earlier edits.
                    pesdkSettingsJson = settings
                }
            } ?: return@launch

            val calendarPages = PostCardFactory.getCardModel().calendarPages
            val updatedPage = calendarPages[pageIndex].putImageIndex(
                imageIndex,
                editedImage
            )

            val modifiedCalendarPages = calendarPages
                .mapIndexed { i, page -> if (i == pageIndex) updatedPage else page }

            PostCardFactory.getCardModel().calendarPages = modifiedCalendarPages
            _uiState.update { it.copy(calendarPages = modifiedCalendarPages) }
        }
    }

    /**
     * This function executes the drag-and-drop logic whenever the user drop one calendar page to
     * any other calendar page, then happens that the calendar page picked will change with
     * the calendar page dropped, if any calendar page was a cover page it won't change the style.
     *
     * @param sourceIndex Index of the starting position of the drag event.
     * @param targetIndex Index of the target position of the drop event.
     */
    fun onDropArrangeEvent(sourceIndex: Int, targetIndex: Int) {
        // Swapping a page with itself would change nothing. Returning skips the write and the
        // extra state emission.
        if (sourceIndex == targetIndex) return

        val calendarPages = PostCardFactory.getCardModel().calendarPages

        val currentFrom = calendarPages[sourceIndex]
        val currentTarget = calendarPages[targetIndex]

        // Clone the maps to prevent modifying original data
        val newFromMap = HashMap(currentFrom.imageList)
        val newToMap = HashMap(currentTarget.imageList)

        // Determine if the style swap should be prevented due to a cover page
        val shouldKeepStyle = currentFrom.isCoverPage || currentTarget.isCoverPage

        // Only style and images trade places. copy keeps every other field, so a page's cover
        // flag, title and text stay at its index. Example: swapping pages 2 and 5 moves the images
        // of 2 to 5 and back, and leaves both titles where they were.
        val updatedFromPage = currentFrom.copy(
            style = if (shouldKeepStyle) currentFrom.style else currentTarget.style,
            imageList = newToMap
        )

        val updatedTargetPage = currentTarget.copy(
            style = if (shouldKeepStyle) currentTarget.style else currentFrom.style,
            imageList = newFromMap
        )

        val modifiedCalendarPages = calendarPages
            .mapIndexed { index, page ->
                if (index == sourceIndex) updatedFromPage
                else if (index == targetIndex) updatedTargetPage
                else page
            }

        PostCardFactory.getCardModel().calendarPages = modifiedCalendarPages
        _uiState.update { it.copy(calendarPages = modifiedCalendarPages) }
    }

    /**
     * Updates the title text of all calendar pages marked as cover pages.
     *
     * @param text The new text to set for the cover page titles.
     * @param font The font style to apply to the cover page title.
     * @param color The color to apply to the cover page title.
     */
    fun onTitleChanged(
        text: String,
        font: CustomFonts,
        color: CustomColors
    ) {
        // Only cover pages are rebuilt. The title is replaced whole, so font and color are reset
        // along with the text. If there is no cover page, the same pages are still written back
        // and emitted.
        val modifiedCalendarPages = PostCardFactory.getCardModel().calendarPages
            .map { calendarPage ->
                if (calendarPage.isCoverPage) {
                    calendarPage.copy(
                        title = TextModel(
                            backText = text,
                            font = font,
                            fontColor = color
                        )
                    )
                } else calendarPage
            }
        PostCardFactory.getCardModel().calendarPages = modifiedCalendarPages
        _uiState.update { it.copy(calendarPages = modifiedCalendarPages) }
    }

    /**
     * Updates the text content of all calendar pages marked as cover pages.
     *
     * @param text The new text to set for the cover pages.
     * @param font The font style to apply to the cover page text.
     * @param color The color to apply to the cover page text.
     */
    fun onTextChanged(
        text: String,
        font: CustomFonts,
        color: CustomColors
    ) {
        // Same rule as the title, but it sets the text field of cover pages.
        val modifiedCalendarPages = PostCardFactory.getCardModel().calendarPages
            .map { calendarPage ->
                if (calendarPage.isCoverPage) {
                    calendarPage.copy(
                        text = TextModel(
                            backText = text,
                            font = font,
                            fontColor = color
                        )
                    )
                } else calendarPage
            }
        PostCardFactory.getCardModel().calendarPages = modifiedCalendarPages
        _uiState.update { it.copy(calendarPages = modifiedCalendarPages) }
    }
}
