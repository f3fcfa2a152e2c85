/*
 * Builds typed references to a pay button layout whose root ConstraintLayout is itself the button.
 * The no-parent inflate produces a detached view, and the three-argument inflate optionally adds
 * it to a parent after inflating. bind then finds seven child views in a fixed order (arrow, three
 * payment images, icon row, spinner, label) and returns a binding only if every one exists.
 * Otherwise it throws with the name of the first absent id.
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

public final class PayButtonGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView txtPay;

  private PayButtonGradientBinding(@NonNull ConstraintLayout rootView,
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
  public static PayButtonGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayButtonGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and the flag then controls whether addView is called.
    View root = inflater.inflate(R.layout.pay_button_gradient, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayButtonGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnPay is the root cast to ConstraintLayout rather than a looked-up child, so btnPay and
      // getRoot refer to the same view. This cast also fails with ClassCastException if the root
      // has another type.
      ConstraintLayout btnPay = (ConstraintLayout) rootView;

      id = R.id.img_arrow;
      // findChildViewById is generic, so its result is cast to ImageView on assignment, and a view
      // of another type under this id would raise ClassCastException instead of reaching the null
      // check.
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
      // The icon row is required as its own view even though the three payment images are looked
      // up separately from the root.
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

      // This is reached only after all seven lookups returned non-null views. The root is passed
      // twice, once as root and once as btnPay.
      return new PayButtonGradientBinding((ConstraintLayout) rootView, btnPay, imgArrow, imgCc,
          imgGpay, imgPp, layoutIcons, lottieSpinner, txtPay);
    }
    // id still holds the id of the lookup that returned null, for example img_gpay when the first
    // two images were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
