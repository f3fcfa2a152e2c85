/*
 * Builds one Payone SEPA debit authorization from the checkout and the account holder's data, then
 * sends it. authorizeSEPAPayment works in a fixed order. It first derives the amount in cents and
 * the custom JSON that describes the purchase. It then fills a ParameterCollection with the fixed
 * request settings, the account data, the amount, the reference and a single line item. Last, it
 * runs an IPayoneRequest against the backend's payone path. One amount string feeds both AMOUNT
 * and the line-item price, so the two always match.
 */
package de.landavik.app.arch.data.payment.payone

import android.content.Context
import com.dallevik.lib.builder.ParameterCollection
import com.dallevik.lib.parameter.PayoneParameters
import com.dallevik.lib.requests.IPayoneRequest
import com.dallevik.lib.requests.PayoneRequestResult
import com.dallevik.lib.requests.executeRequest
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.arch.domain.payment.SEPAData
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.model.AuthFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

/**
 * Sends a SEPA authorization to the Payone client API, with the same parameters as the SEPA
 * screen: the amount in cents, a unique reference "<jobid>-XXXX" and the custom "param" JSON
 * telling the backend whether it pays a job (Android-direct) or tops up the balance
 * (Android-credit). The client API is reached under the backend's base URL ("payone/").
 */
class PayoneGatewayImpl(private val context: Context) : PayoneGateway {

    override suspend fun authorizeSEPAPayment(data: SEPAData, checkoutModel: CheckoutBuilder): PayoneRequestResult {
        // The price string is multiplied by 100, and toBigInteger cuts off the remaining fraction:
        // "12.99" gives "1299" and "12.345" gives "1234". A non-numeric price makes the BigDecimal
        // constructor throw NumberFormatException.
        val amount = BigDecimal(checkoutModel.getPrice(String::class.java)).multiply(BigDecimal(100)).toBigInteger().toString()
        val isDeposit = checkoutModel.product == PaymentHelper.Product.ChargeDeposit
        // The uid is taken only while the current user state is logged in; otherwise it is null
        // and is left out of the JSON.
        val uid = AuthFactory.getInstance().getUserStateFlow().value?.takeIf { it.isLoggedIn }?.uid

        val custom = JSONObject()
        custom.put("type", if (isDeposit) "Android-credit" else "Android-direct")
        custom.put("pc", checkoutModel.productCode)
        custom.put("lang", Locale.getDefault().language)
        custom.put("v", "11")
        if (!uid.isNullOrEmpty()) custom.put("uid", uid)
        if (!checkoutModel.coupon.isNullOrEmpty()) custom.put("coupon", checkoutModel.coupon)
        if (checkoutModel.storeID != null) custom.put("sid", checkoutModel.storeID)
        if (checkoutModel.dealModel != null) custom.put("wd", "1")
        if (checkoutModel.userDealType == "badge_discount") custom.put("bd", "1")

        val params = ParameterCollection()
        params.put(PayoneParameters.MODE, PayoneParameters.ModeParameter.LIVE)
        params.put(PayoneParameters.REQUEST, PayoneParameters.RequestParameter.AUTHORIZATION)
        params.put(PayoneParameters.RESPONSETYPE, PayoneParameters.ResponseTypeParameter.JSON)
        params.put(PayoneParameters.CLEARINGTYPE, PayoneParameters.ClearingTypeParameter.DEBIT)
        params.put(PayoneParameters.ENCODING, PayoneParameters.EncodingParameter.UTF_8)
        // The IBAN is sent without spaces and in upper case, so "de12 3456" becomes "DE123456".
        params.put(PayoneParameters.IBAN, data.iban.replace(" ", "").uppercase())
        params.put(PayoneParameters.BIC, data.bankIdentificationCode.uppercase())
        params.put(PayoneParameters.FIRSTNAME, data.firstName)
        params.put(PayoneParameters.LASTNAME, data.lastName)
        params.put(PayoneParameters.COMPANY, data.accountHolderCompany)
        params.put(PayoneParameters.STREET, data.accountHolderstreet)
        params.put(PayoneParameters.ZIP, data.accountHolderZipCode)
        params.put(PayoneParameters.CITY, data.accountHolderCity)
        params.put(PayoneParameters.EMAIL, data.enrolledEmailAtSepa)
        params.put(PayoneParameters.LANGUAGE, Locale.getDefault().language)
        params.put(PayoneParameters.CURRENCY, CurrencyUtils.getCurrencyISO())
        params.put(PayoneParameters.COUNTRY, "DE")
        // The bank country is the first two characters of the normalized IBAN, for example "DE"
        // from "DE123456".
        params.put(PayoneParameters.BANKCOUNTRY, data.iban.replace(" ", "").uppercase().take(2))
        params.put(PayoneParameters.AMOUNT, amount)
        // The reference is the job id, a dash and four random capital letters, for example
        // "4711-QKZB". That gives 26^4 = 456,976 possible suffixes per job.
        params.put(PayoneParameters.REFERENCE, checkoutModel.jobID + "-" + randomSuffix())
        params.put("param", custom.toString())
        params.put("platform", "Android")
        // Exactly one line item is sent, with index [1]. Its id is the job id and its price is the
        // same cents value as the total.
        params.put("no[1]", "1")
        params.put("va[1]", "19")
        params.put("id[1]", checkoutModel.jobID)
        params.put("pr[1]", amount)
        // The description is the localized order string followed by " PC", the job id and "PO".
        params.put("de[1]", context.getString(R.string.mpc_order) + " PC" + checkoutModel.jobID + "PO")

        // Trailing slashes are trimmed from the base URL before "/payone/" is added, so a base
        // ending in one or more slashes still gets exactly one slash before payone/.
        return IPayoneRequest(params, SharedPreferencesManager.getBaseUrl().trimEnd('/') + "/payone/").executeRequest()
    }

    /**
     * Each of the four letters is drawn independently from A to Z.
     */
    private fun randomSuffix(): String = (1..4).map { ('A'..'Z').random() }.joinToString("")
}
