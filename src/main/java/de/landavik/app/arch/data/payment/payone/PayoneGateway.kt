/*
 * Declares the one suspend call that turns SEPA account data and a checkout into a single Payone
 * authorization result.
 */
package de.landavik.app.arch.data.payment.payone

import com.dallevik.lib.requests.PayoneRequestResult
import de.landavik.app.arch.domain.payment.SEPAData
import de.landavik.app.payment.CheckoutBuilder

/** Authorizes SEPA direct debit payments with Payone. */
interface PayoneGateway {
    suspend fun authorizeSEPAPayment(data: SEPAData, checkoutModel: CheckoutBuilder): PayoneRequestResult
}
