package de.landavik.app.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The deposit row of the payment_selectors layout (PaymentSelectorsBinding); the binding only looks
 * it up, so it is a plain container here.
 */
public class DepositPaymentSelector extends FrameLayout {

    public DepositPaymentSelector(Context context) {
        super(context);
    }

    public DepositPaymentSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
