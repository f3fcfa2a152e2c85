/*
 * Shows a whole-number amount with a minus and a plus image that step it by one within a minimum
 * and maximum. Construction inflates the amount_picker layout into this LinearLayout, reads the
 * text size and range from XML attributes, and starts the count at the minimum. Each click clamps
 * the count, writes it to the text field and then notifies the registered listener, so the field's
 * text and currentAmount stay in step.
 */
package de.landavik.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.landavik.app.R;
import de.landavik.app.utils.Converter;

public class AmountPicker extends LinearLayout {
    private int minAmount;
    private int maxAmount;
    /**
     * Count shown in txt_amount; the step methods keep it within minAmount..maxAmount.
     */
    private int currentAmount;
    private float textSize;

    private OnAmountChangedListener mListener;

    private EditText txt_amount;

    private ImageView img_minus, img_plus;

    public AmountPicker(Context context) {
        this(context, null);
    }

    public AmountPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AmountPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AmountPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        // Children must be inflated before the findViewById calls below, and setScaledTextSize
        // needs them to exist.
        inflate(getContext(), R.layout.amount_picker, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AmountPicker);
        try {
            // Attributes are read by styleable index; text size falls back to 14dp in pixels and
            // the range falls back to 1..99.
            textSize = array.getDimensionPixelSize(0, Converter.convertDpToPx(14));
            minAmount = array.getInteger(2, 1);
            maxAmount = array.getInteger(1, 99);
        } finally {
            array.recycle();
        }

        txt_amount = (EditText) findViewById(R.id.txt_amount);
        img_minus = (ImageView) findViewById(R.id.img_minus);
        img_plus = (ImageView) findViewById(R.id.img_plus);

        currentAmount = minAmount;
        txt_amount.setText(String.valueOf(currentAmount));

        setScaledTextSize(textSize);

        // With no key listener the field cannot be typed into, so the buttons are the only way to
        // change it.
        txt_amount.setKeyListener(null);

        img_minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decrement();
            }
        });
        img_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                increment();
            }
        });
    }

    private void decrement() {
        // Steps first, then clamps: at a minimum of 1 a press gives 0, then back to 1, and the
        // listener is still called with 1.
        currentAmount--;
        if (currentAmount < minAmount) currentAmount = minAmount;
        txt_amount.setText(String.valueOf(currentAmount));
        if (mListener != null) mListener.onAmountChanged(currentAmount);
    }

    private void increment() {
        currentAmount++;
        if (currentAmount > maxAmount) currentAmount = maxAmount;
        txt_amount.setText(String.valueOf(currentAmount));
        if (mListener != null) mListener.onAmountChanged(currentAmount);
    }

    public int getAmount() {
        // Parses the displayed text rather than returning currentAmount; both hold the same value
        // after every update in this class.
        return Integer.valueOf(txt_amount.getText().toString());
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
        // Changing the minimum also restarts the count at it, but the listener is not called.
        currentAmount = minAmount;
        txt_amount.setText(String.valueOf(currentAmount));
    }

    public void setOnAmountChangedListener(OnAmountChangedListener l) {
        mListener = l;
    }

    public void setScaledTextSize(float textSize) {
        this.txt_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The cast happens before the multiply, so a size of 42.7px gives a field 126px wide.
        this.txt_amount.setWidth((int) textSize * 3);
        // Both buttons become squares whose side is the text size plus the _8sdp dimension.
        this.img_minus.getLayoutParams().width = (int) textSize + (int) getResources().getDimensionPixelSize(R.dimen._8sdp);
        this.img_minus.getLayoutParams().height = (int) textSize + (int) getResources().getDimensionPixelSize(R.dimen._8sdp);
        this.img_plus.getLayoutParams().width = (int) textSize + (int) getResources().getDimensionPixelSize(R.dimen._8sdp);
        this.img_plus.getLayoutParams().height = (int) textSize + (int) getResources().getDimensionPixelSize(R.dimen._8sdp);
        this.invalidate();
    }

    public interface OnAmountChangedListener {
        void onAmountChanged(int newAmount);
    }
}
