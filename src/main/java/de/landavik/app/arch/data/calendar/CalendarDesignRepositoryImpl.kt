/*
 * Loads the calendar designs through CalendarDesignApi on Dispatchers.IO and maps each network
 * design to a domain CalendarDesign. Errors are not returned as values: they are logged and
 * rethrown as NetworkException or ApiException, so callers must catch these. Cancellation passes
 * through unchanged.
 */
package de.landavik.app.arch.data.calendar

import de.landavik.app.arch.data.calendar.network.CalendarDesignApi
import de.landavik.app.arch.data.calendar.network.NetworkCalendarDesign
import de.landavik.app.arch.domain.calendar.CalendarDesign
import de.landavik.app.arch.domain.calendar.CalendarDesignRepository
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.NetworkException

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

class CalendarDesignRepositoryImpl(
    private val calendarDesignApi: CalendarDesignApi,
) : CalendarDesignRepository {

    override suspend fun getDesigns(): List<CalendarDesign> = withContext(Dispatchers.IO) {
        val response = try {
            calendarDesignApi.queryDesigns()
        } catch (e: CancellationException) {
            throw e
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            Timber.e(t)
            // A null message becomes an empty string, and an HttpException keeps its status code
            // in the ApiException.
            throw when (t) {
                is IOException -> NetworkException(t.message ?: "")
                is HttpException -> ApiException(t.code(), t)
                else -> ApiException(t.message ?: "", t)
            }
        }
        // Mapping runs outside the try, so an exception thrown while converting a design is
        // neither logged nor wrapped.
        response.designs.map { it.toDomain() }
    }

    /**
     * The cover and page01 to page12 become the cover URL and a list of twelve month templates in
     * calendar order, index 0 being page01.
     */
    private fun NetworkCalendarDesign.toDomain() = CalendarDesign(
        id = styleId,
        orientation = CalendarOrientation.fromValue(data.data.orientation),
        localizedTitle = data.data.localizedTitle,
        localizedSubTitle = data.data.localizedSubTitle,
        previewImageUrl = data.previewImageUrl,
        backgroundColorHex = data.data.backgroundColorHex,
        coverTemplateImageUrl = cover.url,
        monthTemplateImageUrls = listOf(
            page01, page02, page03, page04, page05, page06,
            page07, page08, page09, page10, page11, page12
        ).map { it.url },
    )
}
