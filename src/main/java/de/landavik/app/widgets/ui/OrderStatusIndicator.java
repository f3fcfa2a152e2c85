/*
 * A compound LinearLayout that inflates its own layout and shows an order's status as a text label
 * and an icon, or hides itself for drafts. Every constructor ends in init, which inflates the
 * layout into this view and binds the two child fields, so the fields are set before
 * setOrderStatus can be called.
 */
package de.landavik.app.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.landavik.app.R;
import de.landavik.app.model.OrderStatus;
import de.landavik.app.utils.Utils;

public class OrderStatusIndicator extends LinearLayout {

    @BindView(R.id.txt_status)
    TextView orderStatusTxt;

    @BindView(R.id.img_status)
    ImageView orderStatusImage;


    public OrderStatusIndicator(Context context) {
        super(context);
        init();
    }

    public OrderStatusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderStatusIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OrderStatusIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this as root attaches the inflated children directly to this view and returns
        // this view, so the binding looks up the ids among its own children.
        ButterKnife.bind(this, inflate(getContext(), R.layout.order_status_indicator, this));
    }

    /**
     * orderStatus must not be null, since equals is called on it; for example SCHEDULED with
     * timeStamp 0 falls through to the plain status label.
     */
    public void setOrderStatus(OrderStatus orderStatus, long timeStamp) {
        if (!orderStatus.equals(OrderStatus.DRAFT)) {
            setVisibility(View.VISIBLE);
            // Scheduled orders with a known time show the date instead of the status label
            if (timeStamp > 0 && orderStatus.equals(OrderStatus.SCHEDULED)) {
                orderStatusTxt.setText(Utils.unixTimeStampToDate(timeStamp));
            } else {
                orderStatusTxt.setText(getResources().getString(orderStatus.getStringRes()));
            }
            orderStatusImage.setImageResource(orderStatus.getIconRes());
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            setVisibility(View.INVISIBLE);
        }
    }


}
