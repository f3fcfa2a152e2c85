/*
 * Gives typed access to the views of the frag_upsell_upload_ab layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves fourteen child views by id and hands them, with the root, to the private
 * constructor. bind either returns a binding with every field set or throws, and since the
 * constructor is called only from there, no field of a returned instance is null. Instances hold
 * only these final references, and getRoot returns the root that was inflated or passed to bind.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.landavik.app.R;
import de.landavik.app.features.order.summary.widgets.CheckoutUploadButton;
import de.landavik.app.widgets.ui.GradientTextView;

public final class FragUpsellUploadAbBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to ConstraintLayout, and reached
   * from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final CheckoutUploadButton checkoutUploadButton;

  /**
   * A ConstraintLayout Group points to other views by id rather than containing them, but bind
   * still requires it like every other field.
   */
  @NonNull
  public final Group groupWhiteScreen;

  @NonNull
  public final ImageView icDeleteDate;

  @NonNull
  public final ImageView icInfoSchedule;

  @NonNull
  public final ImageView icLkw;

  @NonNull
  public final ConstraintLayout layoutLkwShipping;

  @NonNull
  public final ConstraintLayout layoutShippingPrice;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LottieAnimationView lottieLoadingWhiteScreen;

  @NonNull
  public final RecyclerView recyclerviewOptionsAddons;

  @NonNull
  public final GradientTextView txtDate;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtShippingPrice;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it arrives; the constructor does no checks of its own.
   */
  private FragUpsellUploadAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull CheckoutUploadButton checkoutUploadButton,
      @NonNull Group groupWhiteScreen, @NonNull ImageView icDeleteDate,
      @NonNull ImageView icInfoSchedule, @NonNull ImageView icLkw,
      @NonNull ConstraintLayout layoutLkwShipping, @NonNull ConstraintLayout layoutShippingPrice,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull LottieAnimationView lottieLoadingWhiteScreen,
      @NonNull RecyclerView recyclerviewOptionsAddons, @NonNull GradientTextView txtDate,
      @NonNull TextView txtShipping, @NonNull TextView txtShippingPrice) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.checkoutUploadButton = checkoutUploadButton;
    this.groupWhiteScreen = groupWhiteScreen;
    this.icDeleteDate = icDeleteDate;
    this.icInfoSchedule = icInfoSchedule;
    this.icLkw = icLkw;
    this.layoutLkwShipping = layoutLkwShipping;
    this.layoutShippingPrice = layoutShippingPrice;
    this.linearProgressIndicator = linearProgressIndicator;
    this.lottieLoadingWhiteScreen = lottieLoadingWhiteScreen;
    this.recyclerviewOptionsAddons = recyclerviewOptionsAddons;
    this.txtDate = txtDate;
    this.txtShipping = txtShipping;
    this.txtShippingPrice = txtShippingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUpsellUploadAbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, gets no layout params from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUpsellUploadAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching is left to the explicit addView below; a non-null parent is required whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.frag_upsell_upload_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragUpsellUploadAbBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labeled block breaks out at the first null,
    // leaving id set to the missing view, and the code after the block turns that id into the
    // exception.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break reports the right view; lookups run
      // in this fixed order and stop at the first miss, so only one id is reported even when
      // several views are absent.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.checkout_upload_button;
      CheckoutUploadButton checkoutUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutUploadButton == null) {
        break missingId;
      }

      id = R.id.group_white_screen;
      Group groupWhiteScreen = ViewBindings.findChildViewById(rootView, id);
      if (groupWhiteScreen == null) {
        break missingId;
      }

      id = R.id.ic_delete_date;
      ImageView icDeleteDate = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteDate == null) {
        break missingId;
      }

      id = R.id.ic_info_schedule;
      ImageView icInfoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (icInfoSchedule == null) {
        break missingId;
      }

      id = R.id.ic_lkw;
      ImageView icLkw = ViewBindings.findChildViewById(rootView, id);
      if (icLkw == null) {
        break missingId;
      }

      id = R.id.layout_lkw_shipping;
      ConstraintLayout layoutLkwShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutLkwShipping == null) {
        break missingId;
      }

      id = R.id.layout_shipping_price;
      ConstraintLayout layoutShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPrice == null) {
        break missingId;
      }

      id = R.id.linear_progress_indicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.lottie_loading_white_screen;
      LottieAnimationView lottieLoadingWhiteScreen = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingWhiteScreen == null) {
        break missingId;
      }

      // This id is camel-cased where its neighbours use underscores, so the layout must declare it
      // exactly as recyclerviewOptionsAddons.
      id = R.id.recyclerviewOptionsAddons;
      RecyclerView recyclerviewOptionsAddons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOptionsAddons == null) {
        break missingId;
      }

      id = R.id.txt_date;
      GradientTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_shipping_price;
      TextView txtShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires the root itself to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragUpsellUploadAbBinding((ConstraintLayout) rootView, barrierBottom,
          checkoutUploadButton, groupWhiteScreen, icDeleteDate, icInfoSchedule, icLkw,
          layoutLkwShipping, layoutShippingPrice, linearProgressIndicator,
          lottieLoadingWhiteScreen, recyclerviewOptionsAddons, txtDate, txtShipping,
          txtShippingPrice);
    }
    // Example: if barrier_bottom is found but checkout_upload_button is not, id still holds
    // R.id.checkout_upload_button, getResourceName returns a name of the form
    // <package>:id/checkout_upload_button, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives this exception and no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
