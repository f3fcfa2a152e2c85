/*
 * Wraps the listener callback of RunASync in a suspend call: the response's upper-cased status
 * field decides between Approved and an Error built from the response's error code and customer
 * message.
 */
package com.dallevik.lib.requests

import com.dallevik.lib.builder.ParameterCollection
import com.dallevik.lib.parameter.PayoneParameters
import com.dallevik.lib.utils.RequestListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Führt den Request asynchron aus und liefert das Ergebnis anhand des "status" Feldes der Antwort.
 */
suspend fun IPayoneRequest.executeRequest(): PayoneRequestResult {
    return suspendCancellableCoroutine { continuation ->
        this.RunASync(object : RequestListener {
            override fun onRequestResult(collection: ParameterCollection) {
                // The status is upper-cased before it is matched against the response code
                // constants; a response with no status field makes !! throw a
                // NullPointerException.
                val result = when(collection.getValue("status")!!.uppercase()) {
                    PayoneParameters.ResponseErrorCodes.ERROR -> {
                        // Missing message or code fields become empty strings, since Error takes
                        // only non-null values.
                        val customerMessage = collection.getValue("customermessage") ?: ""
                        val errorCode = collection.getValue("errorcode") ?: ""

                        PayoneRequestResult.Error(errorCode, customerMessage)
                    }

                    PayoneParameters.ResponseErrorCodes.APPROVED -> {
                        PayoneRequestResult.Approved
                    }

                    else -> PayoneRequestResult.Error("Unknown", "Unknown Error / Allgemeiner Fehler")
                }

                // Resumes the suspended caller with the chosen result; any status other than the
                // two constants gives the generic Unknown error.
                continuation.resume(result)
            }

        })
    }
}
