/*
 * Loads calendar designs into a state flow and keeps the shared card model's design and pages in
 * step with the selection. queryCalendarDesigns fetches designs in a coroutine and
 * onDesignSelected applies a user choice at once. Both write pages through applyCalendarPages into
 * the object from PostCardFactory.getCardModel(). Exceptions in the load coroutine end loading and
 * stay in failure until clearFailure is called.
 */
package de.landavik.app.features.calendar.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.landavik.app.arch.domain.calendar.CalendarDesign
import de.landavik.app.arch.domain.calendar.CalendarDesignRepository
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.PostCardFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the Calendar Design Selection screen.
 */
class CalendarDesignSelectionViewModel(
    private val calendarDesignRepository: CalendarDesignRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CalendarDesignSelectionUiState())
    val uiState: StateFlow<CalendarDesignSelectionUiState> = _uiState.asStateFlow()

    /**
     * If getDesigns throws, the final update in queryCalendarDesigns never runs, so isLoading is
     * reset here along with storing the exception.
     */
    private val reportingCoroutineHandler: CoroutineExceptionHandler = reportingCoroutineExceptionHandler { exception ->
        _uiState.update {
            it.copy(
                isLoading = false,
                failure = exception,
            )
        }
    }

    fun queryCalendarDesigns() {
        viewModelScope.launch(context = reportingCoroutineHandler) {
            _uiState.update { it.copy(isLoading = true) }
            val designs = calendarDesignRepository.getDesigns()
            // A design already stored in the card model wins and its pages are not rebuilt.
            // Otherwise the first design is applied. With no stored design and an empty list,
            // selectedDesign stays null.
            val selectedDesign: CalendarDesign? = PostCardFactory.getCardModel().calendarDesign
                ?: designs.firstOrNull()?.also { firstDesign ->
                    applyCalendarPages(firstDesign)
                }

            _uiState.update {
                it.copy(
                    isLoading = false,
                    calendarDesigns = designs,
                    selectedDesign = selectedDesign,
                )
            }
        }
    }

    fun onDesignSelected(design: CalendarDesign) {
        _uiState.update {
            it.copy(
                selectedDesign = design,
            )
        }
        applyCalendarPages(design)
    }

    fun clearFailure() {
        _uiState.update {
            it.copy(
                failure = null,
            )
        }
    }

    private fun applyCalendarPages(design: CalendarDesign) {
        val cardModel = PostCardFactory.getCardModel()
        cardModel.calendarDesign = design

        val currentPages = cardModel.calendarPages
        // Styles for the design's orientation, in enum order. The cover uses the first style with
        // coverStyle set, and allStyles[1] is used for every month page, so at least two styles
        // must match.
        val allStyles = CalendarPage.Style.entries.filter { it.orientation == design.orientation }
        val coverStyle = allStyles.first { it.coverStyle }
        // With no pages yet, this builds 13 pages: a cover plus 12 months, where month idx uses
        // monthTemplateImageUrls[idx]. Otherwise each existing page keeps its other fields, and
        // only its style, template image and background change.
        cardModel.calendarPages = if (currentPages.isEmpty()) {
            listOf(
                CalendarPage(
                    style = coverStyle,
                    templateImageUri = Uri.parse(design.coverTemplateImageUrl),
                    backgroundColorHex = design.backgroundColorHex,
                    isCoverPage = true
                )
            ) + List(12) { idx ->
                CalendarPage(
                    style = allStyles[1],
                    templateImageUri = Uri.parse(design.monthTemplateImageUrls[idx]),
                    backgroundColorHex = design.backgroundColorHex
                )
            }
        } else {
            // Month pages follow the cover page, so page index - 1 is the month index
            currentPages.mapIndexed { index, page ->
                if (page.isCoverPage) {
                    page.copy(
                        style = coverStyle,
                        templateImageUri = Uri.parse(design.coverTemplateImageUrl),
                        backgroundColorHex = design.backgroundColorHex
                    )
                } else {
                    // With the cover at index 0, the page at index 3 takes
                    // monthTemplateImageUrls[2].
                    page.copy(
                        style = allStyles[1],
                        templateImageUri = Uri.parse(design.monthTemplateImageUrls[index - 1]),
                        backgroundColorHex = design.backgroundColorHex
                    )
                }
            }
        }
    }
}
