/*
 * Exception that carries only a message, passed straight to Exception.
 */
package de.syvalio.core.common.exception

class NetworkException(message: String) : Exception(message)
