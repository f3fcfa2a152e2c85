/*
 * Binds the spinner_profile_filter layout: a ConstraintLayout root with one TextView, txt_filter.
 * The inflate methods create the layout and call bind. bind finds txt_filter by id and throws a
 * NullPointerException naming it when it is absent, so txtFilter is never null in a returned
 * binding.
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

public final class SpinnerProfileFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFilter;

  private SpinnerProfileFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerProfileFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no container for the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerProfileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.spinner_profile_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerProfileFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SpinnerProfileFilterBinding((ConstraintLayout) rootView, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
