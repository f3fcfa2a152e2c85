/*
 * Fetches app image data over the network and maps the response into the domain AppImages model.
 * getAppImages keeps the last raw response in memory and queries again only when refresh is set or
 * nothing is cached yet. It turns failures into a thrown NetworkException or ApiException.
 * getProductFragmentImages always queries fresh, never touches that cache, and reports failures as
 * Either.Left values instead of throwing. Both run the network call on the IO dispatcher and log
 * errors through Timber.
 */
package de.landavik.app.arch.data.appimages

import de.landavik.app.arch.data.appimages.mapper.AppImageResponseMapper
import de.landavik.app.arch.data.appimages.network.AppImagesApi
import de.landavik.app.arch.data.appimages.network.AppImagesResponse
import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.appimages.model.AppImages
import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.functional.Either.Left
import de.landavik.app.arch.domain.functional.Either.Right

import io.sentry.Sentry

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import retrofit2.HttpException

import timber.log.Timber

class AppImagesRepositoryImpl(
    private val imagesApi: AppImagesApi,
    private val appImageResponseMapper: ObjectMapper<AppImagesResponse, AppImages> =
        AppImageResponseMapper(),
) : AppImagesRepository {

    /**
     * Raw response shared between calls to getAppImages. It is null until the first successful
     * query and is written under imageCacheMutex.
     */
    private var latestAppImageResponse: AppImagesResponse? = null

    override suspend fun getAppImages(
        leanplumParam: String,
        refresh: Boolean
    ): AppImages = withContext(Dispatchers.IO) {
        // For example, refresh=false with a cached response skips the network and maps the cached
        // response again.
        if (refresh || latestAppImageResponse == null) {
            try {
                imagesApi.queryAppImages(
                    leanplumParam = leanplumParam
                ).also { response ->
                    imageCacheMutex.withLock {
                        latestAppImageResponse = response
                    }
                }
            } catch (e: CancellationException) {
                // Always rethrow cancellation before the generic Throwable handler
                throw e
            } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
                Timber.e(t)
                // HTTP errors keep their status code. A timeout is an IOException, so it becomes a
                // NetworkException like any other I/O error. A throwable without a message yields
                // an empty message.
                throw when (t) {
                    is SocketTimeoutException,
                    is IOException -> NetworkException(t.message ?: "")
                    is HttpException -> ApiException(t.code(), t)
                    // server api not available or other problems in app code
                    else -> ApiException(t.message ?: "", t)
                }
            }
        }
        if (latestAppImageResponse != null) {
            // Mapping takes the same lock that guards the write above, so it does not run while a
            // new response is being stored.
            imageCacheMutex.withLock {
                appImageResponseMapper.mapFrom(latestAppImageResponse!!)
            }
        } else error("Latest app image response must not be null.")
    }

    override suspend fun getProductFragmentImages(leanplumParam: String): Either<Failure, AppImages> {
        return try {
            val responseNew = withContext(Dispatchers.IO) {
                val imagesResponse = imagesApi.queryAppImages(
                    leanplumParam = leanplumParam
                )
                appImageResponseMapper.mapFrom(imagesResponse)
            }
            Right(responseNew)
        } catch (ce: CancellationException) {
            // Always rethrow cancellation before the generic Throwable handler
            throw ce
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            Timber.e(t)
            // SocketTimeoutException is tested before IOException because it is a subclass. In the
            // reverse order, timeouts would be reported as Failure.Network.
            when (t) {
                is HttpException -> Left(Failure.Server(t))
                is SocketTimeoutException -> Left(Failure.Timeout)
                is IOException -> Left(Failure.Network)
                else -> {
                    // Only errors outside the HTTP and I/O cases are sent to Sentry. The others
                    // are only logged.
                    Sentry.captureException(t)
                    Left(Failure.Unknown)
                }
            }
        }
    }

    /**
     * Created during construction, before any method can run, so declaring it after the methods
     * that use it is harmless.
     */
    private val imageCacheMutex = Mutex()
}
