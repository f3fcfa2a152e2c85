package de.landavik.app.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import de.landavik.app.activities.ISpinner;
import de.landavik.app.arch.domain.deals.model.DealModel;

/**
 * Pays one checkout ({@link CheckoutBuilder}) with one payment method. Older screens pass an
 * {@link ISpinner} that is shown while the payment runs; newer ones pass a context only.
 * {@link #pay} reports start, success or the error code to the listener on the main thread.
 */
public abstract class PaymentProcessor {

    protected final Context context;
    protected final ISpinner spinner;
    private CheckoutBuilder checkoutDetails;
    private DealModel dealDetails;
    private String deviceData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected PaymentProcessor(Context context) {
        this.context = context;
        this.spinner = null;
    }

    protected PaymentProcessor(ISpinner spinner) {
        this.context = null;
        this.spinner = spinner;
    }

    public CheckoutBuilder getCheckoutDetails() {
        return checkoutDetails;
    }

    public void setCheckoutDetails(CheckoutBuilder checkoutDetails) {
        this.checkoutDetails = checkoutDetails;
    }

    /** The weekly deal the checkout's discount comes from, null when there is none. */
    public void setDealDetails(DealModel dealDetails) {
        this.dealDetails = dealDetails;
    }

    public DealModel getDealDetails() {
        return dealDetails;
    }

    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }

    public String getDeviceData() {
        return deviceData;
    }

    /** A processor without checkout details reports the error "no_checkout" and sends nothing. */
    public void pay(OnPaymentListener listener) {
        if (spinner != null) spinner.showSpinner(null, null);
        listener.onPaymentStart();
        if (checkoutDetails == null) {
            finish(listener, false, "no_checkout");
            return;
        }
        process(checkoutDetails, listener);
    }

    /** Runs the payment; implementations end it with {@link #finish}, from any thread. */
    protected abstract void process(CheckoutBuilder checkout, OnPaymentListener listener);

    protected final void finish(OnPaymentListener listener, boolean success, String errorCode) {
        mainHandler.post(() -> {
            if (spinner != null) spinner.hideSpinner();
            if (success) listener.onPaymentDone();
            else listener.onPaymentError(errorCode);
        });
    }
}
