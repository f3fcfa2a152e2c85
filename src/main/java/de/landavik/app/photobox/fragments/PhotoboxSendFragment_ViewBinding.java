/*
 * Fills the fragment's five TextView and LinearLayout fields by looking up their ids in the
 * inflated view, and routes clicks on the checkout button to onCheckoutClick. Unbind reverses both
 * steps.
 */
package de.landavik.app.photobox.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class PhotoboxSendFragment_ViewBinding implements Unbinder {
  private PhotoboxSendFragment target;

  /**
   * Keeps the button view so that unbind can detach its click listener.
   */
  private View view7f0a06c8;

  public PhotoboxSendFragment_ViewBinding(final PhotoboxSendFragment target, View source) {
    this.target = target;

    View view;
    target.mTxtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'mTxtAmount'", TextView.class);
    target.mTxtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'mTxtUnitPrice'", TextView.class);
    target.mTxtShipping = Utils.findRequiredViewAsType(source, R.id.txt_shipping, "field 'mTxtShipping'", TextView.class);
    target.mTxtEndPrice = Utils.findRequiredViewAsType(source, R.id.end_price_textview, "field 'mTxtEndPrice'", TextView.class);
    target.couponActive = Utils.findRequiredViewAsType(source, R.id.text_coupon_active, "field 'couponActive'", TextView.class);
    // A missing view or a wrong view type fails here, with a message naming the field.
    view = Utils.findRequiredView(source, R.id.send_checkout_button, "field 'mSendAndCheckout' and method 'onCheckoutClick'");
    target.mSendAndCheckout = Utils.castView(view, R.id.send_checkout_button, "field 'mSendAndCheckout'", LinearLayout.class);
    view7f0a06c8 = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // handled, which keeps the checkout from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoboxSendFragment target = this.target;
    // Unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAmount = null;
    target.mTxtUnitPrice = null;
    target.mTxtShipping = null;
    target.mTxtEndPrice = null;
    target.couponActive = null;
    target.mSendAndCheckout = null;

    view7f0a06c8.setOnClickListener(null);
    view7f0a06c8 = null;
  }
}
