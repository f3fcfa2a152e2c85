/*
 * Binds the order-item layout: a ConstraintLayout root with fifteen required children, including
 * the app widgets OrderStatusChip, PlusChipAbstract and UmbraPreviewView next to stock image and
 * text views. inflate builds the hierarchy from R.layout.order_item and passes it to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only when none is missing.
 * The order of those lookups decides which id the NullPointerException reports when several are
 * absent, and the fields are final once the private constructor sets them.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.order.archive.widgets.OrderStatusChip;
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract;
import de.landavik.app.widgets.product.UmbraPreviewView;

import me.grantland.widget.AutofitTextView;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons in this binding are typed as ConstraintLayout containers, not Button widgets, so
   * the views with ids btn_detail and btn_load_again must be ConstraintLayouts for the casts in
   * bind to hold.
   */
  @NonNull
  public final ConstraintLayout btnDetail;

  @NonNull
  public final ConstraintLayout btnLoadAgain;

  @NonNull
  public final ImageView icPen;

  /**
   * Typed as PlusChipAbstract; the view with id ic_plus_load must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlusChipAbstract icPlusLoad;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ConstraintLayout layoutProductImage;

  @NonNull
  public final ImageView orderPreviewWidgetProduct;

  /**
   * Holds the OrderStatusChip view found in this layout; OrderStatusChipBinding further down
   * describes a layout with the same status-chip children, but nothing shown here links the two.
   */
  @NonNull
  public final OrderStatusChip orderStatusChip;

  @NonNull
  public final AutofitTextView txtDate;

  @NonNull
  public final TextView txtLoadAgain;

  @NonNull
  public final TextView txtOrderDetail;

  @NonNull
  public final AutofitTextView txtProduct;

  @NonNull
  public final AutofitTextView txtRecipient;

  @NonNull
  public final UmbraPreviewView umbraPreviewView;

  private OrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDetail, @NonNull ConstraintLayout btnLoadAgain,
      @NonNull ImageView icPen, @NonNull PlusChipAbstract icPlusLoad, @NonNull ImageView imgEdit,
      @NonNull ImageView imgMenu, @NonNull ConstraintLayout layoutProductImage,
      @NonNull ImageView orderPreviewWidgetProduct, @NonNull OrderStatusChip orderStatusChip,
      @NonNull AutofitTextView txtDate, @NonNull TextView txtLoadAgain,
      @NonNull TextView txtOrderDetail, @NonNull AutofitTextView txtProduct,
      @NonNull AutofitTextView txtRecipient, @NonNull UmbraPreviewView umbraPreviewView) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnLoadAgain = btnLoadAgain;
    this.icPen = icPen;
    this.icPlusLoad = icPlusLoad;
    this.imgEdit = imgEdit;
    this.imgMenu = imgMenu;
    this.layoutProductImage = layoutProductImage;
    this.orderPreviewWidgetProduct = orderPreviewWidgetProduct;
    this.orderStatusChip = orderStatusChip;
    this.txtDate = txtDate;
    this.txtLoadAgain = txtLoadAgain;
    this.txtOrderDetail = txtOrderDetail;
    this.txtProduct = txtProduct;
    this.txtRecipient = txtRecipient;
    this.umbraPreviewView = umbraPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not applied against a
    // container; the three-argument overload is needed for list rows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the item root that bind expects;
    // manual attaching then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom, and the first one that returns null ends the search: if only
    // umbra_preview_view is absent, fourteen lookups succeed and the exception names
    // umbra_preview_view.
    missingId: {
      id = R.id.btn_detail;
      ConstraintLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_load_again;
      ConstraintLayout btnLoadAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadAgain == null) {
        break missingId;
      }

      id = R.id.ic_pen;
      ImageView icPen = ViewBindings.findChildViewById(rootView, id);
      if (icPen == null) {
        break missingId;
      }

      id = R.id.ic_plus_load;
      PlusChipAbstract icPlusLoad = ViewBindings.findChildViewById(rootView, id);
      if (icPlusLoad == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      // These ids mix snake case and camel case (layout_productImage, orderPreviewWidget_product,
      // orderStatusChip), so the R.id constants must match the spelling in the layout exactly.
      id = R.id.layout_productImage;
      ConstraintLayout layoutProductImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductImage == null) {
        break missingId;
      }

      id = R.id.orderPreviewWidget_product;
      ImageView orderPreviewWidgetProduct = ViewBindings.findChildViewById(rootView, id);
      if (orderPreviewWidgetProduct == null) {
        break missingId;
      }

      id = R.id.orderStatusChip;
      OrderStatusChip orderStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusChip == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AutofitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_load_again;
      TextView txtLoadAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadAgain == null) {
        break missingId;
      }

      id = R.id.txt_order_detail;
      TextView txtOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetail == null) {
        break missingId;
      }

      id = R.id.txt_product;
      AutofitTextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_recipient;
      AutofitTextView txtRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipient == null) {
        break missingId;
      }

      id = R.id.umbra_preview_view;
      UmbraPreviewView umbraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (umbraPreviewView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found, so a
      // root of another type surfaces as ClassCastException rather than as a missing id.
      return new OrderItemBinding((ConstraintLayout) rootView, btnDetail, btnLoadAgain, icPen,
          icPlusLoad, imgEdit, imgMenu, layoutProductImage, orderPreviewWidgetProduct,
          orderStatusChip, txtDate, txtLoadAgain, txtOrderDetail, txtProduct, txtRecipient,
          umbraPreviewView);
    }
    // Converts the stored numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
