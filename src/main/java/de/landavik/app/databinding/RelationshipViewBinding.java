/*
 * Gives typed access to the image view and gradient text view of the relationship view layout.
 * inflate turns the layout into a view tree and hands its root to bind. bind looks up the image
 * first and then the text, and either builds the binding or throws, naming whichever id was
 * missing first.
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
import de.landavik.app.widgets.ui.GradientTextView;

public final class RelationshipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRelationshipView;

  /**
   * Typed as the app's GradientTextView, so a view of another class under this id makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final GradientTextView txtRelationshipView;

  private RelationshipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRelationshipView, @NonNull GradientTextView txtRelationshipView) {
    this.rootView = rootView;
    this.imgRelationshipView = imgRelationshipView;
    this.txtRelationshipView = txtRelationshipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationshipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationshipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Adding happens in the next step, so bind
    // still receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.relationship_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationshipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgRelationshipView;
      ImageView imgRelationshipView = ViewBindings.findChildViewById(rootView, id);
      if (imgRelationshipView == null) {
        break missingId;
      }

      // Reached only if the image was found. id now switches to the text view's id, so a failure
      // here reports txtRelationshipView, not the image.
      id = R.id.txtRelationshipView;
      GradientTextView txtRelationshipView = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationshipView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new RelationshipViewBinding((ConstraintLayout) rootView, imgRelationshipView,
          txtRelationshipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
