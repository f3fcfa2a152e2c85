/*
 * Looks up the send screen's views by id in the given root, assigns them to the fragment's fields,
 * and routes the checkout button and upsell image clicks and the frame switch's checked changes to
 * the fragment's handlers. The three views with listeners are also kept in fields here, so
 * unbind() can remove those listeners after nulling every fragment field. Any required id missing
 * from the layout, or a view of the wrong type, makes the constructor throw. Calling unbind() a
 * second time throws.
 */
package de.landavik.app.fragments.framedprints;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

/**
 * Binds the send screen's price and upsell views, the checkout and upsell image clicks and the
 * frame size switch. unbind() reverses all of them.
 */
public class PhotoFrameSendFragment_ViewBinding implements Unbinder {
  private PhotoFrameSendFragment target;

  /**
   * Held only so unbind() can remove the click listener again; this field and the next two hold
   * the views that get listeners.
   */
  private View view7f0a0e4d;

  private View view7f0a0e66;

  private View view7f0a0e6c;

  public PhotoFrameSendFragment_ViewBinding(final PhotoFrameSendFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same instance serves both the typed field cast below
    // and the listener.
    view = Utils.findRequiredView(source, R.id.send_checkout_button, "field 'mSendAndCheckout' and method 'onCheckoutClick'");
    target.mSendAndCheckout = Utils.castView(view, R.id.send_checkout_button, "field 'mSendAndCheckout'", LinearLayout.class);
    view7f0a0e4d = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap does not start checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to the handler; the upsell image handler below takes no
        // arguments.
        target.onCheckoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_frame30_diag, "field 'upsellFrameDiagImg' and method 'onUpsellImageClick'");
    target.upsellFrameDiagImg = Utils.castView(view, R.id.img_frame30_diag, "field 'upsellFrameDiagImg'", ImageView.class);
    view7f0a0e66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpsellImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_frame30, "field 'upsellFrameSwitch' and method 'onUpsellCheckedChange'");
    target.upsellFrameSwitch = Utils.castView(view, R.id.switch_frame30, "field 'upsellFrameSwitch'", Switch.class);
    view7f0a0e6c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onUpsellCheckedChange(p0, p1);
      }
    });
    // The remaining views get fields only, with no listeners.
    target.upsellFrameProgress = Utils.findRequiredViewAsType(source, R.id.progress_frame30, "field 'upsellFrameProgress'", ProgressBar.class);
    target.upsellFramePrice = Utils.findRequiredViewAsType(source, R.id.txt_frame30_price, "field 'upsellFramePrice'", TextView.class);
    target.upsellLayout = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'upsellLayout'", LinearLayout.class);
    target.upsellText = Utils.findRequiredViewAsType(source, R.id.text_options, "field 'upsellText'", TextView.class);
    target.upsellSeparator = Utils.findRequiredViewAsType(source, R.id.seperator3, "field 'upsellSeparator'", ImageView.class);
    target.priceProgress = Utils.findRequiredViewAsType(source, R.id.progress_price, "field 'priceProgress'", ProgressBar.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.title_photoframe, "field 'productTitle'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'unitPrice'", TextView.class);
    target.postagePrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping, "field 'postagePrice'", TextView.class);
    target.couponActive = Utils.findRequiredViewAsType(source, R.id.text_coupon_active, "field 'couponActive'", TextView.class);
    target.endPriceTextView = Utils.findRequiredViewAsType(source, R.id.end_price_textview, "field 'endPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoFrameSendFragment target = this.target;
    // Clears the target first, so a second unbind() fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendAndCheckout = null;
    target.upsellFrameDiagImg = null;
    target.upsellFrameSwitch = null;
    target.upsellFrameProgress = null;
    target.upsellFramePrice = null;
    target.upsellLayout = null;
    target.upsellText = null;
    target.upsellSeparator = null;
    target.priceProgress = null;
    target.txtAmount = null;
    target.productTitle = null;
    target.unitPrice = null;
    target.postagePrice = null;
    target.couponActive = null;
    target.endPriceTextView = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // listener classes.
    view7f0a0e4d.setOnClickListener(null);
    view7f0a0e4d = null;
    view7f0a0e66.setOnClickListener(null);
    view7f0a0e66 = null;
    ((CompoundButton) view7f0a0e6c).setOnCheckedChangeListener(null);
    view7f0a0e6c = null;
  }
}
