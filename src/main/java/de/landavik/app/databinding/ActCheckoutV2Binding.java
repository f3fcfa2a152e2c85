/*
 * Wraps the views of the checkout screen layout in one object so callers reach each one through a
 * typed final field instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every required child by id, wraps the four included button
 * layouts in their own binding classes, and passes everything to the private constructor. If any
 * looked-up id is absent, bind stops at that view and throws a NullPointerException naming it, so
 * a returned binding has every field set. Fields are assigned once and never reassigned.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Instances come only from bind, since the constructor is private, so callers never see a partly
 * filled binding.
 */
public final class ActCheckoutV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot and typed as the layout's top-level
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarCheckout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Not a view but the binding of an included layout, so its inner views are reached through
   * btnPay's own fields and its root through btnPay.getRoot().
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
  public final TextView endPriceTextview;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references, so one call shows or hides a set of views.
   */
  @NonNull
  public final Group groupExtraProduct;

  @NonNull
  public final Group groupExtraProduct2;

  @NonNull
  public final Group groupExtraProduct3;

  @NonNull
  public final ImageView imgPromocodeCancel;

  @NonNull
  public final LinearLayout layoutPayNotFree;

  @NonNull
  public final ConstraintLayout layoutPromocode;

  @NonNull
  public final ConstraintLayout layoutPromocodeInput;

  @NonNull
  public final TextView mwstLabelTextview;

  @NonNull
  public final TextView priceLabelTextview;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ProgressBar progressPrice;

  @NonNull
  public final TextInputEditText promocode;

  @NonNull
  public final TextInputLayout promocodeLayout;

  @NonNull
  public final View seperator;

  @NonNull
  public final MaterialToolbar tbCheckout;

  @NonNull
  public final TextView txtExtraProduct;

  @NonNull
  public final TextView txtExtraProduct2;

  @NonNull
  public final TextView txtExtraProduct2Price;

  @NonNull
  public final TextView txtExtraProduct3;

  @NonNull
  public final TextView txtExtraProduct3Price;

  @NonNull
  public final TextView txtExtraProductPrice;

  @NonNull
  public final TextView txtHintWunschgutschein;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtPromocode;

  @NonNull
  public final TextView txtPromocodePercent;

  @NonNull
  public final TextView txtRedeem;

  /**
   * Typed as the app's own GradientTextView, so that widget's methods are available without a
   * cast.
   */
  @NonNull
  public final GradientTextView txtShipping;

  @NonNull
  public final GradientTextView txtShippingPrice;

  /**
   * Only stores the arguments; all lookups and null checks happen in bind before this runs, which
   * is why every parameter can be declared non-null.
   */
  private ActCheckoutV2Binding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarCheckout,
      @NonNull ConstraintLayout bottomLayout, @NonNull CheckoutDropinuiButtonBinding btnPay,
      @NonNull CheckoutPaydepositButtonBinding btnPayDeposit,
      @NonNull CheckoutPayButtonNoarrowBinding btnSendForFree,
      @NonNull ChargeDepositSepaButtonBinding btnSepa, @NonNull TextView endPriceTextview,
      @NonNull Group groupExtraProduct, @NonNull Group groupExtraProduct2,
      @NonNull Group groupExtraProduct3, @NonNull ImageView imgPromocodeCancel,
      @NonNull LinearLayout layoutPayNotFree, @NonNull ConstraintLayout layoutPromocode,
      @NonNull ConstraintLayout layoutPromocodeInput, @NonNull TextView mwstLabelTextview,
      @NonNull TextView priceLabelTextview, @NonNull ConstraintLayout priceLayout,
      @NonNull ProgressBar progressPrice, @NonNull TextInputEditText promocode,
      @NonNull TextInputLayout promocodeLayout, @NonNull View seperator,
      @NonNull MaterialToolbar tbCheckout, @NonNull TextView txtExtraProduct,
      @NonNull TextView txtExtraProduct2, @NonNull TextView txtExtraProduct2Price,
      @NonNull TextView txtExtraProduct3, @NonNull TextView txtExtraProduct3Price,
      @NonNull TextView txtExtraProductPrice, @NonNull TextView txtHintWunschgutschein,
      @NonNull TextView txtPrivacy, @NonNull TextView txtProduct, @NonNull TextView txtProductPrice,
      @NonNull TextView txtPromocode, @NonNull TextView txtPromocodePercent,
      @NonNull TextView txtRedeem, @NonNull GradientTextView txtShipping,
      @NonNull GradientTextView txtShippingPrice) {
    this.rootView = rootView;
    this.appBarCheckout = appBarCheckout;
    this.bottomLayout = bottomLayout;
    this.btnPay = btnPay;
    this.btnPayDeposit = btnPayDeposit;
    this.btnSendForFree = btnSendForFree;
    this.btnSepa = btnSepa;
    this.endPriceTextview = endPriceTextview;
    this.groupExtraProduct = groupExtraProduct;
    this.groupExtraProduct2 = groupExtraProduct2;
    this.groupExtraProduct3 = groupExtraProduct3;
    this.imgPromocodeCancel = imgPromocodeCancel;
    this.layoutPayNotFree = layoutPayNotFree;
    this.layoutPromocode = layoutPromocode;
    this.layoutPromocodeInput = layoutPromocodeInput;
    this.mwstLabelTextview = mwstLabelTextview;
    this.priceLabelTextview = priceLabelTextview;
    this.priceLayout = priceLayout;
    this.progressPrice = progressPrice;
    this.promocode = promocode;
    this.promocodeLayout = promocodeLayout;
    this.seperator = seperator;
    this.tbCheckout = tbCheckout;
    this.txtExtraProduct = txtExtraProduct;
    this.txtExtraProduct2 = txtExtraProduct2;
    this.txtExtraProduct2Price = txtExtraProduct2Price;
    this.txtExtraProduct3 = txtExtraProduct3;
    this.txtExtraProduct3Price = txtExtraProduct3Price;
    this.txtExtraProductPrice = txtExtraProductPrice;
    this.txtHintWunschgutschein = txtHintWunschgutschein;
    this.txtPrivacy = txtPrivacy;
    this.txtProduct = txtProduct;
    this.txtProductPrice = txtProductPrice;
    this.txtPromocode = txtPromocode;
    this.txtPromocodePercent = txtPromocodePercent;
    this.txtRedeem = txtRedeem;
    this.txtShipping = txtShipping;
    this.txtShippingPrice = txtShippingPrice;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, the layout's top-level view, for use
   * with setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActCheckoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActCheckoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params suited to the
    // parent without attaching the view, so the root is added only by the explicit addView below,
    // and only when asked.
    View root = inflater.inflate(R.layout.act_checkout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, such as one set through
   * setContentView. The root must be a LinearLayout with a child for every id checked below, or a
   * ClassCastException or NullPointerException follows.
   */
  @NonNull
  public static ActCheckoutV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed lookup jump past the constructor call to the error code below,
    // with id still holding the id that was not found. For example, if tbCheckout is absent, all
    // earlier lookups succeed, id is left at R.id.tbCheckout, and the message names that resource.
    missingId: {
      // Each id is stored before its lookup so the error path can report it; the order of lookups
      // decides which view is reported when several are absent.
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
      // Looked up as a plain View because the id marks an included layout, whose root type is
      // handled by the nested binding class.
      View btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      // The included root is handed to its own binding class, and only that binding, not the raw
      // view, is kept in the field.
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

      id = R.id.end_price_textview;
      TextView endPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (endPriceTextview == null) {
        break missingId;
      }

      id = R.id.group_extra_product;
      Group groupExtraProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupExtraProduct == null) {
        break missingId;
      }

      id = R.id.group_extra_product2;
      Group groupExtraProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (groupExtraProduct2 == null) {
        break missingId;
      }

      id = R.id.group_extra_product3;
      Group groupExtraProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (groupExtraProduct3 == null) {
        break missingId;
      }

      id = R.id.img_promocode_cancel;
      ImageView imgPromocodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgPromocodeCancel == null) {
        break missingId;
      }

      id = R.id.layout_pay_not_free;
      LinearLayout layoutPayNotFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayNotFree == null) {
        break missingId;
      }

      id = R.id.layout_promocode;
      ConstraintLayout layoutPromocode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromocode == null) {
        break missingId;
      }

      id = R.id.layout_promocode_input;
      ConstraintLayout layoutPromocodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromocodeInput == null) {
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

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tbCheckout;
      MaterialToolbar tbCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tbCheckout == null) {
        break missingId;
      }

      id = R.id.txt_extra_product;
      TextView txtExtraProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraProduct == null) {
        break missingId;
      }

      id = R.id.txt_extra_product2;
      TextView txtExtraProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraProduct2 == null) {
        break missingId;
      }

      id = R.id.txt_extra_product2_price;
      TextView txtExtraProduct2Price = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraProduct2Price == null) {
        break missingId;
      }

      id = R.id.txt_extra_product3;
      TextView txtExtraProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraProduct3 == null) {
        break missingId;
      }

      id = R.id.txt_extra_product3_price;
      TextView txtExtraProduct3Price = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraProduct3Price == null) {
        break missingId;
      }

      id = R.id.txt_extra_product_price;
      TextView txtExtraProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraProductPrice == null) {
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

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_promocode;
      TextView txtPromocode = ViewBindings.findChildViewById(rootView, id);
      if (txtPromocode == null) {
        break missingId;
      }

      id = R.id.txt_promocode_percent;
      TextView txtPromocodePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPromocodePercent == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView txtRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeem == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      GradientTextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_shipping_price;
      GradientTextView txtShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingPrice == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActCheckoutV2Binding((LinearLayout) rootView, appBarCheckout, bottomLayout,
          binding_btnPay, binding_btnPayDeposit, binding_btnSendForFree, binding_btnSepa,
          endPriceTextview, groupExtraProduct, groupExtraProduct2, groupExtraProduct3,
          imgPromocodeCancel, layoutPayNotFree, layoutPromocode, layoutPromocodeInput,
          mwstLabelTextview, priceLabelTextview, priceLayout, progressPrice, promocode,
          promocodeLayout, seperator, tbCheckout, txtExtraProduct, txtExtraProduct2,
          txtExtraProduct2Price, txtExtraProduct3, txtExtraProduct3Price, txtExtraProductPrice,
          txtHintWunschgutschein, txtPrivacy, txtProduct, txtProductPrice, txtPromocode,
          txtPromocodePercent, txtRedeem, txtShipping, txtShippingPrice);
    }
    // Turns the numeric id into its full resource name so the message is readable; getResourceName
    // itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of the fields, since the binding is never built
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
