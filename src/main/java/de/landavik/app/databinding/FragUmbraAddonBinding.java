/*
 * Gives typed access to the single required child of the frag_umbra_addon layout, a custom preview
 * view inside a ConstraintLayout root. The inflate methods create the tree, and bind either stores
 * the child together with the root or throws naming its id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.product.UmbraPreviewView;

public final class FragUmbraAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UmbraPreviewView umbraPreviewView;

  private FragUmbraAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull UmbraPreviewView umbraPreviewView) {
    this.rootView = rootView;
    this.umbraPreviewView = umbraPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUmbraAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUmbraAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. The parent only lends layout
    // params, and an attach, if requested, is done by hand.
    View root = inflater.inflate(R.layout.frag_umbra_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUmbraAddonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, a break here always means umbra_preview_view is absent.
    missingId: {
      id = R.id.umbra_preview_view;
      UmbraPreviewView umbraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (umbraPreviewView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FragUmbraAddonBinding((ConstraintLayout) rootView, umbraPreviewView);
    }
    // getResourceName turns the failed id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
