// Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet is not served).
// Written from the app's callers: the total price status values.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN = 1;
    public static final int TOTAL_PRICE_STATUS_ESTIMATED = 2;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
