// Stand-in for the Braintree v3 com.braintreepayments.api.models.ThreeDSecureRequest. Written from the
// app's callers: amount and requested 3-D Secure version.
package com.braintreepayments.api.models;

public class ThreeDSecureRequest {

    public static final String VERSION_2 = "2";

    private String amount;
    private String versionRequested;

    public ThreeDSecureRequest amount(String amount) {
        this.amount = amount;
        return this;
    }

    public ThreeDSecureRequest versionRequested(String versionRequested) {
        this.versionRequested = versionRequested;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getVersionRequested() {
        return versionRequested;
    }
}
