/*
 * Gives typed access to the views of the checkout_dropinui_button layout: an arrow, three icon
 * images inside an icon row, and a Lottie spinner. Inflation goes through bind, which finds the
 * six required children in a fixed order and stops at the first one that is absent. Every field is
 * set only in the private constructor, so a returned instance always has all seven views non-null.
 * The root ConstraintLayout also serves as btnPay, so both names refer to the same view.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

/**
 * Binding for the dropin ui button in checkout
 */
public final class CheckoutDropinuiButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind never searches for it because the child lookups skip the root.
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

  @NonNull
  public final LottieAnimationView lottieSpinner;

  private CheckoutDropinuiButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull ImageView imgArrow, @NonNull ImageView imgCc,
      @NonNull ImageView imgGpay, @NonNull ImageView imgPp, @NonNull LinearLayout layoutIcons,
      @NonNull LottieAnimationView lottieSpinner) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgArrow = imgArrow;
    this.imgCc = imgCc;
    this.imgGpay = imgGpay;
    this.imgPp = imgPp;
    this.layoutIcons = layoutIcons;
    this.lottieSpinner = lottieSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDropinuiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDropinuiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; adding the view to the
    // parent is done right after, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_dropinui_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDropinuiButtonBinding bind(@NonNull View rootView) {
    ConstraintLayout btnPay = (ConstraintLayout) rootView;

    int id;
    // The lookup order decides which view is reported: if both img_cc and img_pp are missing, only
    // img_cc is named, since it is checked first and the break skips the rest.
    missingId: {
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

      id = R.id.layout_icons;
      // layout_icons is found through the same descendant search as the images, so it does not
      // matter whether the images sit inside it or beside it.
      LinearLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcons == null) {
        break missingId;
      }

      id = R.id.lottie_spinner;
      LottieAnimationView lottieSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpinner == null) {
        break missingId;
      }

      // The root is cast twice, once for btnPay and once for rootView, and both casts yield the
      // same view.
      return new CheckoutDropinuiButtonBinding((ConstraintLayout) rootView, btnPay, imgArrow, imgCc,
          imgGpay, imgPp, layoutIcons, lottieSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
