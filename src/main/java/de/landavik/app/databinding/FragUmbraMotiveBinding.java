/*
 * Gives typed access to the three required children of the frag_umbra_motive layout, whose root is
 * a ConstraintLayout. Inflation builds the tree and passes its root to bind. bind resolves the
 * children in field order and returns a binding whose fields are all non-null. If a child is
 * absent, it throws naming that child's id.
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
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.CollageComposeView;
import de.landavik.app.widgets.ui.FramedPrintFrameSelectionBar;

public final class FragUmbraMotiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final CollageComposeView composeView;

  @NonNull
  public final FramedPrintFrameSelectionBar framedPrintColorBar;

  private FragUmbraMotiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull CollageComposeView composeView,
      @NonNull FramedPrintFrameSelectionBar framedPrintColorBar) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.composeView = composeView;
    this.framedPrintColorBar = framedPrintColorBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUmbraMotiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUmbraMotiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's root rather than the parent.
    // The parent only provides layout params, and a requested attach happens below.
    View root = inflater.inflate(R.layout.frag_umbra_motive, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUmbraMotiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks here with id left on that view's id.
    missingId: {
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.composeView;
      CollageComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.framedPrintColorBar;
      FramedPrintFrameSelectionBar framedPrintColorBar = ViewBindings.findChildViewById(rootView, id);
      if (framedPrintColorBar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragUmbraMotiveBinding((ConstraintLayout) rootView, arrowView, composeView,
          framedPrintColorBar);
    }
    // Only the first absent view is named: if composeView and framedPrintColorBar are both
    // missing, composeView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
