package de.landavik.app.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A payment method row of the payment_selectors layout (PaymentSelectorsBinding); the binding only
 * looks it up, so it is a plain container here.
 */
public class GeneralPaymentSelector extends FrameLayout {

    public GeneralPaymentSelector(Context context) {
        super(context);
    }

    public GeneralPaymentSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
