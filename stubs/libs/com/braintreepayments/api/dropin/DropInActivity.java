// Stand-in for the Braintree v3 drop-in com.braintreepayments.api.dropin.DropInActivity. Written from
// the app's callers. The payment UI and service are not rebuilt: the activity answers at once with an
// error result (EXTRA_ERROR holds the exception), so the caller shows its payment failure path.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DropInActivity extends Activity {

    public static final String EXTRA_ERROR = "com.braintreepayments.api.dropin.EXTRA_ERROR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Exception error = new UnsupportedOperationException(
                "Braintree drop-in payment UI is not available in this build");
        setResult(RESULT_FIRST_USER, new Intent().putExtra(EXTRA_ERROR, error));
        finish();
    }
}
