/*
 * Loads the design sliders from DesignDataSource on the IO dispatcher and converts them into
 * domain DesignSlider lists. Null names, tags and thumbnail URLs become empty values. Failures
 * become Either.Left, classified the same way as in DealBadgeRepositoryImpl.
 */
package de.landavik.app.arch.data.designs

import de.landavik.app.arch.data.designs.datasource.DesignDataSource
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.designs.Design
import de.landavik.app.arch.domain.model.designs.DesignSlider
import de.landavik.app.arch.domain.repository.DesignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class DesignRepositoryImpl(private val designDataSource: DesignDataSource) : DesignRepository {

    override suspend fun getDesignSlider(): Either<Failure, List<DesignSlider>> = try {
        // The !! on categoryId and id can only hold because the filters run before the mapping. A
        // slider with a null categoryId, or a design with a null id, is dropped rather than
        // mapped. A slider with no featured designs keeps an empty list.
        withContext(Dispatchers.IO) {
            // Sliders without a category id and designs without an id are left out.
            Either.Right(designDataSource.queryDesignSlider().filter { !it.categoryId.isNullOrEmpty() }.map { slider ->
                DesignSlider(
                    categoryId = slider.categoryId!!,
                    localizedCategoryName = slider.localizedCategoryName ?: "",
                    localizedTags = slider.localizedTags ?: emptyList(),
                    featuredDesigns = slider.featuredDesigns.orEmpty().filter { !it.id.isNullOrEmpty() }
                        .map { Design(it.id!!, it.thumbImageAssetUrl ?: "") },
                )
            })
        }
    } catch (e: CancellationException) {
        // Coroutine cancellation uses this exception type and must propagate rather than become a
        // Failure.
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
        // SocketTimeoutException must be checked before IOException, its supertype. HttpException
        // is not an IOException.
        when (e) {
            is HttpException -> Either.Left(Failure.Server(e))
            is SocketTimeoutException -> Either.Left(Failure.Timeout)
            is IOException -> Either.Left(Failure.Network)
            else -> Either.Left(Failure.Unknown)
        }
    }
}
