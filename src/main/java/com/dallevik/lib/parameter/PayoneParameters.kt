/*
 * Gives the form keys that request code puts into a ParameterCollection, plus the fixed string
 * values some of those keys accept. Each nested object lists the values for one key.
 */
package com.dallevik.lib.parameter

/** Parameter names and values of the Payone client API. */
object PayoneParameters {
    const val AID = "aid"
    const val MID = "mid"
    const val PORTALID = "portalid"
    const val MODE = "mode"
    const val REQUEST = "request"
    const val RESPONSETYPE = "responsetype"
    const val REFERENCE = "reference"
    const val AMOUNT = "amount"
    const val CURRENCY = "currency"
    const val IBAN = "iban"
    const val BIC = "bic"
    const val LASTNAME = "lastname"
    const val FIRSTNAME = "firstname"
    const val COMPANY = "company"
    const val STREET = "street"
    const val ZIP = "zip"
    const val CITY = "city"
    const val EMAIL = "email"
    const val LANGUAGE = "language"
    const val COUNTRY = "country"
    const val BANKCOUNTRY = "bankcountry"
    const val ENCODING = "encoding"
    const val STORECARDDATA = "storecarddata"
    const val CLEARINGTYPE = "clearingtype"

    /**
     * Values for the MODE key.
     */
    object ModeParameter {
        const val LIVE = "live"
        const val TEST = "test"
    }

    /**
     * Value for the REQUEST key.
     */
    object RequestParameter {
        const val AUTHORIZATION = "authorization"
    }

    /**
     * Value for the RESPONSETYPE key.
     */
    object ResponseTypeParameter {
        const val JSON = "JSON"
    }

    /**
     * Values for the ENCODING key.
     */
    object EncodingParameter {
        const val ISO_8859_1 = "ISO-8859-1"
        const val UTF_8 = "UTF-8"
    }

    /**
     * Values for the STORECARDDATA key.
     */
    object StoreCardDataParameter {
        const val YES = "yes"
        const val NO = "no"
    }

    /**
     * Values for the CLEARINGTYPE key.
     */
    object ClearingTypeParameter {
        /** Direct debit (Elektronisches Lastschriftverfahren). */
        const val DEBIT = "elv"
    }

    /** Values of the response field "status". */
    object ResponseErrorCodes {
        /**
         * IPayoneRequest writes the literal ERROR into status itself when a response has none or
         * an exception is caught, so callers see this value for local failures too.
         */
        const val APPROVED = "APPROVED"
        const val ERROR = "ERROR"
    }
}
