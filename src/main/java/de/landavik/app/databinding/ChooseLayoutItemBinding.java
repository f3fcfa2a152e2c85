/*
 * Gives typed access to the collage preview, its surrounding frame and the plus chip of a layout
 * choice item. inflate reads R.layout.choose_layout_item and passes the root to bind. bind finds
 * each of the three children and throws on the first one it cannot find.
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
import de.landavik.app.widgets.ui.CollageComposeView;

/**
 * Holds the views of R.layout.choose_layout_item, in the form of the other view binding classes.
 */
public final class ChooseLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollageComposeView imgLayoutPreview;

  /**
   * The frame around the preview. It is found among the views below the root, so it is a different
   * view from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout layoutImagePreview;

  @NonNull
  public final ImageView plusChip;

  private ChooseLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull CollageComposeView imgLayoutPreview, @NonNull FrameLayout layoutImagePreview,
      @NonNull ImageView plusChip) {
    this.rootView = rootView;
    this.imgLayoutPreview = imgLayoutPreview;
    this.layoutImagePreview = layoutImagePreview;
    this.plusChip = plusChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to the parent
    // through addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.choose_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break keeps id at the lookup that failed, and the code after
    // the block builds the error from that id.
    missingId: {
      id = R.id.img_layout_preview;
      CollageComposeView imgLayoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutPreview == null) {
        break missingId;
      }
      id = R.id.layout_image_preview;
      FrameLayout layoutImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePreview == null) {
        break missingId;
      }
      id = R.id.plus_chip;
      ImageView plusChip = ViewBindings.findChildViewById(rootView, id);
      if (plusChip == null) {
        break missingId;
      }
      return new ChooseLayoutItemBinding((FrameLayout) rootView, imgLayoutPreview,
          layoutImagePreview, plusChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
