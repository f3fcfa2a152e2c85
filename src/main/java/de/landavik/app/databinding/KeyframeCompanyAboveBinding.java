/*
 * Wraps the recipient layout R.layout.keyframe_company_above, holding the company and name
 * EditTexts and the two TextInputLayouts that contain them. inflate creates the view hierarchy and
 * passes it to bind, which looks up all four views by ID and builds the binding only when each one
 * is present. The root is cast to ConstraintLayout. A missing view causes a NullPointerException
 * that names the first absent ID.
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

public final class KeyframeCompanyAboveBinding implements ViewBinding {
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

  private KeyframeCompanyAboveBinding(@NonNull ConstraintLayout rootView,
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
  public static KeyframeCompanyAboveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyframeCompanyAboveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root the parent's layout
    // params; attachment, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.keyframe_company_above, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyframeCompanyAboveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gathers every failed lookup into one error path. id holds the ID that was
    // tried last, so the exception reports the first view not found, in the order company text,
    // name text, company input, name input.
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

      // The root is cast to ConstraintLayout only at this point, so a root of another type fails
      // with ClassCastException after all four lookups succeed.
      return new KeyframeCompanyAboveBinding((ConstraintLayout) rootView, recipientCompanyText,
          recipientNameText, textinputCompany, textinputName);
    }
    // getResourceName turns the failing integer ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
