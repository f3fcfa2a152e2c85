/*
 * Binds one row of the country list: a LinearLayout root holding a flag image and a title text.
 * inflate creates the row and passes it to bind, which requires both children and otherwise throws
 * with the absent one's resource name.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class CountryPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowFlag;

  @NonNull
  public final TextView rowTitle;

  private CountryPickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowFlag,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowFlag = rowFlag;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no layout params until a list or container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // row_flag is checked before row_title, so when both are absent only row_flag appears in the
      // error.
      id = R.id.row_flag;
      ImageView rowFlag = ViewBindings.findChildViewById(rootView, id);
      if (rowFlag == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      return new CountryPickerItemBinding((LinearLayout) rootView, rowFlag, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
