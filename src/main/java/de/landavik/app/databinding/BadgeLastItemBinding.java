/*
 * Holds typed references to the views of the badge_last_item layout: a ConstraintLayout root with
 * three ImageViews and a GradientTextView. Both inflate paths create the view tree and hand it to
 * bind. bind looks up each child by id and builds the holder only when all four are found, so
 * every public field of an instance is non-null.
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
import de.landavik.app.widgets.ui.GradientTextView;

public final class BadgeLastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCircleGradient;

  @NonNull
  public final ImageView imgCircleWhite;

  @NonNull
  public final GradientTextView txtAllMotives;

  private BadgeLastItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgCircleGradient, @NonNull ImageView imgCircleWhite,
      @NonNull GradientTextView txtAllMotives) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCircleGradient = imgCircleGradient;
    this.imgCircleWhite = imgCircleWhite;
    this.txtAllMotives = txtAllMotives;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters; attachToParent
    // stays false here and attaching is done separately below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.badge_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLastItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the labeled block, id
    // names the first missing view and the later views are not searched. For example, if
    // img_circle_white is absent, id holds R.id.img_circle_white and txt_all_motives is never
    // looked up.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_circle_gradient;
      ImageView imgCircleGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleGradient == null) {
        break missingId;
      }

      id = R.id.img_circle_white;
      ImageView imgCircleWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleWhite == null) {
        break missingId;
      }

      id = R.id.txt_all_motives;
      GradientTextView txtAllMotives = ViewBindings.findChildViewById(rootView, id);
      if (txtAllMotives == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type raises
      // ClassCastException here instead of the missing-view error.
      return new BadgeLastItemBinding((ConstraintLayout) rootView, imgArrow, imgCircleGradient,
          imgCircleWhite, txtAllMotives);
    }
    // The numeric id is turned into its resource name only on this failure path, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
