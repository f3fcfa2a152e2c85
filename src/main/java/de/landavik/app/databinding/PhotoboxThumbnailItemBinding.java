/*
 * Binds a single QuadImageView inside a FrameLayout root for a thumbnail item. The one-argument
 * inflate returns it detached, and the three-argument inflate can add it to a parent after
 * inflating with the parent's layout params. bind requires the image view to be present and throws
 * with its resource name otherwise.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.QuadImageView;

public final class PhotoboxThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuadImageView thumbnailImage;

  private PhotoboxThumbnailItemBinding(@NonNull FrameLayout rootView,
      @NonNull QuadImageView thumbnailImage) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoboxThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoboxThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view, leaving that to the flag, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.photobox_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoboxThumbnailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the exception below can only ever name thumbnailImage.
      id = R.id.thumbnailImage;
      QuadImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type raises ClassCastException
      // here.
      return new PhotoboxThumbnailItemBinding((FrameLayout) rootView, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
