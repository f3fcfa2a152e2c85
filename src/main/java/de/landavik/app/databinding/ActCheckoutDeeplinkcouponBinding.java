/*
 * Binds the views of the act_checkout_deeplinkcoupon layout to typed final fields, so callers
 * reach them without their own findViewById calls. Callers get an instance from either inflate
 * overload, which inflates the layout and hands the new root to bind, or by calling bind on a view
 * already inflated from that layout. bind looks up each required child by resource id in a fixed
 * order and calls the private constructor only after all of them are found, so a returned binding
 * never holds a null view. If any lookup fails, bind throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Instances cannot change once built: every field is final and is set only by the private
 * constructor.
 */
public final class ActCheckoutDeeplinkcouponBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; bind also passes this same reference
   * as checkoutLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agbLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout btnRedeem;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * Not looked up by id: bind casts rootView itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText couponRedeem;

  @NonNull
  public final TextView endPriceTextview;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView labelAgb;

  @NonNull
  public final ProgressBar loadingPreview;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView mwstLabelTextview;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final TextView priceLabelTextview;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout redeemLayout;

  @NonNull
  public final FrameLayout redeemNewPriceLayout;

  @NonNull
  public final ImageView seperatorPayment;

  @NonNull
  public final FrameLayout theFrame;

  @NonNull
  public final TextView txtChoosePayment;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtNewPriceRedeem;

  @NonNull
  public final TextView txtNotloggedin;

  @NonNull
  public final TextView txtPromopreview;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every argument has been
   * checked against null.
   */
  private ActCheckoutDeeplinkcouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agbLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout btnRedeem, @NonNull ImageView cameraIcon,
      @NonNull LinearLayout checkoutLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText couponRedeem, @NonNull TextView endPriceTextview,
      @NonNull ImageView frameImage, @NonNull ImageView icDelete, @NonNull ImageButton imageButton,
      @NonNull TextView labelAgb, @NonNull ProgressBar loadingPreview,
      @NonNull ScrollView mainLayout, @NonNull TextView mwstLabelTextview,
      @NonNull LinearLayout paymentLayout, @NonNull LinearLayout previewLayout,
      @NonNull TextView priceLabelTextview, @NonNull RelativeLayout priceLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout redeemLayout,
      @NonNull FrameLayout redeemNewPriceLayout, @NonNull ImageView seperatorPayment,
      @NonNull FrameLayout theFrame, @NonNull TextView txtChoosePayment,
      @NonNull TextView txtContinue, @NonNull TextView txtNewPriceRedeem,
      @NonNull TextView txtNotloggedin, @NonNull TextView txtPromopreview) {
    // Stores the references handed in by bind, so each field points at a live view inside the
    // inflated hierarchy.
    this.rootView = rootView;
    this.agbLayout = agbLayout;
    this.bottomLayout = bottomLayout;
    this.btnRedeem = btnRedeem;
    this.cameraIcon = cameraIcon;
    this.checkoutLayout = checkoutLayout;
    this.constraintLayout = constraintLayout;
    this.couponRedeem = couponRedeem;
    this.endPriceTextview = endPriceTextview;
    this.frameImage = frameImage;
    this.icDelete = icDelete;
    this.imageButton = imageButton;
    this.labelAgb = labelAgb;
    this.loadingPreview = loadingPreview;
    this.mainLayout = mainLayout;
    this.mwstLabelTextview = mwstLabelTextview;
    this.paymentLayout = paymentLayout;
    this.previewLayout = previewLayout;
    this.priceLabelTextview = priceLabelTextview;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.redeemLayout = redeemLayout;
    this.redeemNewPriceLayout = redeemNewPriceLayout;
    this.seperatorPayment = seperatorPayment;
    this.theFrame = theFrame;
    this.txtChoosePayment = txtChoosePayment;
    this.txtContinue = txtContinue;
    this.txtNewPriceRedeem = txtNewPriceRedeem;
    this.txtNotloggedin = txtNotloggedin;
    this.txtPromopreview = txtPromopreview;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere, and LayoutInflater leaves the root's
   * layout_ attributes unresolved until the view is added to a container.
   */
  @NonNull
  public static ActCheckoutDeeplinkcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActCheckoutDeeplinkcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because, when asked to attach, LayoutInflater returns the parent
    // rather than the layout's own root, and bind needs that root; parent is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.act_checkout_deeplinkcoupon, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while keeping root pointed at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the exception thrown by bind, not with a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static ActCheckoutDeeplinkcouponBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so the id of the lookup that failed is still available
    // after the break.
    int id;
    // Each failed lookup breaks out of this block to the error code below it; the return inside is
    // reached only when all 28 id lookups succeed.
    missingId: {
      // id is assigned before each lookup; for example, if agb_layout is found but bottom_layout
      // is not, id holds R.id.bottom_layout when the break happens.
      id = R.id.agb_layout;
      // The generic return type is inferred from the local's type, so a view of the wrong class
      // under this id fails with ClassCastException at this assignment rather than with the
      // missing-view message.
      LinearLayout agbLayout = ViewBindings.findChildViewById(rootView, id);
      if (agbLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      LinearLayout btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      // No lookup and no id change: the root itself is used, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout checkoutLayout = (LinearLayout) rootView;

      id = R.id.constraintLayout;
      // Each check below follows the same pattern, and the order of the checks decides which id
      // gets reported when several are missing.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coupon_redeem;
      EditText couponRedeem = ViewBindings.findChildViewById(rootView, id);
      if (couponRedeem == null) {
        break missingId;
      }

      id = R.id.end_price_textview;
      TextView endPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (endPriceTextview == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.label_agb;
      TextView labelAgb = ViewBindings.findChildViewById(rootView, id);
      if (labelAgb == null) {
        break missingId;
      }

      id = R.id.loading_preview;
      ProgressBar loadingPreview = ViewBindings.findChildViewById(rootView, id);
      if (loadingPreview == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mwst_label_textview;
      TextView mwstLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (mwstLabelTextview == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.price_label_textview;
      TextView priceLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelTextview == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redeem_layout;
      LinearLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.redeem_new_price_layout;
      FrameLayout redeemNewPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemNewPriceLayout == null) {
        break missingId;
      }

      id = R.id.seperator_payment;
      ImageView seperatorPayment = ViewBindings.findChildViewById(rootView, id);
      if (seperatorPayment == null) {
        break missingId;
      }

      id = R.id.theFrame;
      FrameLayout theFrame = ViewBindings.findChildViewById(rootView, id);
      if (theFrame == null) {
        break missingId;
      }

      id = R.id.txt_choose_payment;
      TextView txtChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtChoosePayment == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_new_price_redeem;
      TextView txtNewPriceRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceRedeem == null) {
        break missingId;
      }

      id = R.id.txt_notloggedin;
      TextView txtNotloggedin = ViewBindings.findChildViewById(rootView, id);
      if (txtNotloggedin == null) {
        break missingId;
      }

      id = R.id.txt_promopreview;
      TextView txtPromopreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPromopreview == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the root slot and checkoutLayout receive
      // the same object.
      return new ActCheckoutDeeplinkcouponBinding((LinearLayout) rootView, agbLayout, bottomLayout,
          btnRedeem, cameraIcon, checkoutLayout, constraintLayout, couponRedeem, endPriceTextview,
          frameImage, icDelete, imageButton, labelAgb, loadingPreview, mainLayout, mwstLabelTextview,
          paymentLayout, previewLayout, priceLabelTextview, priceLayout, progressBar, redeemLayout,
          redeemNewPriceLayout, seperatorPayment, theFrame, txtChoosePayment, txtContinue,
          txtNewPriceRedeem, txtNotloggedin, txtPromopreview);
    }
    // Turns the numeric id left from the failed step into its resource name. For example, a
    // missing coupon_redeem yields "de.landavik.app:id/coupon_redeem".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, and it reports just the first missing view in lookup order, so a
    // layout missing several ids shows them one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
