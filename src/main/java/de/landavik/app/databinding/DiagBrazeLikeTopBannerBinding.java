/*
 * Binds a layout with a ConstraintLayout root and a single TextView, textMain. Either inflate
 * overload creates the tree and calls bind. bind looks up text_main and builds the instance, or
 * throws NullPointerException naming that id if it is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class DiagBrazeLikeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMain;

  /**
   * Private, so bind is the only way to construct an instance.
   */
  private DiagBrazeLikeTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textMain) {
    this.rootView = rootView;
    this.textMain = textMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the new layout; the parent, if any, receives it
    // through addView.
    View root = inflater.inflate(R.layout.diag_braze_like_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DiagBrazeLikeTopBannerBinding((ConstraintLayout) rootView, textMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
