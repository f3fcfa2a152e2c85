package de.landavik.app.payment;

/**
 * Told by a {@link PaymentProcessor} how a payment goes. Callbacks arrive on the main thread;
 * errorCode is the backend's (or Payone's) error code, null when there is none.
 */
public interface OnPaymentListener {
    void onPaymentStart();

    void onPaymentDone();

    void onPaymentError(String errorCode);
}
