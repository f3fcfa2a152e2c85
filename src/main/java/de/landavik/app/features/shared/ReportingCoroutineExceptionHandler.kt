package de.landavik.app.features.shared

import de.landavik.app.arch.domain.exception.NetworkException
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * A coroutine exception handler that logs the failure, reports unexpected ones to Sentry (a
 * missing connection is expected) and hands it to [onError], e.g. to show it.
 */
fun reportingCoroutineExceptionHandler(onError: (Throwable) -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        if (throwable !is NetworkException && throwable !is java.io.IOException) Sentry.captureException(throwable)
        onError(throwable)
    }
