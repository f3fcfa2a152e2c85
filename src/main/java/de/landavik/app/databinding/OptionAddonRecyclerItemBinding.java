/*
 * Binds the option_addon_recycler_item layout, whose root is itself an OptionAddonView with no
 * child lookups. bind checks the root for null and casts it. The single public field then refers
 * to the same object as getRoot(). The inflate overloads build the view and delegate to bind.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;
import de.landavik.app.features.order.summary.widgets.OptionAddonView;

public final class OptionAddonRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final OptionAddonView rootView;

  @NonNull
  public final OptionAddonView optionAddonViewRecyclerview;

  private OptionAddonRecyclerItemBinding(@NonNull OptionAddonView rootView,
      @NonNull OptionAddonView optionAddonViewRecyclerview) {
    this.rootView = rootView;
    this.optionAddonViewRecyclerview = optionAddonViewRecyclerview;
  }

  @Override
  @NonNull
  public OptionAddonView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionAddonRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionAddonRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.option_addon_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionAddonRecyclerItemBinding bind(@NonNull View rootView) {
    // No child lookup runs before the cast, and casting null succeeds in Java. Without this check,
    // a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. The cast throws ClassCastException if the layout's root
    // is another view type.
    OptionAddonView optionAddonViewRecyclerview = (OptionAddonView) rootView;

    return new OptionAddonRecyclerItemBinding((OptionAddonView) rootView,
        optionAddonViewRecyclerview);
  }
}
