/*
 * Binds the diag_braze_like_bottom_banner layout to its ConstraintLayout root and a single
 * TextView. Both inflate overloads funnel into bind, which looks up text_main and throws with that
 * id's resource name when it is absent.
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

public final class DiagBrazeLikeBottomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMain;

  private DiagBrazeLikeBottomBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static DiagBrazeLikeBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, and only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.diag_braze_like_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeBottomBannerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // The root is cast only after text_main is found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new DiagBrazeLikeBottomBannerBinding((ConstraintLayout) rootView, textMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
