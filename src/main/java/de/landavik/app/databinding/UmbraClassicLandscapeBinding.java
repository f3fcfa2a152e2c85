/*
 * Binds the umbra_classic_landscape layout: its ConstraintLayout root plus four required children,
 * two image views, a nested ConstraintLayout and a ComposeImageButton. inflate builds the tree and
 * calls bind. bind finds each child by id and either returns a filled binding or throws, naming
 * the first id that is absent.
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
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

public final class UmbraClassicLandscapeBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ImageView umbraImage;

  /**
   * Called only from bind once every lookup has produced a view.
   */
  private UmbraClassicLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraImg1, @NonNull ConstraintLayout cardLayout,
      @NonNull ComposeImageButton img1, @NonNull ImageView umbraImage) {
    this.rootView = rootView;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.umbraImage = umbraImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmbraClassicLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmbraClassicLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in the addView below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.umbra_classic_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmbraClassicLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg1 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.umbra_image;
      ImageView umbraImage = ViewBindings.findChildViewById(rootView, id);
      if (umbraImage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new UmbraClassicLandscapeBinding((ConstraintLayout) rootView, cameraImg1, cardLayout,
          img1, umbraImage);
    }
    // Example: if umbra_image is the only absent view, the three earlier lookups succeed and the
    // message ends with id/umbra_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
