/*
 * Looks up the payment success screen's views under a root view, stores them in the activity's
 * fields, and attaches click listeners that forward taps to the activity's handler methods. The
 * constructor does every lookup at once and fails if a required view is missing or has the wrong
 * type. unbind() undoes this by nulling the activity's fields and detaching each listener. Each
 * clickable view is also kept in a private field, so its listener can still be removed after the
 * activity's fields are cleared. A binding can be unbound only once.
 */
package de.landavik.app.features.order.checkout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import de.landavik.app.R;
import de.landavik.app.widgets.product.UmbraPreviewView;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that this binding has already been
   * cleared.
   */
  private PaymentSuccessActivity target;

  /**
   * This field and the four like it hold the clickable views, so unbind can remove their listeners
   * without going through the activity.
   */
  private View view2131363957;

  private View view2131364023;

  private View view2131362081;

  private View view2131363007;

  private View view2131363008;

  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. The
    // activity's content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'productImage'", ImageView.class);
    target.umbraPreviewView = Utils.findRequiredViewAsType(source, R.id.umbra_preview_view, "field 'umbraPreviewView'", UmbraPreviewView.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBoxLayout, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    target.confettiView = Utils.findRequiredViewAsType(source, R.id.lottie_confetti, "field 'confettiView'", LottieAnimationView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'textSubtitle'", TextView.class);
    target.textConfirmation = Utils.findRequiredViewAsType(source, R.id.txt_confirmation, "field 'textConfirmation'", TextView.class);
    // The lookup and the cast are split so the untyped view can be kept for unbinding as well as
    // stored in the typed field.
    view = Utils.findRequiredView(source, R.id.txt_home, "field 'actionButtonHome' and method 'onActionButtonHomeClick'");
    target.actionButtonHome = Utils.castView(view, R.id.txt_home, "field 'actionButtonHome'", TextView.class);
    view2131363957 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap cannot start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the other handlers take no arguments.
        target.onActionButtonHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send_again, "field 'actionButtonSendAgain' and method 'onActionButtonSendAgainClick'");
    target.actionButtonSendAgain = Utils.castView(view, R.id.txt_send_again, "field 'actionButtonSendAgain'", TextView.class);
    view2131364023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonSendAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'actionButtonShare'");
    target.actionButtonShare = Utils.castView(view, R.id.btn_share, "field 'actionButtonShare'", ConstraintLayout.class);
    view2131362081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonShareClick();
      }
    });
    // The download button gets no listener and no private field, so unbind only nulls the
    // activity's reference to it.
    target.actionButtonDownload = Utils.findRequiredViewAsType(source, R.id.btn_download_card, "field 'actionButtonDownload'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_download_card, "field 'layoutDownloadCard'");
    target.layoutDownloadCard = Utils.castView(view, R.id.layout_download_card, "field 'layoutDownloadCard'", ConstraintLayout.class);
    view2131363007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    // The enabled and disabled download layouts are both clickable, and each one is routed to its
    // own handler.
    view = Utils.findRequiredView(source, R.id.layout_download_card_disabled, "field 'layoutDownloadCardDisabled'");
    target.layoutDownloadCardDisabled = Utils.castView(view, R.id.layout_download_card_disabled, "field 'layoutDownloadCardDisabled'", ConstraintLayout.class);
    view2131363008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisabledDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as spent before the fields are cleared, so the check above rejects any
    // later call.
    this.target = null;

    target.productImage = null;
    target.umbraPreviewView = null;
    target.mFlexBoxLayout = null;
    target.confettiView = null;
    target.textSubtitle = null;
    target.textConfirmation = null;
    target.actionButtonHome = null;
    target.actionButtonSendAgain = null;
    target.actionButtonShare = null;
    target.actionButtonDownload = null;
    target.layoutDownloadCard = null;
    target.layoutDownloadCardDisabled = null;

    // Detaching the listeners drops the views' references to these anonymous classes, which hold
    // the activity.
    view2131363957.setOnClickListener(null);
    view2131363957 = null;
    view2131364023.setOnClickListener(null);
    view2131364023 = null;
    view2131362081.setOnClickListener(null);
    view2131362081 = null;
    view2131363007.setOnClickListener(null);
    view2131363007 = null;
    view2131363008.setOnClickListener(null);
    view2131363008 = null;
  }
}
