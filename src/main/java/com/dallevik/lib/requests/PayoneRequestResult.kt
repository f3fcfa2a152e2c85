package com.dallevik.lib.requests

/**
 * Wird zum Ergebnis eines Requests benutzt und übertragen
 * Sealed Class wird benutzt um die Koroutine Funktion type-safe zu nutzen
 */
sealed interface PayoneRequestResult {
    /**
     * Transktion Genehmigung
     */
    data object Approved : PayoneRequestResult

    /**
     * Fehlermeldung von der Payone API
     */
    data class Error(val errorCode: String, val errorMessage: String) : PayoneRequestResult
}
