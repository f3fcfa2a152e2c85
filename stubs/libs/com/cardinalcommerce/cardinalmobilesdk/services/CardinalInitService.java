// Stand-in for the Cardinal Mobile SDK (3-D Secure 2), which no registry serves; written from what Braintree's three-d-secure
// client calls of it.
package com.cardinalcommerce.cardinalmobilesdk.services;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse response, String serverJwt);
}
