/*
 * Turns the bottomsheet_product_addon_ab layout into typed view references. Either inflate method
 * builds the view tree and hands its root to bind. bind finds the checkout upload button, the
 * cancel image and the recycler view by id and stores them, with the RelativeLayout root, in final
 * fields. Each instance is therefore tied to exactly one inflated tree, and callers reach the
 * views through the public fields and getRoot.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.order.summary.widgets.CheckoutUploadButton;

public final class BottomsheetProductAddonAbBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View type declared by ViewBinding
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckoutUploadButton checkoutUploadButtonAddonsBottomsheetAb;

  @NonNull
  public final ImageView imgCancelAddonsBottomsheetAb;

  @NonNull
  public final RecyclerView recyclerviewAddonsBottomsheetAb;

  private BottomsheetProductAddonAbBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutUploadButton checkoutUploadButtonAddonsBottomsheetAb,
      @NonNull ImageView imgCancelAddonsBottomsheetAb,
      @NonNull RecyclerView recyclerviewAddonsBottomsheetAb) {
    this.rootView = rootView;
    this.checkoutUploadButtonAddonsBottomsheetAb = checkoutUploadButtonAddonsBottomsheetAb;
    this.imgCancelAddonsBottomsheetAb = imgCancelAddonsBottomsheetAb;
    this.recyclerviewAddonsBottomsheetAb = recyclerviewAddonsBottomsheetAb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProductAddonAbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProductAddonAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than the
    // parent; parent only supplies layout params. Attaching is done by hand below, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_product_addon_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProductAddonAbBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found; views are checked in the order written, so a later missing view is reported only once
    // the earlier ones exist.
    missingId: {
      id = R.id.checkoutUploadButtonAddonsBottomsheetAb;
      CheckoutUploadButton checkoutUploadButtonAddonsBottomsheetAb = ViewBindings.findChildViewById(rootView, id);
      if (checkoutUploadButtonAddonsBottomsheetAb == null) {
        break missingId;
      }

      id = R.id.imgCancelAddonsBottomsheetAb;
      ImageView imgCancelAddonsBottomsheetAb = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelAddonsBottomsheetAb == null) {
        break missingId;
      }

      id = R.id.recyclerviewAddonsBottomsheetAb;
      RecyclerView recyclerviewAddonsBottomsheetAb = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAddonsBottomsheetAb == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new BottomsheetProductAddonAbBinding((RelativeLayout) rootView,
          checkoutUploadButtonAddonsBottomsheetAb, imgCancelAddonsBottomsheetAb,
          recyclerviewAddonsBottomsheetAb);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message, and this local does not clash with the label because Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
