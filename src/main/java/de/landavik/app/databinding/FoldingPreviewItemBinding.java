/*
 * Binds the folding_preview_item layout, a ConstraintLayout root with one ImageView, exposing that
 * image as a typed field.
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

public final class FoldingPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foldingPreviewImage;

  private FoldingPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foldingPreviewImage) {
    this.rootView = rootView;
    this.foldingPreviewImage = foldingPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldingPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldingPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only supplies layout params; the root is
    // added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.folding_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldingPreviewItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.folding_preview_image;
      ImageView foldingPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (foldingPreviewImage == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new FoldingPreviewItemBinding((ConstraintLayout) rootView, foldingPreviewImage);
    }
    // With a single lookup, id can only be R.id.folding_preview_image here, so the message always
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
