/*
 * Holds typed references into the country picker layout: a LinearLayout root holding a title, a
 * Material text input with its edit field, and a RecyclerView list. inflate builds the layout,
 * either detached or attached to a parent, and passes it to bind. bind looks up each child by
 * identifier and throws with the missing view's resource name if any is absent. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the tree it was
 * made from.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryPickerRecycler;

  @NonNull
  public final TextInputEditText edTxtCountryPicker;

  @NonNull
  public final TextInputLayout textInputCountryPicker;

  @NonNull
  public final TextView txtTitleCountryPicker;

  private CountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryPickerRecycler, @NonNull TextInputEditText edTxtCountryPicker,
      @NonNull TextInputLayout textInputCountryPicker, @NonNull TextView txtTitleCountryPicker) {
    this.rootView = rootView;
    this.countryPickerRecycler = countryPickerRecycler;
    this.edTxtCountryPicker = edTxtCountryPicker;
    this.textInputCountryPicker = textInputCountryPicker;
    this.txtTitleCountryPicker = txtTitleCountryPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result jumps past the return to the throw, which reads
    // id. For example, if edTxtCountryPicker is absent, the recycler check has already passed and
    // the message names edTxtCountryPicker.
    missingId: {
      id = R.id.country_picker_recycler;
      RecyclerView countryPickerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerRecycler == null) {
        break missingId;
      }

      id = R.id.edTxtCountryPicker;
      TextInputEditText edTxtCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (edTxtCountryPicker == null) {
        break missingId;
      }

      id = R.id.textInputCountryPicker;
      TextInputLayout textInputCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (textInputCountryPicker == null) {
        break missingId;
      }

      id = R.id.txtTitleCountryPicker;
      TextView txtTitleCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCountryPicker == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new CountryPickerBinding((LinearLayout) rootView, countryPickerRecycler,
          edTxtCountryPicker, textInputCountryPicker, txtTitleCountryPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
