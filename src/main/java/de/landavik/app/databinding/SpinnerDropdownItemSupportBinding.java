/*
 * Binds the spinner_dropdown_item_support layout, whose root is a TextView exposed both as the
 * root and as txtItem, so bind needs only a cast. The inflate overloads create the view and pass
 * it to bind.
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

public final class SpinnerDropdownItemSupportBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtItem;

  private SpinnerDropdownItemSupportBinding(@NonNull TextView rootView, @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind gets the TextView itself.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemSupportBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView or a subclass of it throws ClassCastException.
    TextView txtItem = (TextView) rootView;

    return new SpinnerDropdownItemSupportBinding((TextView) rootView, txtItem);
  }
}
