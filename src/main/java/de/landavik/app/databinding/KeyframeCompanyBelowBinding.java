/*
 * Wraps the recipient layout R.layout.keyframe_company_below. It holds the same four view fields
 * as the "above" variant (company and name EditTexts plus their TextInputLayouts), but it inflates
 * its own layout resource. Creation goes through inflate into bind, where each ID is looked up in
 * turn and the binding is built only when all are found. The root is cast to ConstraintLayout, and
 * a missing view is reported as a NullPointerException that names its ID.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;

public final class KeyframeCompanyBelowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText recipientCompanyText;

  @NonNull
  public final EditText recipientNameText;

  @NonNull
  public final TextInputLayout textinputCompany;

  @NonNull
  public final TextInputLayout textinputName;

  private KeyframeCompanyBelowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText recipientCompanyText, @NonNull EditText recipientNameText,
      @NonNull TextInputLayout textinputCompany, @NonNull TextInputLayout textinputName) {
    this.rootView = rootView;
    this.recipientCompanyText = recipientCompanyText;
    this.recipientNameText = recipientNameText;
    this.textinputCompany = textinputCompany;
    this.textinputName = textinputName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyframeCompanyBelowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyframeCompanyBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attachToRoot
    // stays false, and the optional addView attaches instead, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.keyframe_company_below, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyframeCompanyBelowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps out of this block with id still set to the ID just tried, so the error
    // names the earliest missing view in lookup order rather than any later one.
    missingId: {
      id = R.id.recipient_company_text;
      EditText recipientCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (recipientCompanyText == null) {
        break missingId;
      }

      id = R.id.recipient_name_text;
      EditText recipientNameText = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameText == null) {
        break missingId;
      }

      id = R.id.textinput_company;
      TextInputLayout textinputCompany = ViewBindings.findChildViewById(rootView, id);
      if (textinputCompany == null) {
        break missingId;
      }

      id = R.id.textinput_name;
      TextInputLayout textinputName = ViewBindings.findChildViewById(rootView, id);
      if (textinputName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass; a root of another type
      // then throws ClassCastException instead of the missing-ID exception.
      return new KeyframeCompanyBelowBinding((ConstraintLayout) rootView, recipientCompanyText,
          recipientNameText, textinputCompany, textinputName);
    }
    // The integer ID is turned into its resource name so the exception message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
