/*
 * Wraps one inflated copy of the frag_upsell_upload layout and exposes thirty-five of its
 * descendant views as typed final fields, so callers need no repeated lookups or casts. Control
 * runs one way: either inflate overload turns the layout into a view tree and hands its root to
 * bind. bind looks up every required view and then calls the private constructor, which only
 * stores them. A binding is therefore either complete, with every field non-null, or never
 * created, because bind throws as soon as one view is missing. The object holds no state beyond
 * these references.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.landavik.app.R;
import de.landavik.app.features.order.summary.widgets.LegacyOptionView;
import de.landavik.app.widgets.ContentScaleImageView;
import de.landavik.app.widgets.product.UmbraPreviewView;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Instances can be made only through the static inflate and bind methods because the constructor
 * is private, which keeps the every-view-present rule in one place.
 */
public final class FragUpsellUploadBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and was checked non-null in bind, so it can be used without
   * null checks for the life of the binding; its declared class must match the view in the layout
   * or bind fails with a cast error.
   */
  @NonNull
  public final ArrowView arrowView;

  /**
   * A ConstraintLayout Barrier draws nothing and only positions itself against the views it
   * references; it is still a child view and is looked up like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout btnAddExtras;

  @NonNull
  public final ImageView icDeleteDate;

  @NonNull
  public final ImageView icInfoNoExtras;

  @NonNull
  public final ImageView icInfoSchedule;

  @NonNull
  public final ImageView icLkw;

  @NonNull
  public final ImageView icPlusExtras;

  @NonNull
  public final ImageView icTick;

  @NonNull
  public final ImageView icTickNoExtras;

  @NonNull
  public final ImageView icTrashbin;

  @NonNull
  public final ContentScaleImageView imageProduct;

  @NonNull
  public final ConstraintLayout layoutShippingPrice;

  @NonNull
  public final ConstraintLayout placeholderNoExtras;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final ProgressBar progressPrice;

  @NonNull
  public final ProgressBar progressRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout scheduledSelectionLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LegacyOptionView supersizeConfettiView;

  @NonNull
  public final TextView textCouponActive;

  @NonNull
  public final TextView txtAddExtras;

  @NonNull
  public final GradientTextView txtDate;

  @NonNull
  public final TextView txtEndPrice;

  @NonNull
  public final TextView txtExtras;

  @NonNull
  public final TextView txtMwst;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtShippingPrice;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtUpsellNoExtras;

  @NonNull
  public final TextView txtUpsellPrice;

  @NonNull
  public final TextView txtUpsellPriceNoExtras;

  @NonNull
  public final UmbraPreviewView umbraPreviewView;

  /**
   * Only stores the references. The argument order must match the call at the end of bind, and
   * many parameters share a type (ImageView, TextView, ConstraintLayout), so two swapped arguments
   * would still compile and silently bind the wrong view to a field.
   */
  private FragUpsellUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout btnAddExtras, @NonNull ImageView icDeleteDate,
      @NonNull ImageView icInfoNoExtras, @NonNull ImageView icInfoSchedule, @NonNull ImageView icLkw,
      @NonNull ImageView icPlusExtras, @NonNull ImageView icTick, @NonNull ImageView icTickNoExtras,
      @NonNull ImageView icTrashbin, @NonNull ContentScaleImageView imageProduct,
      @NonNull ConstraintLayout layoutShippingPrice, @NonNull ConstraintLayout placeholderNoExtras,
      @NonNull ProgressBar progressImage, @NonNull ProgressBar progressPrice,
      @NonNull ProgressBar progressRecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout scheduledSelectionLayout, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull LegacyOptionView supersizeConfettiView, @NonNull TextView textCouponActive,
      @NonNull TextView txtAddExtras, @NonNull GradientTextView txtDate,
      @NonNull TextView txtEndPrice, @NonNull TextView txtExtras, @NonNull TextView txtMwst,
      @NonNull TextView txtShipping, @NonNull TextView txtShippingPrice,
      @NonNull TextView txtTotalPrice, @NonNull TextView txtUpsellNoExtras,
      @NonNull TextView txtUpsellPrice, @NonNull TextView txtUpsellPriceNoExtras,
      @NonNull UmbraPreviewView umbraPreviewView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.barrier = barrier;
    this.btnAddExtras = btnAddExtras;
    this.icDeleteDate = icDeleteDate;
    this.icInfoNoExtras = icInfoNoExtras;
    this.icInfoSchedule = icInfoSchedule;
    this.icLkw = icLkw;
    this.icPlusExtras = icPlusExtras;
    this.icTick = icTick;
    this.icTickNoExtras = icTickNoExtras;
    this.icTrashbin = icTrashbin;
    this.imageProduct = imageProduct;
    this.layoutShippingPrice = layoutShippingPrice;
    this.placeholderNoExtras = placeholderNoExtras;
    this.progressImage = progressImage;
    this.progressPrice = progressPrice;
    this.progressRecyclerview = progressRecyclerview;
    this.recyclerview = recyclerview;
    this.scheduledSelectionLayout = scheduledSelectionLayout;
    this.scrollView = scrollView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.supersizeConfettiView = supersizeConfettiView;
    this.textCouponActive = textCouponActive;
    this.txtAddExtras = txtAddExtras;
    this.txtDate = txtDate;
    this.txtEndPrice = txtEndPrice;
    this.txtExtras = txtExtras;
    this.txtMwst = txtMwst;
    this.txtShipping = txtShipping;
    this.txtShippingPrice = txtShippingPrice;
    this.txtTotalPrice = txtTotalPrice;
    this.txtUpsellNoExtras = txtUpsellNoExtras;
    this.txtUpsellPrice = txtUpsellPrice;
    this.txtUpsellPriceNoExtras = txtUpsellPriceNoExtras;
    this.umbraPreviewView = umbraPreviewView;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are not turned
   * into LayoutParams; the root gets its params only when some container adds it later.
   */
  @NonNull
  public static FragUpsellUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams for the layout root during inflation; attaching is a
   * separate step controlled by attachToParent.
   */
  @NonNull
  public static FragUpsellUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root itself; with true,
    // inflate would return parent, and bind would search the wrong tree and cast parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.frag_upsell_upload, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated; rootView must be a ConstraintLayout that contains
   * every required ID, or this method throws instead of returning.
   */
  @NonNull
  public static FragUpsellUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error path after
    // it, skipping the constructor; code after the block runs only through such a break, because
    // the block otherwise ends in a return.
    missingId: {
      id = R.id.arrowView;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the ID; the typed assignment casts the result, so a view of
      // another class under this ID throws ClassCastException instead of breaking out.
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported; if barrier and recyclerview were both absent, id would still hold R.id.barrier
      // when the break fires.
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add_extras;
      ConstraintLayout btnAddExtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExtras == null) {
        break missingId;
      }

      id = R.id.ic_delete_date;
      ImageView icDeleteDate = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteDate == null) {
        break missingId;
      }

      id = R.id.ic_info_no_extras;
      ImageView icInfoNoExtras = ViewBindings.findChildViewById(rootView, id);
      if (icInfoNoExtras == null) {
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

      id = R.id.ic_plus_extras;
      ImageView icPlusExtras = ViewBindings.findChildViewById(rootView, id);
      if (icPlusExtras == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.ic_tick_no_extras;
      ImageView icTickNoExtras = ViewBindings.findChildViewById(rootView, id);
      if (icTickNoExtras == null) {
        break missingId;
      }

      id = R.id.ic_trashbin;
      ImageView icTrashbin = ViewBindings.findChildViewById(rootView, id);
      if (icTrashbin == null) {
        break missingId;
      }

      id = R.id.image_product;
      ContentScaleImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layout_shipping_price;
      ConstraintLayout layoutShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPrice == null) {
        break missingId;
      }

      id = R.id.placeholder_no_extras;
      ConstraintLayout placeholderNoExtras = ViewBindings.findChildViewById(rootView, id);
      if (placeholderNoExtras == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_price;
      ProgressBar progressPrice = ViewBindings.findChildViewById(rootView, id);
      if (progressPrice == null) {
        break missingId;
      }

      id = R.id.progress_recyclerview;
      ProgressBar progressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (progressRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scheduledSelectionLayout;
      ConstraintLayout scheduledSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSelectionLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // The declared class is LegacyOptionView, whatever the field name suggests; bind only
      // requires that the view under R.id.supersize_confetti_view be that class or a subclass.
      id = R.id.supersize_confetti_view;
      LegacyOptionView supersizeConfettiView = ViewBindings.findChildViewById(rootView, id);
      if (supersizeConfettiView == null) {
        break missingId;
      }

      id = R.id.text_coupon_active;
      TextView textCouponActive = ViewBindings.findChildViewById(rootView, id);
      if (textCouponActive == null) {
        break missingId;
      }

      id = R.id.txt_add_extras;
      TextView txtAddExtras = ViewBindings.findChildViewById(rootView, id);
      if (txtAddExtras == null) {
        break missingId;
      }

      id = R.id.txt_date;
      GradientTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_end_price;
      TextView txtEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtEndPrice == null) {
        break missingId;
      }

      id = R.id.txt_extras;
      TextView txtExtras = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras == null) {
        break missingId;
      }

      id = R.id.txt_mwst;
      TextView txtMwst = ViewBindings.findChildViewById(rootView, id);
      if (txtMwst == null) {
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

      id = R.id.txt_total_price;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_upsell_no_extras;
      TextView txtUpsellNoExtras = ViewBindings.findChildViewById(rootView, id);
      if (txtUpsellNoExtras == null) {
        break missingId;
      }

      id = R.id.txt_upsell_price;
      TextView txtUpsellPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUpsellPrice == null) {
        break missingId;
      }

      id = R.id.txt_upsell_price_no_extras;
      TextView txtUpsellPriceNoExtras = ViewBindings.findChildViewById(rootView, id);
      if (txtUpsellPriceNoExtras == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-five views were found.
      id = R.id.umbra_preview_view;
      UmbraPreviewView umbraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (umbraPreviewView == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has succeeded, so a root of another class that
      // still contains every ID fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragUpsellUploadBinding((ConstraintLayout) rootView, arrowView, barrier,
          btnAddExtras, icDeleteDate, icInfoNoExtras, icInfoSchedule, icLkw, icPlusExtras, icTick,
          icTickNoExtras, icTrashbin, imageProduct, layoutShippingPrice, placeholderNoExtras,
          progressImage, progressPrice, progressRecyclerview, recyclerview, scheduledSelectionLayout,
          scrollView, shimmerFrameLayout, supersizeConfettiView, textCouponActive, txtAddExtras,
          txtDate, txtEndPrice, txtExtras, txtMwst, txtShipping, txtShippingPrice, txtTotalPrice,
          txtUpsellNoExtras, txtUpsellPrice, txtUpsellPriceNoExtras, umbraPreviewView);
    }
    // id still holds the ID of the lookup that broke out; getResourceName turns it into its
    // package:type/entry form, and it throws Resources.NotFoundException itself if the ID is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; the exception type is
    // NullPointerException, so only handlers for that type (or its supertypes) catch a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
