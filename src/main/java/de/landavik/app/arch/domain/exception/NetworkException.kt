package de.landavik.app.arch.domain.exception

/**
 * The server could not be reached (no connection or a timeout).
 */
class NetworkException(message: String) : Exception(message)
