// Stand-in for the Cardinal Mobile SDK (3-D Secure 2), which no registry serves; written from what Braintree's three-d-secure
// client calls of it. Answers as for a card that needs no challenge: setup completes at once with a session id of
// its own, and a challenge that is continued anyway is validated as a success.
package com.cardinalcommerce.cardinalmobilesdk;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;

import java.util.UUID;

public class Cardinal {

    private static final Cardinal INSTANCE = new Cardinal();

    private Context context;

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.context = context;
    }

    public void init(String jwt, CardinalInitService service) {
        service.onSetupCompleted("stand-in-session-" + UUID.randomUUID());
    }

    public void cca_continue(String transactionId, String payload, CardinalChallengeObserver observer) {
        observer.getReceiver().onValidated(observer.getActivity(), new ValidateResponse(CardinalActionCode.SUCCESS, null), null);
    }

    public void cleanup() {
        context = null;
    }
}
