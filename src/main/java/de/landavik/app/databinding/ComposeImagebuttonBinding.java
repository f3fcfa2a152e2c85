/*
 * Binds a layout that is inflated straight into an existing parent, so the parent becomes the
 * binding root. The drag button and the warning image are then looked up among its descendants. No
 * detached inflate exists, and bind reports the first absent child by its resource name.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.DragImageButton;

public final class ComposeImagebuttonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DragImageButton imageButton;

  @NonNull
  public final ImageView imgWarning;

  private ComposeImagebuttonBinding(@NonNull View rootView,
      @NonNull DragImageButton imageButton, @NonNull ImageView imgWarning) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.imgWarning = imgWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeImagebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent at once, which is why parent
    // rather than the inflated result goes to bind.
    inflater.inflate(R.layout.compose_imagebutton, parent);
    return bind(parent);
  }

  @NonNull
  public static ComposeImagebuttonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves the first missing
    // identifier for the exception below. If both views are absent, only imageButton is reported.
    missingId: {
      id = R.id.imageButton;
      DragImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      return new ComposeImagebuttonBinding((View) rootView, imageButton, imgWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
