/*
 * Binds a status row made of an image and a text inside a LinearLayout root. The one-argument
 * inflate creates it detached, while the three-argument form inflates against the parent and adds
 * it only when asked. bind takes the root as layoutSuccess without a lookup and requires both
 * children to be present.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class OrderStatusIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final TextView txtStatus;

  private OrderStatusIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutSuccess, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.layoutSuccess = layoutSuccess;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while parent still supplies layout params, so
    // attaching is decided only by the flag below.
    View root = inflater.inflate(R.layout.order_status_indicator, parent, false);
    if (attachToParent) {
      // attachToParent true therefore needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // layoutSuccess is the root view itself, cast without any lookup, so it and getRoot return
      // the same object. A root that is not a LinearLayout raises ClassCastException here.
      LinearLayout layoutSuccess = (LinearLayout) rootView;

      // The text view is looked up after the image, so a missing image is reported first.
      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new OrderStatusIndicatorBinding((LinearLayout) rootView, imgStatus, layoutSuccess,
          txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
