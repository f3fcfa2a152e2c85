/*
 * Binds the filter_view layout, a FrameLayout holding two ImageViews and a TextView, to typed
 * fields; inflate builds the views and bind resolves each child by ID, returning the binding or
 * throwing on the first absent one.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFilterOptions;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtFilterCount;

  private FilterViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFilterOptions,
      @NonNull ImageView imgFlag, @NonNull TextView txtFilterCount) {
    this.rootView = rootView;
    this.imgFilterOptions = imgFilterOptions;
    this.imgFlag = imgFlag;
    this.txtFilterCount = txtFilterCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout's IDs use underscores, such as img_filter_options, while the fields use camel
      // case, such as imgFilterOptions.
      id = R.id.img_filter_options;
      ImageView imgFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterOptions == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_filter_count;
      TextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FilterViewBinding((FrameLayout) rootView, imgFilterOptions, imgFlag,
          txtFilterCount);
    }
    // If only txt_filter_count is missing, id is R.id.txt_filter_count here and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
