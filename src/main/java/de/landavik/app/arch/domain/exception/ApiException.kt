package de.landavik.app.arch.domain.exception

/**
 * A request the server answered with an error (HTTP status) or that failed outside I/O.
 */
class ApiException(
    val statusCode: Int? = null,
    message: String = "An unknown API exception occurred.",
    override val cause: Throwable? = null,
) : Exception("[${statusCode ?: '-'}] $message", cause) {

    constructor(statusCode: Int, cause: Throwable) : this(statusCode, cause.message.orEmpty(), cause)

    constructor(message: String, cause: Throwable) : this(null, message, cause)
}
