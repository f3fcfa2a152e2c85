/*
 * Wires the payment-success screen's views into the activity's fields and hooks three text buttons
 * to its click handlers through a debouncing listener. Construction looks up every view and fails
 * if one is missing or has the wrong type. Unbind must later be called exactly once to null the
 * fields and detach the listeners.
 */
package de.landavik.app.activities.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import de.landavik.app.R;
import de.landavik.app.widgets.QRPlacementImageView;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View view7f0a07fd;

  private View view7f0a0852;

  private View view7f0a0857;

  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field description, if the id is absent or the view has
    // another type.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'productImage'", QRPlacementImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBoxLayout, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    target.confettiView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'confettiView'", LottieAnimationView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'textSubtitle'", TextView.class);
    target.textConfirmation = Utils.findRequiredViewAsType(source, R.id.txt_confirmation, "field 'textConfirmation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_home, "field 'actionButtonHome' and method 'onActionButtonHomeClick'");
    target.actionButtonHome = Utils.castView(view, R.id.txt_home, "field 'actionButtonHome'", TextView.class);
    view7f0a07fd = view;
    // Clicks reach doClick on the debouncing base, which drops rapid repeat clicks, and then go
    // straight to the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send_again, "field 'actionButtonSendAgain' and method 'onActionButtonSendAgainClick'");
    target.actionButtonSendAgain = Utils.castView(view, R.id.txt_send_again, "field 'actionButtonSendAgain'", TextView.class);
    view7f0a0852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonSendAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'actionButtonShare'");
    target.actionButtonShare = Utils.castView(view, R.id.txt_share, "field 'actionButtonShare'", TextView.class);
    view7f0a0857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind fails instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.mRecycler = null;
    target.mFlexBoxLayout = null;
    target.confettiView = null;
    target.textSubtitle = null;
    target.textConfirmation = null;
    target.actionButtonHome = null;
    target.actionButtonSendAgain = null;
    target.actionButtonShare = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    view7f0a07fd.setOnClickListener(null);
    view7f0a07fd = null;
    view7f0a0852.setOnClickListener(null);
    view7f0a0852 = null;
    view7f0a0857.setOnClickListener(null);
    view7f0a0857 = null;
  }
}
