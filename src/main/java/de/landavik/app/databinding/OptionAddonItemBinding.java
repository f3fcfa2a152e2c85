/*
 * Wraps R.layout.option_addon_item, whose root is itself an OptionAddonView, so the binding needs
 * no child lookups at all. inflate builds the view and calls bind, which checks for null and casts
 * the root. As a result, rootView and funConfetti always refer to the same object.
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

public final class OptionAddonItemBinding implements ViewBinding {
  @NonNull
  private final OptionAddonView rootView;

  @NonNull
  public final OptionAddonView funConfetti;

  private OptionAddonItemBinding(@NonNull OptionAddonView rootView,
      @NonNull OptionAddonView funConfetti) {
    this.rootView = rootView;
    this.funConfetti = funConfetti;
  }

  @Override
  @NonNull
  public OptionAddonView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionAddonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionAddonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is left to the addView branch, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.option_addon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionAddonItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time; this check makes a null root fail
    // immediately with the message "rootView" instead of producing a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself rather than a child found by ID, so bind never reports a
    // missing view; a root that is not an OptionAddonView throws ClassCastException.
    OptionAddonView funConfetti = (OptionAddonView) rootView;

    return new OptionAddonItemBinding((OptionAddonView) rootView, funConfetti);
  }
}
