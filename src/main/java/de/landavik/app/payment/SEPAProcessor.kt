package de.landavik.app.payment

import android.content.Context
import com.dallevik.lib.builder.ParameterCollection
import com.dallevik.lib.parameter.PayoneParameters
import com.dallevik.lib.requests.IPayoneRequest
import com.dallevik.lib.utils.RequestListener
import de.landavik.app.utils.SharedPreferencesManager

/**
 * Pays by SEPA direct debit: sends the Payone authorization request built by the SEPA screen
 * ([setParameterCollection]) to the Payone client API under the backend's base URL. Only the
 * status APPROVED counts as paid; otherwise Payone's error code is reported.
 */
class SEPAProcessor(context: Context) : PaymentProcessor(context) {

    private var parameters: ParameterCollection? = null

    fun setParameterCollection(parameters: ParameterCollection) {
        this.parameters = parameters
    }

    override fun process(checkout: CheckoutBuilder, listener: OnPaymentListener) {
        val params = parameters ?: return finish(listener, false, "no_parameters")
        IPayoneRequest(params, SharedPreferencesManager.getBaseUrl().trimEnd('/') + "/payone/")
            .RunASync(object : RequestListener {
                override fun onRequestResult(collection: ParameterCollection) {
                    val approved = collection.getValue("status")?.uppercase() == PayoneParameters.ResponseErrorCodes.APPROVED
                    finish(listener, approved, collection.getValue("errorcode"))
                }
            })
    }
}
