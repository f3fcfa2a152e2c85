/*
 * Holds typed references to the image and the imagePicked frame of one inflated
 * picker_gallery_item. inflate always inflates without attaching, adds the root to parent itself
 * when asked, then hands the root to bind. bind looks up both views and fails fast with the
 * resource name of the first one it cannot find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Binding for picker_gallery_item: one photo of the picker grid with its "picked" marker.
 */
public final class PickerGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imagePicked;

  private PickerGalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imagePicked) {
    this.rootView = rootView;
    this.image = image;
    this.imagePicked = imagePicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root, not parent. Attaching is left to
    // the addView below, and with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.picker_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. A break leaves id holding the view that was
    // not found, and the lines after the block turn that id into the error message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_picked;
      FrameLayout imagePicked = ViewBindings.findChildViewById(rootView, id);
      if (imagePicked == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PickerGalleryItemBinding((ConstraintLayout) rootView, image, imagePicked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
