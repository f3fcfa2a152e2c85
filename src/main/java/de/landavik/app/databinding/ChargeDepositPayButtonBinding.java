/*
 * Binds the charge_deposit_pay_button layout: the pay container, four images, an icon row, a
 * Lottie spinner and the pay label. inflate builds the tree and bind fills the fields. The
 * container btnPay is the root itself, taken by cast, while the other seven views are looked up by
 * id in a fixed order. The first one not found ends binding with a NullPointerException naming its
 * resource. Because btnPay and getRoot return the same ConstraintLayout, work done through either
 * field affects the whole layout.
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

public final class ChargeDepositPayButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the root rather than searching for a child.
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
   * An animation view from the Lottie library, bound like the other views; this class only holds
   * the reference.
   */
  @NonNull
  public final LottieAnimationView lottieSpinner;

  @NonNull
  public final TextView txtPay;

  private ChargeDepositPayButtonBinding(@NonNull ConstraintLayout rootView,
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
  public static ChargeDepositPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDepositPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.charge_deposit_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDepositPayButtonBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently being looked up, so a break leaves it naming the first missing
    // one; for example, if img_gpay and txt_pay are both absent, only img_gpay is reported.
    missingId: {
      // Cast rather than looked up, so it needs no null check and never leads to the missing-id
      // path; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup runs.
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

      // Found independently of the four images; the search covers the whole tree below rootView,
      // so the images bind whether or not they sit inside layoutIcons.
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

      // rootView and btnPay are passed the same reference, cast separately each time.
      return new ChargeDepositPayButtonBinding((ConstraintLayout) rootView, btnPay, imgArrow,
          imgCc, imgGpay, imgPp, layoutIcons, lottieSpinner, txtPay);
    }
    // Reached only by a break; the id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
