package de.landavik.app.features.order.summary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.landavik.app.R;

/**
 * The button that uploads the card and goes on to the checkout: the number of chosen items, the
 * label and the total price. A disabled button is shown dimmed.
 */
public class CheckoutUploadButton extends LinearLayout {

    private final TextView countView;
    private final TextView labelView;
    private final TextView priceView;

    public CheckoutUploadButton(Context context) {
        this(context, null);
    }

    public CheckoutUploadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        countView = new TextView(context);
        labelView = new TextView(context);
        priceView = new TextView(context);
        labelView.setText(R.string.label_go_to_checkout);
        labelView.setGravity(Gravity.CENTER);
        addView(countView);
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(priceView);
    }

    public String getPrice() {
        return priceView.getText().toString();
    }

    /** The total price, already formatted. */
    public void setPrice(String price) {
        priceView.setText(price);
    }

    public String getCount() {
        return countView.getText().toString();
    }

    /** The number of chosen items. */
    public void setCount(String count) {
        countView.setText(count);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
