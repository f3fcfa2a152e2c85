/*
 * Feeds a fixed CalendarDesignSelectionUiState to Compose previews. The tooling builds this
 * provider itself and reads values, then passes each state it yields to any preview parameter
 * annotated with this class. The state is built entirely from literals, with no repository, view
 * model or network involved, so previews render the same data every time and do not depend on app
 * startup.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.landavik.app.arch.domain.calendar.CalendarDesign
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.features.calendar.viewmodel.CalendarDesignSelectionUiState

/**
 * Compose tooling creates this class by reflection, so it must keep a public no-argument
 * constructor and take no injected dependencies. All six designs share the same orientation,
 * title, subtitle, color and empty image fields, so changing one shared value means editing six
 * copies. Only the portrait orientation is exercised here. Each design's monthTemplateImageUrls is
 * built with List(12) to hold twelve entries.
 */
class CalendarDesignSelectionPreviewParameterProvider :
    PreviewParameterProvider<CalendarDesignSelectionUiState> {

    /**
     * Declared with get(), so every read builds a fresh sequence and fresh objects. The sequence
     * holds a single state, so a preview using this provider renders once. That state has loading
     * off and six portrait designs that differ only in id, "style1" through
     * "style6". Keep the ids distinct when adding entries, since nothing else tells the designs
     * apart.
     */
    override val values: Sequence<CalendarDesignSelectionUiState>
        get() = sequenceOf(
            CalendarDesignSelectionUiState(
                isLoading = false,

                calendarDesigns = listOf(
                    CalendarDesign(
                        id = "style1",
                        orientation = CalendarOrientation.PORTRAIT,
                        localizedTitle = "Title",
                        localizedSubTitle = "Subtitle",
                        backgroundColorHex = "#DCDCDC",
                        previewImageUrl = "",
                        coverTemplateImageUrl = "",
                        monthTemplateImageUrls = List(12) { "" }
                    ),
                    CalendarDesign(
                        id = "style2",
                        orientation = CalendarOrientation.PORTRAIT,
                        localizedTitle = "Title",
                        localizedSubTitle = "Subtitle",
                        backgroundColorHex = "#DCDCDC",
                        previewImageUrl = "",
                        coverTemplateImageUrl = "",
                        monthTemplateImageUrls = List(12) { "" }
                    ),
                    CalendarDesign(
                        id = "style3",
                        orientation = CalendarOrientation.PORTRAIT,
                        localizedTitle = "Title",
                        localizedSubTitle = "Subtitle",
                        backgroundColorHex = "#DCDCDC",
                        previewImageUrl = "",
                        coverTemplateImageUrl = "",
                        monthTemplateImageUrls = List(12) { "" }
                    ),
                    CalendarDesign(
                        id = "style4",
                        orientation = CalendarOrientation.PORTRAIT,
                        localizedTitle = "Title",
                        localizedSubTitle = "Subtitle",
                        backgroundColorHex = "#DCDCDC",
                        previewImageUrl = "",
                        coverTemplateImageUrl = "",
                        monthTemplateImageUrls = List(12) { "" }
                    ),
                    CalendarDesign(
                        id = "style5",
                        orientation = CalendarOrientation.PORTRAIT,
                        localizedTitle = "Title",
                        localizedSubTitle = "Subtitle",
                        backgroundColorHex = "#DCDCDC",
                        previewImageUrl = "",
                        coverTemplateImageUrl = "",
                        monthTemplateImageUrls = List(12) { "" }
                    ),
                    CalendarDesign(
                        id = "style6",
                        orientation = CalendarOrientation.PORTRAIT,
                        localizedTitle = "Title",
                        localizedSubTitle = "Subtitle",
                        backgroundColorHex = "#DCDCDC",
                        previewImageUrl = "",
                        coverTemplateImageUrl = "",
                        monthTemplateImageUrls = List(12) { "" }
                    )
                ),
            )
        )
}
