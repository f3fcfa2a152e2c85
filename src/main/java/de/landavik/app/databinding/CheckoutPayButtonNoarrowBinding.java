/*
 * Gives typed access to the checkout_pay_button_noarrow layout: a text label and a Lottie spinner
 * on a ConstraintLayout root. Inflation sends the root to bind, which requires
 * lottie_spinner_include and then txt_button. If either is absent, bind throws and names the
 * missing view. The root is exposed twice, as rootView through getRoot and as btnPay, and both are
 * the same object.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

/**
 * Binding class for pay button without arrow
 */
public final class CheckoutPayButtonNoarrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view; it is not searched for because bind only looks among descendants.
   */
  @NonNull
  public final ConstraintLayout btnPay;

  /**
   * Has to be a LottieAnimationView in the layout; if the view under that id has another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieSpinnerInclude;

  @NonNull
  public final TextView txtButton;

  private CheckoutPayButtonNoarrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull LottieAnimationView lottieSpinnerInclude,
      @NonNull TextView txtButton) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.lottieSpinnerInclude = lottieSpinnerInclude;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPayButtonNoarrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPayButtonNoarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_pay_button_noarrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPayButtonNoarrowBinding bind(@NonNull View rootView) {
    ConstraintLayout btnPay = (ConstraintLayout) rootView;

    int id;
    // The spinner is checked first, so if both children are missing the message names
    // lottie_spinner_include.
    missingId: {
      id = R.id.lottie_spinner_include;
      LottieAnimationView lottieSpinnerInclude = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpinnerInclude == null) {
        break missingId;
      }

      id = R.id.txt_button;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      return new CheckoutPayButtonNoarrowBinding((ConstraintLayout) rootView, btnPay,
          lottieSpinnerInclude, txtButton);
    }
    // getResourceName turns the stored id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
