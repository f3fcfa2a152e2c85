/*
 * Binds the spinner_language_dropdown layout, which has the same shape as spinner_language: a
 * ConstraintLayout root with img_flag and txt_language. Each inflate overload ends in bind. bind
 * finds img_flag first, then txt_language, and throws a NullPointerException with the resource
 * name of the first one not found.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class SpinnerLanguageDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtLanguage;

  private SpinnerLanguageDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFlag, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLanguageDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLanguageDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the dropdown root; a null parent only
    // matters when attachToParent is true, where addView throws.
    View root = inflater.inflate(R.layout.spinner_language_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLanguageDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // These ids match those of spinner_language, but the search runs only under this root, so
      // the views found belong to this layout.
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // Casting fails with ClassCastException for a root that is not a ConstraintLayout.
      return new SpinnerLanguageDropdownBinding((ConstraintLayout) rootView, imgFlag, txtLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
