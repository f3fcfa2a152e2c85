/*
 * Wraps the section-title layout, whose root is itself a TextView, so the root and the exposed
 * title field are one and the same view object. Both inflate overloads build the view and end in
 * bind, which callers can also use directly on an already-inflated view.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;

public final class OptionAddonRecyclerSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSectionTitleOptionAddonRecyclerview;

  private OptionAddonRecyclerSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView txtSectionTitleOptionAddonRecyclerview) {
    this.rootView = rootView;
    this.txtSectionTitleOptionAddonRecyclerview = txtSectionTitleOptionAddonRecyclerview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionAddonRecyclerSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionAddonRecyclerSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_addon_recycler_section_title, parent, false);
    if (attachToParent) {
      // The view is always inflated with attach set to false and then added here, so parent must
      // be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionAddonRecyclerSectionTitleBinding bind(@NonNull View rootView) {
    // Guards against a null view despite the annotation, failing with a NullPointerException whose
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Obtained by casting the root rather than by an id lookup, so a root that is not a TextView
    // fails here with ClassCastException.
    TextView txtSectionTitleOptionAddonRecyclerview = (TextView) rootView;

    return new OptionAddonRecyclerSectionTitleBinding((TextView) rootView,
        txtSectionTitleOptionAddonRecyclerview);
  }
}
