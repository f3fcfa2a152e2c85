/*
 * Exception whose message reads "[code] | title | message", showing '-' when statusCode is null.
 */
package de.syvalio.core.common.exception

class ApiException(
    val statusCode: Int? = null,
    val title: String = "Unknown",
    message: String = "An Unknown API exception occurred.",
    override val cause: Throwable? = null,
) : Exception("[${statusCode ?: '-'}] | $title | $message")
