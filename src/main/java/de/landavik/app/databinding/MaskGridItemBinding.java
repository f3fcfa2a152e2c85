/*
 * Binds a grid cell layout (R.layout.mask_grid_item) whose FrameLayout root contains a single
 * required ImageView. inflate builds the view and hands it to bind, which looks up maskGridImage
 * by ID and throws a NullPointerException naming that ID when it is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class MaskGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView maskGridImage;

  private MaskGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView maskGridImage) {
    this.rootView = rootView;
    this.maskGridImage = maskGridImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build layout params; adding to the parent happens
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mask_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskGridItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here always means maskGridImage was not found under the
    // root.
    missingId: {
      id = R.id.maskGridImage;
      ImageView maskGridImage = ViewBindings.findChildViewById(rootView, id);
      if (maskGridImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the image is found; a root of another type
      // throws ClassCastException.
      return new MaskGridItemBinding((FrameLayout) rootView, maskGridImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
