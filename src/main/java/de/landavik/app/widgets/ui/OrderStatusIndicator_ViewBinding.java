/*
 * Assigns OrderStatusIndicator's text and image fields from views found by id in a source view,
 * and clears them again in unbind; the one-argument constructor searches the indicator itself.
 */
package de.landavik.app.widgets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class OrderStatusIndicator_ViewBinding implements Unbinder {
  private OrderStatusIndicator target;

  public OrderStatusIndicator_ViewBinding(OrderStatusIndicator target) {
    this(target, target);
  }

  public OrderStatusIndicator_ViewBinding(OrderStatusIndicator target, View source) {
    this.target = target;

    // ButterKnife throws here, naming the field, if the id is absent or of another view type.
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'orderStatusTxt'", TextView.class);
    target.orderStatusImage = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'orderStatusImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderStatusIndicator target = this.target;
    // Because target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatusTxt = null;
    target.orderStatusImage = null;
  }
}
