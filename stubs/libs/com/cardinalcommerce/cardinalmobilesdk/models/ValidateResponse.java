// Stand-in for the Cardinal Mobile SDK (3-D Secure 2), which no registry serves; written from what Braintree's three-d-secure
// client calls of it. The outcome of a challenge; it travels in an Intent, so it is Serializable.
package com.cardinalcommerce.cardinalmobilesdk.models;

import java.io.Serializable;

public class ValidateResponse implements Serializable {

    private final CardinalActionCode actionCode;
    private final String errorDescription;

    public ValidateResponse(CardinalActionCode actionCode, String errorDescription) {
        this.actionCode = actionCode;
        this.errorDescription = errorDescription;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
