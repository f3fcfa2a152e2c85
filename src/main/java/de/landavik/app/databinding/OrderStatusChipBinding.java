/*
 * Binds the status-chip layout, where the root ConstraintLayout also serves as backgroundLayout
 * and the icon and label children are found by id. Both inflate overloads go through bind, which
 * checks ic_status and then txt_status and throws, naming the first one that is absent.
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

public final class OrderStatusChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final TextView txtStatus;

  private OrderStatusChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ImageView icStatus,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.icStatus = icStatus;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; attaching is then done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_status_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it can never be the reported missing
      // view; a root that is not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout backgroundLayout = (ConstraintLayout) rootView;

      // If both children are absent, the break happens here and the message names ic_status, not
      // txt_status.
      id = R.id.ic_status;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new OrderStatusChipBinding((ConstraintLayout) rootView, backgroundLayout, icStatus,
          txtStatus);
    }
    // getResourceName gives the readable name of whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
