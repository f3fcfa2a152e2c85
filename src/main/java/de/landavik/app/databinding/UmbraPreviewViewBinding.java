/*
 * Inflates the umbra_preview_view layout straight into a supplied parent and binds its children
 * with that parent as root. bind finds three required children by id and either returns a binding
 * or throws, naming the first absent id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class UmbraPreviewViewBinding implements ViewBinding {
  /**
   * Typed as View, not ConstraintLayout, because inflate binds against the caller's parent
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundUmbra;

  @NonNull
  public final ConstraintLayout fakeLayout;

  @NonNull
  public final ImageView image;

  private UmbraPreviewViewBinding(@NonNull View rootView, @NonNull ImageView backgroundUmbra,
      @NonNull ConstraintLayout fakeLayout, @NonNull ImageView image) {
    this.rootView = rootView;
    this.backgroundUmbra = backgroundUmbra;
    this.fakeLayout = fakeLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmbraPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the later inflate and bind would otherwise accept a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, LayoutInflater attaches the inflated content to parent, so
    // the children end up inside parent.
    inflater.inflate(R.layout.umbra_preview_view, parent);
    // The children now sit inside parent, so parent is the root to search.
    return bind(parent);
  }

  @NonNull
  public static UmbraPreviewViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_umbra;
      ImageView backgroundUmbra = ViewBindings.findChildViewById(rootView, id);
      if (backgroundUmbra == null) {
        break missingId;
      }

      id = R.id.fake_layout;
      ConstraintLayout fakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No cast is needed, so any View type is accepted as root.
      return new UmbraPreviewViewBinding(rootView, backgroundUmbra, fakeLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
