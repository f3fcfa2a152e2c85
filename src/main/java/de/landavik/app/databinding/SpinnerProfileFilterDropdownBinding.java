/*
 * Binds the spinner_profile_filter_dropdown layout, a ConstraintLayout root with a txt_filter
 * TextView, the same shape as spinner_profile_filter. Both inflate overloads pass the new root to
 * bind, which resolves txt_filter or throws a NullPointerException carrying its resource name.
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

public final class SpinnerProfileFilterDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFilter;

  private SpinnerProfileFilterDropdownBinding(@NonNull ConstraintLayout rootView,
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
  public static SpinnerProfileFilterDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerProfileFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; addView below attaches it
    // when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.spinner_profile_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerProfileFilterDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Searches only beneath this root, so a txt_filter in another layout is never picked up.
      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new SpinnerProfileFilterDropdownBinding((ConstraintLayout) rootView, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
