package de.landavik.app.arch.domain.exception

import retrofit2.HttpException

/**
 * The left side of an Either: why a request or a use case did not give a result.
 */
sealed class Failure {
    object Timeout : Failure()
    object Network : Failure()
    object Unknown : Failure()

    /** The server answered with a non-2xx status. */
    data class Server(val exception: HttpException) : Failure()

    /** The server answered but refused the request with its own title and message. */
    data class Api(val localizedErrorTitle: String, val localizedErrorMessage: String) : Failure()

    /** A failure of a feature with its own error code; features extend this class. */
    abstract class FeatureFailure(val errorCode: String = "") : Failure()
}

/**
 * Turns the failure into the exception the screens show: no connection and timeouts become
 * [NetworkException], everything else [ApiException].
 */
fun Failure.toException(): Exception = when (this) {
    Failure.Timeout -> NetworkException("Timeout")
    Failure.Network -> NetworkException("No network connection")
    is Failure.Server -> ApiException(exception.code(), exception)
    is Failure.Api -> ApiException(null, "$localizedErrorTitle: $localizedErrorMessage")
    is Failure.FeatureFailure -> ApiException(null, "Feature failure $errorCode")
    Failure.Unknown -> ApiException()
}
