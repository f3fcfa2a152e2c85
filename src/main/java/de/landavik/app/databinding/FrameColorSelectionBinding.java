/*
 * Wraps one inflated copy of the frame_color_selection layout and exposes its four ImageViews as
 * final fields named after the IDs they were found under. inflate builds the tree and hands the
 * root to bind, which finds each ImageView beneath the root and then calls the private
 * constructor. If any of the four is missing, bind throws with that ID's resource name and no
 * binding is created.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FrameColorSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameColorBlack;

  @NonNull
  public final ImageView frameColorBrown;

  @NonNull
  public final ImageView frameColorCreme;

  @NonNull
  public final ImageView frameColorWhite;

  /**
   * All four parameters are ImageViews, so their order must match the call in bind exactly; a swap
   * would compile and attach each field to the wrong view.
   */
  private FrameColorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frameColorBlack, @NonNull ImageView frameColorBrown,
      @NonNull ImageView frameColorCreme, @NonNull ImageView frameColorWhite) {
    this.rootView = rootView;
    this.frameColorBlack = frameColorBlack;
    this.frameColorBrown = frameColorBrown;
    this.frameColorCreme = frameColorCreme;
    this.frameColorWhite = frameColorWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind expects; parent only
    // supplies LayoutParams, and attaching afterwards fails with NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.frame_color_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameColorSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each lookup first stores its ID in id so that, on a break out of this block, the throw below
    // can name the view that was not found; checking stops at the first missing one.
    missingId: {
      id = R.id.frame_color_black;
      // A view under this ID that is not an ImageView makes the typed assignment throw
      // ClassCastException rather than reach the missing-view path.
      ImageView frameColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (frameColorBlack == null) {
        break missingId;
      }

      id = R.id.frame_color_brown;
      ImageView frameColorBrown = ViewBindings.findChildViewById(rootView, id);
      if (frameColorBrown == null) {
        break missingId;
      }

      id = R.id.frame_color_creme;
      ImageView frameColorCreme = ViewBindings.findChildViewById(rootView, id);
      if (frameColorCreme == null) {
        break missingId;
      }

      id = R.id.frame_color_white;
      ImageView frameColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (frameColorWhite == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so it must be a
      // ConstraintLayout.
      return new FrameColorSelectionBinding((ConstraintLayout) rootView, frameColorBlack,
          frameColorBrown, frameColorCreme, frameColorWhite);
    }
    // Reached only through a break; id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
