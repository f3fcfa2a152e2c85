package de.landavik.app.otherproducts

import android.net.Uri
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationViewModel
import de.landavik.app.model.CardModel
import de.landavik.app.model.ImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Customization: cover title, page arrangement and layouts, written back to the card model. */
@RunWith(RobolectricTestRunner::class)
class CalendarCustomizationTest {

    private fun photo(n: Int) = ImageModel(imageUri = Uri.parse("file:///photo$n.jpg"))

    @Before
    fun seedPages() {
        PostCardFactory.cardModel = CardModel().apply {
            calendarPages = listOf(
                CalendarPage(CalendarPage.Style.PORTRAIT_COVER, Uri.EMPTY, "#FFFFFF", isCoverPage = true)
                    .putImageIndex(0, photo(0)),
                CalendarPage(CalendarPage.Style.PORTRAIT_02, Uri.EMPTY, "#FFFFFF").putImageIndex(0, photo(1)),
                CalendarPage(CalendarPage.Style.PORTRAIT_03, Uri.EMPTY, "#FFFFFF").putImageIndex(1, photo(2)),
            )
        }
    }

    @Test
    fun titleGoesToTheCoverOnly() {
        val viewModel = CalendarCustomizationViewModel()
        viewModel.onTitleChanged("Family 2027", CustomFonts.CAVEAT, CustomColors.PINK)

        val cover = viewModel.uiState.value.calendarPages[0].title!!
        assertEquals("Family 2027", cover.backText)
        assertEquals(CustomFonts.CAVEAT, cover.font)
        assertEquals(CustomColors.PINK, cover.fontColor)
        assertNull(viewModel.uiState.value.calendarPages[1].title)
        assertEquals(viewModel.uiState.value.calendarPages, PostCardFactory.getCardModel().calendarPages)
    }

    @Test
    fun swappingMonthsTradesPhotosAndLayoutsButTheCoverKeepsItsLayout() {
        val viewModel = CalendarCustomizationViewModel()
        viewModel.onDropArrangeEvent(1, 2)
        val months = viewModel.uiState.value.calendarPages
        assertEquals(CalendarPage.Style.PORTRAIT_03, months[1].style)
        assertEquals(photo(2).imageUri, months[1].imageList[1]?.imageUri)
        assertEquals(CalendarPage.Style.PORTRAIT_02, months[2].style)

        viewModel.onDropArrangeEvent(0, 2)
        val pages = viewModel.uiState.value.calendarPages
        assertEquals(CalendarPage.Style.PORTRAIT_COVER, pages[0].style)
        assertEquals(photo(1).imageUri, pages[0].imageList[0]?.imageUri)
        assertEquals(CalendarPage.Style.PORTRAIT_02, pages[2].style)
    }

    @Test
    fun aSmallerLayoutDropsThePhotosItHasNoSlotFor() {
        val viewModel = CalendarCustomizationViewModel()
        viewModel.onStyleSelected(CalendarPage.Style.PORTRAIT_01, 2)
        assertEquals(emptySet<Int>(), viewModel.uiState.value.calendarPages[2].imageList.keys)
    }
}
