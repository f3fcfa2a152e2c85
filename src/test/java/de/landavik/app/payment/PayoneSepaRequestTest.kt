/*
 * Sends SEPA direct-debit authorizations to the backend replacement's Payone path and checks how
 * each outcome maps to a PayoneRequestResult: approved for a valid IBAN, an Error carrying
 * Payone's error code for a wrong one, and an Error rather than an exception when the server
 * cannot be reached. All three tests build the same parameter set and differ only in the IBAN and
 * the target URL.
 */
package de.landavik.app.payment

import de.landavik.app.account.BackendRule
import com.dallevik.lib.builder.ParameterCollection
import com.dallevik.lib.parameter.PayoneParameters
import com.dallevik.lib.requests.IPayoneRequest
import com.dallevik.lib.requests.PayoneRequestResult
import com.dallevik.lib.requests.executeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

/** SEPA: a direct debit authorization goes to the Payone client API of the backend replacement. */
class PayoneSepaRequestTest {

    /**
     * Only the IBAN varies between tests. The amount, reference and param entries are fixed, so
     * the backend's answer depends on the IBAN alone.
     */
    private fun sepaAuthorization(iban: String) = ParameterCollection().apply {
        put(PayoneParameters.REQUEST, PayoneParameters.RequestParameter.AUTHORIZATION)
        put(PayoneParameters.RESPONSETYPE, PayoneParameters.ResponseTypeParameter.JSON)
        put(PayoneParameters.CLEARINGTYPE, PayoneParameters.ClearingTypeParameter.DEBIT)
        put(PayoneParameters.IBAN, iban)
        put(PayoneParameters.AMOUNT, "499")
        put(PayoneParameters.REFERENCE, "1234-ABCD")
        put("param", """{"type":"Android-direct"}""")
    }

    @Test
    fun validIbanIsApproved() = runBlocking {
        val result = IPayoneRequest(sepaAuthorization("DE89370400440532013000"), backend.url + "payone/").executeRequest()
        assertEquals(PayoneRequestResult.Approved, result)
    }

    @Test
    fun wrongIbanIsRefusedWithPayoneErrorCode() = runBlocking {
        // This IBAN differs from the approved one only in its last digit, so its check digits no
        // longer match. The backend is expected to refuse it with error code "885".
        val result = IPayoneRequest(sepaAuthorization("DE89370400440532013001"), backend.url + "payone/").executeRequest()
        assertTrue(result is PayoneRequestResult.Error)
        assertEquals("885", (result as PayoneRequestResult.Error).errorCode)
    }

    @Test
    fun unreachableServerIsAnError() = runBlocking {
        // No backend is used here. The test expects the failed connection to come back as an Error
        // value, not as a thrown exception.
        val result = IPayoneRequest(sepaAuthorization("DE89370400440532013000"), "http://127.0.0.1:1/payone/").executeRequest()
        assertTrue(result is PayoneRequestResult.Error)
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
