/*
 * Gives typed access to the views of the frag_photoframe_send layout. Its LinearLayout root holds
 * nested LinearLayouts and RelativeLayouts, text views, progress bars, separator images and a
 * Switch. inflate builds the tree and delegates to bind, which casts the root, finds each
 * remaining child by id and passes all of them to the private constructor. The root is stored
 * twice, as rootView and as SendRelativeLayout, because bind takes the latter from the root cast
 * rather than from a lookup. Any child that cannot be found makes bind throw, so an instance
 * always has all fields set.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragPhotoframeSendBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout. bind obtains it by casting the view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot. bind assigns it from the cast root, so despite its name
   * it is a LinearLayout and is never reported as missing.
   */
  @NonNull
  public final LinearLayout SendRelativeLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView endPriceTextview;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final ImageView imgFrame30Diag;

  @NonNull
  public final RelativeLayout layoutFrame30;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutPriceFrame30;

  @NonNull
  public final LinearLayout layoutPricing;

  @NonNull
  public final TextView mwstLabelTextview;

  @NonNull
  public final TextView priceLabelTextview;

  @NonNull
  public final ProgressBar progressFrame30;

  @NonNull
  public final ProgressBar progressPrice;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final LinearLayout sendCheckoutButton;

  @NonNull
  public final ImageView seperator1;

  @NonNull
  public final ImageView seperator2;

  @NonNull
  public final ImageView seperator3;

  /**
   * Typed as android.widget.Switch, so the view with id switch_frame30 in the layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchFrame30;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView textCouponActive;

  @NonNull
  public final TextView textFrame30;

  @NonNull
  public final TextView textOptions;

  @NonNull
  public final TextView titlePhotoframe;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtFrame30Price;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Called only from bind once every child was found. The parameters run in the same order as the
   * fields, and with many TextViews and RelativeLayouts in a row, a swapped argument would compile
   * but bind the wrong view.
   */
  private FragPhotoframeSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SendRelativeLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView endPriceTextview, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout fourthLayout, @NonNull ImageView imgFrame30Diag,
      @NonNull RelativeLayout layoutFrame30, @NonNull LinearLayout layoutOptions,
      @NonNull RelativeLayout layoutPrice, @NonNull RelativeLayout layoutPriceFrame30,
      @NonNull LinearLayout layoutPricing, @NonNull TextView mwstLabelTextview,
      @NonNull TextView priceLabelTextview, @NonNull ProgressBar progressFrame30,
      @NonNull ProgressBar progressPrice, @NonNull RelativeLayout secondLayout,
      @NonNull LinearLayout sendCheckoutButton, @NonNull ImageView seperator1,
      @NonNull ImageView seperator2, @NonNull ImageView seperator3, @NonNull Switch switchFrame30,
      @NonNull LinearLayout switchLayout, @NonNull TextView textCouponActive,
      @NonNull TextView textFrame30, @NonNull TextView textOptions,
      @NonNull TextView titlePhotoframe, @NonNull TextView txtAmount,
      @NonNull TextView txtFrame30Price, @NonNull TextView txtShipping,
      @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.SendRelativeLayout = SendRelativeLayout;
    this.bottomLayout = bottomLayout;
    this.endPriceTextview = endPriceTextview;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.imgFrame30Diag = imgFrame30Diag;
    this.layoutFrame30 = layoutFrame30;
    this.layoutOptions = layoutOptions;
    this.layoutPrice = layoutPrice;
    this.layoutPriceFrame30 = layoutPriceFrame30;
    this.layoutPricing = layoutPricing;
    this.mwstLabelTextview = mwstLabelTextview;
    this.priceLabelTextview = priceLabelTextview;
    this.progressFrame30 = progressFrame30;
    this.progressPrice = progressPrice;
    this.secondLayout = secondLayout;
    this.sendCheckoutButton = sendCheckoutButton;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.switchFrame30 = switchFrame30;
    this.switchLayout = switchLayout;
    this.textCouponActive = textCouponActive;
    this.textFrame30 = textFrame30;
    this.textOptions = textOptions;
    this.titlePhotoframe = titlePhotoframe;
    this.txtAmount = txtAmount;
    this.txtFrame30Price = txtFrame30Price;
    this.txtShipping = txtShipping;
    this.txtUnitPrice = txtUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance that SendRelativeLayout holds.
    return rootView;
  }

  @NonNull
  public static FragPhotoframeSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoframeSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false leaves the attach step to addView below. A true flag
    // with a null parent throws NullPointerException there, before bind runs.
    View root = inflater.inflate(R.layout.frag_photoframe_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoframeSendBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException here even if child views are also missing.
    LinearLayout SendRelativeLayout = (LinearLayout) rootView;
    int id;
    // Each lookup writes its id first, so after a break id names the first child not found. Checks
    // follow the order written, so if both layout_price and txt_amount are absent, the message
    // names layout_price.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id, which sends control to the exception below.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.end_price_textview;
      TextView endPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (endPriceTextview == null) {
        break missingId;
      }

      // Id names here mix camelCase and snake_case, and each R.id constant keeps the layout's
      // spelling exactly. Renaming an id in the layout without updating its line here stops
      // compilation.
      id = R.id.firstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.img_frame30_diag;
      ImageView imgFrame30Diag = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame30Diag == null) {
        break missingId;
      }

      id = R.id.layout_frame30;
      RelativeLayout layoutFrame30 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame30 == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_price_frame30;
      RelativeLayout layoutPriceFrame30 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceFrame30 == null) {
        break missingId;
      }

      // layout_pricing is looked up as a LinearLayout, while layout_price above is a
      // RelativeLayout. A layout that gives either id the other's class throws ClassCastException
      // on assignment rather than taking the null branch.
      id = R.id.layout_pricing;
      LinearLayout layoutPricing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricing == null) {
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

      id = R.id.progress_frame30;
      ProgressBar progressFrame30 = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame30 == null) {
        break missingId;
      }

      id = R.id.progress_price;
      ProgressBar progressPrice = ViewBindings.findChildViewById(rootView, id);
      if (progressPrice == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.send_checkout_button;
      LinearLayout sendCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCheckoutButton == null) {
        break missingId;
      }

      // The three separators are separate lookups. If seperator2 is absent, the search stops there
      // and seperator3 is never looked up.
      id = R.id.seperator1;
      ImageView seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      ImageView seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      ImageView seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.switch_frame30;
      Switch switchFrame30 = ViewBindings.findChildViewById(rootView, id);
      if (switchFrame30 == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.text_coupon_active;
      TextView textCouponActive = ViewBindings.findChildViewById(rootView, id);
      if (textCouponActive == null) {
        break missingId;
      }

      id = R.id.text_frame30;
      TextView textFrame30 = ViewBindings.findChildViewById(rootView, id);
      if (textFrame30 == null) {
        break missingId;
      }

      id = R.id.text_options;
      TextView textOptions = ViewBindings.findChildViewById(rootView, id);
      if (textOptions == null) {
        break missingId;
      }

      id = R.id.title_photoframe;
      TextView titlePhotoframe = ViewBindings.findChildViewById(rootView, id);
      if (titlePhotoframe == null) {
        break missingId;
      }

      // The remaining text views are looked up one by one in the same way. A missing txt_amount
      // skips the checks for txt_frame30_price, txt_shipping and txt_unit_price.
      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_frame30_price;
      TextView txtFrame30Price = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame30Price == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_unit_price;
      TextView txtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitPrice == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as SendRelativeLayout, which is the same
      // cast object taken before the labeled block.
      return new FragPhotoframeSendBinding((LinearLayout) rootView, SendRelativeLayout, bottomLayout,
          endPriceTextview, firstLayout, fourthLayout, imgFrame30Diag, layoutFrame30, layoutOptions,
          layoutPrice, layoutPriceFrame30, layoutPricing, mwstLabelTextview, priceLabelTextview,
          progressFrame30, progressPrice, secondLayout, sendCheckoutButton, seperator1, seperator2,
          seperator3, switchFrame30, switchLayout, textCouponActive, textFrame30, textOptions,
          titlePhotoframe, txtAmount, txtFrame30Price, txtShipping, txtUnitPrice);
    }
    // getResourceName gives the full name of the failed id, for example one ending in
    // id/txt_shipping when that view is absent. That name becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
