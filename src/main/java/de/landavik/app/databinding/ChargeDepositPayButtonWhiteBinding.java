/*
 * Binds charge_deposit_pay_button_white using the same ids and field types as
 * ChargeDepositPayButtonBinding; only the layout resource it inflates differs. bind casts the root
 * into btnPay and then looks up seven descendants in a fixed order. A missing view stops binding
 * with a NullPointerException that names its resource. Both pay-button layouts thus expose
 * identical fields, and a caller only has to choose which class to inflate.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

public final class ChargeDepositPayButtonWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout itself, so btnPay and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCc;

  @NonNull
  public final ImageView imgGpay;

  @NonNull
  public final ImageView imgPp;

  @NonNull
  public final LinearLayout layoutIcons;

  /**
   * A Lottie animation view; this binding stores the reference and never changes its state.
   */
  @NonNull
  public final LottieAnimationView lottieSpinner;

  @NonNull
  public final TextView txtPay;

  private ChargeDepositPayButtonWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull ImageView imgArrow, @NonNull ImageView imgCc,
      @NonNull ImageView imgGpay, @NonNull ImageView imgPp, @NonNull LinearLayout layoutIcons,
      @NonNull LottieAnimationView lottieSpinner, @NonNull TextView txtPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgArrow = imgArrow;
    this.imgCc = imgCc;
    this.imgGpay = imgGpay;
    this.imgPp = imgPp;
    this.layoutIcons = layoutIcons;
    this.lottieSpinner = lottieSpinner;
    this.txtPay = txtPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeDepositPayButtonWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDepositPayButtonWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.charge_deposit_pay_button_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDepositPayButtonWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so after a break id identifies the earliest missing view
    // in the order written.
    missingId: {
      // No lookup is needed because the button container is the layout root; a root of another
      // type throws ClassCastException before any child is searched.
      ConstraintLayout btnPay = (ConstraintLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_cc;
      ImageView imgCc = ViewBindings.findChildViewById(rootView, id);
      if (imgCc == null) {
        break missingId;
      }

      id = R.id.img_gpay;
      ImageView imgGpay = ViewBindings.findChildViewById(rootView, id);
      if (imgGpay == null) {
        break missingId;
      }

      id = R.id.img_pp;
      ImageView imgPp = ViewBindings.findChildViewById(rootView, id);
      if (imgPp == null) {
        break missingId;
      }

      // The icon row is looked up by id like the images; the search covers the whole tree below
      // rootView, so nesting does not matter.
      id = R.id.layout_icons;
      LinearLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcons == null) {
        break missingId;
      }

      id = R.id.lottie_spinner;
      LottieAnimationView lottieSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpinner == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      // All seven lookups have succeeded here, and btnPay and rootView are the same object.
      return new ChargeDepositPayButtonWhiteBinding((ConstraintLayout) rootView, btnPay, imgArrow,
          imgCc, imgGpay, imgPp, layoutIcons, lottieSpinner, txtPay);
    }
    // Turns the failing id into its resource name so the exception message identifies which view
    // the white layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
