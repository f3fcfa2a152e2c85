/*
 * Holds typed references to the views of the order_tile_item layout, so callers can use them
 * without their own id lookups. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind called directly on a root that is already inflated. bind resolves
 * seventeen child views in a fixed order. It either returns an instance with all of them filled or
 * throws, naming the first id it could not find. After construction every field is final and
 * non-null, and there is no other state and no required call order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class OrderTileItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * ConstraintLayout applies a Group's visibility to each view the Group references, so changing
   * this field or groupDesignid shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupAddon;

  @NonNull
  public final Group groupDesignid;

  @NonNull
  public final ImageView icDots;

  @NonNull
  public final TextView txtAddon;

  @NonNull
  public final TextView txtAddonHeader;

  @NonNull
  public final TextView txtDesignid;

  @NonNull
  public final TextView txtDesignidHeader;

  @NonNull
  public final TextView txtOrdernumber;

  @NonNull
  public final TextView txtOrdernumberHeader;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtProductHeader;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtQuantityHeader;

  @NonNull
  public final TextView txtRecipient;

  @NonNull
  public final TextView txtRecipientHeader;

  @NonNull
  public final TextView txtSecondAddon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the references are stored as given.
   */
  private OrderTileItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupAddon, @NonNull Group groupDesignid, @NonNull ImageView icDots,
      @NonNull TextView txtAddon, @NonNull TextView txtAddonHeader, @NonNull TextView txtDesignid,
      @NonNull TextView txtDesignidHeader, @NonNull TextView txtOrdernumber,
      @NonNull TextView txtOrdernumberHeader, @NonNull TextView txtProduct,
      @NonNull TextView txtProductHeader, @NonNull TextView txtQuantity,
      @NonNull TextView txtQuantityHeader, @NonNull TextView txtRecipient,
      @NonNull TextView txtRecipientHeader, @NonNull TextView txtSecondAddon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupAddon = groupAddon;
    this.groupDesignid = groupDesignid;
    this.icDots = icDots;
    this.txtAddon = txtAddon;
    this.txtAddonHeader = txtAddonHeader;
    this.txtDesignid = txtDesignid;
    this.txtDesignidHeader = txtDesignidHeader;
    this.txtOrdernumber = txtOrdernumber;
    this.txtOrdernumberHeader = txtOrdernumberHeader;
    this.txtProduct = txtProduct;
    this.txtProductHeader = txtProductHeader;
    this.txtQuantity = txtQuantity;
    this.txtQuantityHeader = txtQuantityHeader;
    this.txtRecipient = txtRecipient;
    this.txtRecipientHeader = txtRecipientHeader;
    this.txtSecondAddon = txtSecondAddon;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's LayoutParams from, so
   * layout_ attributes on the root are not applied.
   */
  @NonNull
  public static OrderTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the call returns the layout's own root rather
    // than the parent; parent, if given, still supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.order_tile_item, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTileItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is set before each lookup, so on a break it holds the id that failed; because lookups run
    // in this order, if both txt_addon and txt_quantity were absent, the message would name
    // txt_addon.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view has the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_addon;
      Group groupAddon = ViewBindings.findChildViewById(rootView, id);
      if (groupAddon == null) {
        break missingId;
      }

      id = R.id.group_designid;
      Group groupDesignid = ViewBindings.findChildViewById(rootView, id);
      if (groupDesignid == null) {
        break missingId;
      }

      id = R.id.ic_dots;
      ImageView icDots = ViewBindings.findChildViewById(rootView, id);
      if (icDots == null) {
        break missingId;
      }

      id = R.id.txt_addon;
      TextView txtAddon = ViewBindings.findChildViewById(rootView, id);
      if (txtAddon == null) {
        break missingId;
      }

      id = R.id.txt_addon_header;
      TextView txtAddonHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAddonHeader == null) {
        break missingId;
      }

      id = R.id.txt_designid;
      TextView txtDesignid = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignid == null) {
        break missingId;
      }

      id = R.id.txt_designid_header;
      TextView txtDesignidHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignidHeader == null) {
        break missingId;
      }

      id = R.id.txt_ordernumber;
      TextView txtOrdernumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdernumber == null) {
        break missingId;
      }

      id = R.id.txt_ordernumber_header;
      TextView txtOrdernumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdernumberHeader == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_header;
      TextView txtProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtProductHeader == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_quantity_header;
      TextView txtQuantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityHeader == null) {
        break missingId;
      }

      id = R.id.txt_recipient;
      TextView txtRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipient == null) {
        break missingId;
      }

      id = R.id.txt_recipient_header;
      TextView txtRecipientHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientHeader == null) {
        break missingId;
      }

      id = R.id.txt_second_addon;
      TextView txtSecondAddon = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondAddon == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast comes last, so a root of another
      // class fails with ClassCastException instead of the missing-view message.
      return new OrderTileItemBinding((ConstraintLayout) rootView, barrier, groupAddon,
          groupDesignid, icDots, txtAddon, txtAddonHeader, txtDesignid, txtDesignidHeader,
          txtOrdernumber, txtOrdernumberHeader, txtProduct, txtProductHeader, txtQuantity,
          txtQuantityHeader, txtRecipient, txtRecipientHeader, txtSecondAddon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
