/*
 * Wraps one inflated copy of the image_viewpager_bottomsheet_add_addon_ layout and exposes its
 * single required ImageView. inflate builds the tree and passes its root to bind, which finds the
 * ImageView and then calls the private constructor, or throws with the view's resource name when
 * it is absent.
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

public final class ImageViewpagerBottomsheetAddAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewPagerBottomsheetAddAddon;

  private ImageViewpagerBottomsheetAddAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewPagerBottomsheetAddAddon) {
    this.rootView = rootView;
    this.imgViewPagerBottomsheetAddAddon = imgViewPagerBottomsheetAddAddon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewpagerBottomsheetAddAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewpagerBottomsheetAddAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself reaches bind; parent only supplies
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_viewpager_bottomsheet_add_addon_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewpagerBottomsheetAddAddonBinding bind(@NonNull View rootView) {
    // With one required view, a plain null check replaces the labeled block, and the ID is used
    // directly in both the lookup and the error message.
    ImageView imgViewPagerBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, R.id.imgViewPagerBottomsheetAddAddon);
    if (imgViewPagerBottomsheetAddAddon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.imgViewPagerBottomsheetAddAddon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout only after the ImageView is found, so a root of another
    // class fails here with ClassCastException.
    return new ImageViewpagerBottomsheetAddAddonBinding((ConstraintLayout) rootView,
        imgViewPagerBottomsheetAddAddon);
  }
}
