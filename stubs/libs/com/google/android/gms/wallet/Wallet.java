// Stand-in for com.google.android.gms.wallet.Wallet (play-services-wallet is not served). Written from
// braintree google-pay's use of it: hands out the stand-in PaymentsClient for an environment.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class Wallet {

    private Wallet() {
    }

    /**
     * Each call gives a new client that holds only the environment; the Play services client
     * connects to the Wallet service on the device.
     */
    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Activity activity, @NonNull WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Context context, @NonNull WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {

        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder() {
            }

            @NonNull
            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
