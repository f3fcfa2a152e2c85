/*
 * Binds the photobox send layout, which holds many text views and nested layouts, a price progress
 * bar, two image separators and a checkout button. The root LinearLayout is exposed twice, through
 * getRoot and through the SendRelativeLayout field. inflate builds the tree from
 * R.layout.frag_photobox_send and passes it to bind. bind resolves 18 children in a fixed order
 * and throws on the first one missing, so an instance exists only when all are present.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragPhotoboxSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns, not a child view.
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
  public final RelativeLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPricing;

  @NonNull
  public final TextView mwstLabelTextview;

  @NonNull
  public final TextView priceLabelTextview;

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
  public final TextView textCouponActive;

  @NonNull
  public final TextView titlePhotobox;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtUnitPrice;

  /**
   * Receives the root twice, once as rootView and once as SendRelativeLayout. It is private, so
   * bind's null checks always run before it.
   */
  private FragPhotoboxSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SendRelativeLayout, @NonNull LinearLayout bottomLayout,
      @NonNull TextView endPriceTextview, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout fourthLayout, @NonNull RelativeLayout layoutPrice,
      @NonNull LinearLayout layoutPricing, @NonNull TextView mwstLabelTextview,
      @NonNull TextView priceLabelTextview, @NonNull ProgressBar progressPrice,
      @NonNull RelativeLayout secondLayout, @NonNull LinearLayout sendCheckoutButton,
      @NonNull ImageView seperator1, @NonNull ImageView seperator2,
      @NonNull TextView textCouponActive, @NonNull TextView titlePhotobox,
      @NonNull TextView txtAmount, @NonNull TextView txtShipping, @NonNull TextView txtUnitPrice) {
    this.rootView = rootView;
    this.SendRelativeLayout = SendRelativeLayout;
    this.bottomLayout = bottomLayout;
    this.endPriceTextview = endPriceTextview;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.layoutPrice = layoutPrice;
    this.layoutPricing = layoutPricing;
    this.mwstLabelTextview = mwstLabelTextview;
    this.priceLabelTextview = priceLabelTextview;
    this.progressPrice = progressPrice;
    this.secondLayout = secondLayout;
    this.sendCheckoutButton = sendCheckoutButton;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.textCouponActive = textCouponActive;
    this.titlePhotobox = titlePhotobox;
    this.txtAmount = txtAmount;
    this.txtShipping = txtShipping;
    this.txtUnitPrice = txtUnitPrice;
  }

  /**
   * Returns the root passed to bind, identical to SendRelativeLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoboxSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoboxSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned rather than parent. The
    // parent is used here only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.frag_photobox_send, parent, false);
    // attachToParent true with a null parent throws here, before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a tree missing a required view is already added to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragPhotoboxSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException and never reaches the missing-view error.
      LinearLayout SendRelativeLayout = (LinearLayout) rootView;

      // Lookups run in this fixed order; the first null stops the search, leaving the later views
      // unchecked.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.end_price_textview;
      TextView endPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (endPriceTextview == null) {
        break missingId;
      }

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

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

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

      id = R.id.text_coupon_active;
      TextView textCouponActive = ViewBindings.findChildViewById(rootView, id);
      if (textCouponActive == null) {
        break missingId;
      }

      id = R.id.title_photobox;
      TextView titlePhotobox = ViewBindings.findChildViewById(rootView, id);
      if (titlePhotobox == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      // Reached only when all 18 lookups return a view. The root is passed twice, to fill both
      // rootView and SendRelativeLayout.
      return new FragPhotoboxSendBinding((LinearLayout) rootView, SendRelativeLayout, bottomLayout,
          endPriceTextview, firstLayout, fourthLayout, layoutPrice, layoutPricing,
          mwstLabelTextview, priceLabelTextview, progressPrice, secondLayout, sendCheckoutButton,
          seperator1, seperator2, textCouponActive, titlePhotobox, txtAmount, txtShipping,
          txtUnitPrice);
    }
    // Only the first missing view is reported. For example, if txt_shipping is absent, every
    // earlier lookup succeeds and id is R.id.txt_shipping at the break. txt_unit_price is then
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries that resource name, pointing at the view the
    // inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
