/*
 * Looks up every required child of the inflated checkout step two layout and holds it in a typed
 * final field, so callers reach views without calling findViewById themselves. Both inflate
 * overloads lead into bind, which searches the root for each id in a fixed order and calls the
 * private constructor only once every lookup has succeeded. Four of the fields are not views but
 * nested bindings, each built from the child view whose id matches it. A binding object is created
 * in a single step and never changes afterwards, so it holds no state beyond the references passed
 * to the constructor. Any required view that is absent makes bind throw before an object exists,
 * so a caller never gets a partly filled binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.RoundedButton;
import de.landavik.app.features.order.checkout.widgets.CheckoutItemView;

public final class ActCheckoutStep2Binding implements ViewBinding {
  /**
   * The exact view handed to bind, after the cast to ConstraintLayout; getRoot returns it, and
   * every public field is a descendant that bind found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarCheckout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * This field and the next three hold bindings for included layouts rather than views; bind finds
   * the included root by id and wraps it with that binding's own bind, so the inner views are
   * reached through these objects.
   */
  @NonNull
  public final CheckoutDropinuiButtonBinding btnPay;

  @NonNull
  public final CheckoutPaydepositButtonBinding btnPayDeposit;

  @NonNull
  public final CheckoutPayButtonNoarrowBinding btnSendForFree;

  @NonNull
  public final ChargeDepositSepaButtonBinding btnSepa;

  @NonNull
  public final RecyclerView checkoutCheckoutItemRecycler;

  /**
   * Promo and shipping rows share the CheckoutItemView type but are told apart only by their
   * separate ids, so swapping the ids in the layout would silently swap these fields.
   */
  @NonNull
  public final CheckoutItemView checkoutCheckoutItemViewPromo;

  @NonNull
  public final CheckoutItemView checkoutCheckoutItemViewShipping;

  @NonNull
  public final ConstraintLayout checkoutContentLayout;

  @NonNull
  public final TextView endPriceTextview;

  @NonNull
  public final Guideline halfGuildeLine;

  @NonNull
  public final LinearLayout layoutPayNotFree;

  @NonNull
  public final ConstraintLayout layoutPromocodeInput;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView mwstLabelTextview;

  @NonNull
  public final TextView priceLabelTextview;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final ProgressBar progressPrice;

  @NonNull
  public final TextInputEditText promocode;

  @NonNull
  public final TextInputLayout promocodeLayout;

  @NonNull
  public final MaterialToolbar tbCheckout;

  @NonNull
  public final TextView txtHintWunschgutschein;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final RoundedButton txtRedeem;

  /**
   * Only bind calls this, after every lookup has returned non-null; it stores the references as
   * given, without checking them again.
   */
  private ActCheckoutStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarCheckout, @NonNull ConstraintLayout bottomLayout,
      @NonNull CheckoutDropinuiButtonBinding btnPay,
      @NonNull CheckoutPaydepositButtonBinding btnPayDeposit,
      @NonNull CheckoutPayButtonNoarrowBinding btnSendForFree,
      @NonNull ChargeDepositSepaButtonBinding btnSepa,
      @NonNull RecyclerView checkoutCheckoutItemRecycler,
      @NonNull CheckoutItemView checkoutCheckoutItemViewPromo,
      @NonNull CheckoutItemView checkoutCheckoutItemViewShipping,
      @NonNull ConstraintLayout checkoutContentLayout, @NonNull TextView endPriceTextview,
      @NonNull Guideline halfGuildeLine, @NonNull LinearLayout layoutPayNotFree,
      @NonNull ConstraintLayout layoutPromocodeInput, @NonNull LottieAnimationView lottieLoading,
      @NonNull TextView mwstLabelTextview, @NonNull TextView priceLabelTextview,
      @NonNull ConstraintLayout priceLayout, @NonNull LinearProgressIndicator progressLoading,
      @NonNull ProgressBar progressPrice, @NonNull TextInputEditText promocode,
      @NonNull TextInputLayout promocodeLayout, @NonNull MaterialToolbar tbCheckout,
      @NonNull TextView txtHintWunschgutschein, @NonNull TextView txtPrivacy,
      @NonNull RoundedButton txtRedeem) {
    this.rootView = rootView;
    this.appBarCheckout = appBarCheckout;
    this.bottomLayout = bottomLayout;
    this.btnPay = btnPay;
    this.btnPayDeposit = btnPayDeposit;
    this.btnSendForFree = btnSendForFree;
    this.btnSepa = btnSepa;
    this.checkoutCheckoutItemRecycler = checkoutCheckoutItemRecycler;
    this.checkoutCheckoutItemViewPromo = checkoutCheckoutItemViewPromo;
    this.checkoutCheckoutItemViewShipping = checkoutCheckoutItemViewShipping;
    this.checkoutContentLayout = checkoutContentLayout;
    this.endPriceTextview = endPriceTextview;
    this.halfGuildeLine = halfGuildeLine;
    this.layoutPayNotFree = layoutPayNotFree;
    this.layoutPromocodeInput = layoutPromocodeInput;
    this.lottieLoading = lottieLoading;
    this.mwstLabelTextview = mwstLabelTextview;
    this.priceLabelTextview = priceLabelTextview;
    this.priceLayout = priceLayout;
    this.progressLoading = progressLoading;
    this.progressPrice = progressPrice;
    this.promocode = promocode;
    this.promocodeLayout = promocodeLayout;
    this.tbCheckout = tbCheckout;
    this.txtHintWunschgutschein = txtHintWunschgutschein;
    this.txtPrivacy = txtPrivacy;
    this.txtRedeem = txtRedeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root itself and not a copy, so its identity stays the same over the whole
    // life of this binding.
    return rootView;
  }

  @NonNull
  public static ActCheckoutStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so layout params from a parent are
    // never applied and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCheckoutStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout root itself;
    // passing the parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.act_checkout_step2, parent, false);
    // When attachToParent is true the parent is dereferenced here, so that case needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure below leaves the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Each id is searched with ViewBindings.findChildViewById, which looks only among the
   * descendants of rootView and not at rootView itself. Every id on the list is required, and the
   * first one that resolves to null ends the search.
   */
  @NonNull
  public static ActCheckoutStep2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, and that order decides which id is reported: if both
      // bottom_layout and txt_privacy were missing, the error would name bottom_layout because it
      // is checked first.
      id = R.id.appBarCheckout;
      AppBarLayout appBarCheckout = ViewBindings.findChildViewById(rootView, id);
      if (appBarCheckout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      View btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      // The nested bind is called right after its view is found, before later ids are checked;
      // nothing here catches an exception from that call, so it leaves this method unchanged.
      CheckoutDropinuiButtonBinding binding_btnPay = CheckoutDropinuiButtonBinding.bind(btnPay);

      id = R.id.btn_pay_deposit;
      View btnPayDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDeposit == null) {
        break missingId;
      }
      CheckoutPaydepositButtonBinding binding_btnPayDeposit = CheckoutPaydepositButtonBinding.bind(btnPayDeposit);

      id = R.id.btn_send_for_free;
      View btnSendForFree = ViewBindings.findChildViewById(rootView, id);
      if (btnSendForFree == null) {
        break missingId;
      }
      CheckoutPayButtonNoarrowBinding binding_btnSendForFree = CheckoutPayButtonNoarrowBinding.bind(btnSendForFree);

      id = R.id.btn_sepa;
      View btnSepa = ViewBindings.findChildViewById(rootView, id);
      if (btnSepa == null) {
        break missingId;
      }
      ChargeDepositSepaButtonBinding binding_btnSepa = ChargeDepositSepaButtonBinding.bind(btnSepa);

      id = R.id.checkoutCheckoutItemRecycler;
      RecyclerView checkoutCheckoutItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCheckoutItemRecycler == null) {
        break missingId;
      }

      id = R.id.checkoutCheckoutItemViewPromo;
      CheckoutItemView checkoutCheckoutItemViewPromo = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCheckoutItemViewPromo == null) {
        break missingId;
      }

      id = R.id.checkoutCheckoutItemViewShipping;
      CheckoutItemView checkoutCheckoutItemViewShipping = ViewBindings.findChildViewById(rootView, id);
      if (checkoutCheckoutItemViewShipping == null) {
        break missingId;
      }

      id = R.id.checkoutContentLayout;
      ConstraintLayout checkoutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContentLayout == null) {
        break missingId;
      }

      id = R.id.end_price_textview;
      TextView endPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (endPriceTextview == null) {
        break missingId;
      }

      id = R.id.halfGuildeLine;
      // A Guideline is itself a view in the hierarchy, so it is looked up and required like the
      // rest even though it draws nothing.
      Guideline halfGuildeLine = ViewBindings.findChildViewById(rootView, id);
      if (halfGuildeLine == null) {
        break missingId;
      }

      id = R.id.layout_pay_not_free;
      LinearLayout layoutPayNotFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayNotFree == null) {
        break missingId;
      }

      id = R.id.layout_promocode_input;
      ConstraintLayout layoutPromocodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromocodeInput == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.mwst_label_textview;
      TextView mwstLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (mwstLabelTextview == null) {
        break missingId;
      }

      id = R.id.price_label_textview;
      TextView priceLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelTextview == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_price;
      ProgressBar progressPrice = ViewBindings.findChildViewById(rootView, id);
      if (progressPrice == null) {
        break missingId;
      }

      id = R.id.promocode;
      TextInputEditText promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.promocode_layout;
      TextInputLayout promocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLayout == null) {
        break missingId;
      }

      id = R.id.tbCheckout;
      MaterialToolbar tbCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tbCheckout == null) {
        break missingId;
      }

      id = R.id.txt_hint_wunschgutschein;
      TextView txtHintWunschgutschein = ViewBindings.findChildViewById(rootView, id);
      if (txtHintWunschgutschein == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      // This is the last lookup; reaching the constructor below means that all of the ids above
      // resolved to views.
      RoundedButton txtRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type would throw
      // ClassCastException here even though all the children were found.
      return new ActCheckoutStep2Binding((ConstraintLayout) rootView, appBarCheckout, bottomLayout,
          binding_btnPay, binding_btnPayDeposit, binding_btnSendForFree, binding_btnSepa,
          checkoutCheckoutItemRecycler, checkoutCheckoutItemViewPromo,
          checkoutCheckoutItemViewShipping, checkoutContentLayout, endPriceTextview,
          halfGuildeLine, layoutPayNotFree, layoutPromocodeInput, lottieLoading, mwstLabelTextview,
          priceLabelTextview, priceLayout, progressLoading, progressPrice, promocode,
          promocodeLayout, tbCheckout, txtHintWunschgutschein, txtPrivacy, txtRedeem);
    }
    // Reached only through a break, with id still holding the value that failed; getResourceName
    // turns it into the full name, so a missing txt_privacy yields a name ending in
    // ":id/txt_privacy".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing layout view as a NullPointerException whose message carries that
    // resource name, rather than as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
