/*
 * Binds the bottomsheet_recipients_item layout to its three text views: address, country and name.
 * inflate builds the tree and passes its root to bind, which finds each TextView by id and keeps
 * them with the ConstraintLayout root in final fields. If any view is absent, bind throws and no
 * binding is created.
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

public final class BottomsheetRecipientsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtName;

  private BottomsheetRecipientsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAddress, @NonNull TextView txtCountry, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtCountry = txtCountry;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRecipientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRecipientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind always gets the layout root; a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottomsheet_recipients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRecipientsItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up; for example, if txt_name is missing while txt_address
    // and txt_country exist, the block breaks with id equal to R.id.txt_name and the exception
    // names that entry.
    missingId: {
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all three lookups have succeeded.
      return new BottomsheetRecipientsItemBinding((ConstraintLayout) rootView, txtAddress,
          txtCountry, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; the message carries the resolved resource name of the first
    // missing view, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
