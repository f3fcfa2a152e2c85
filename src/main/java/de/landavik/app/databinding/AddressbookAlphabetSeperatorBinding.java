/*
 * Binds the addressbook_alphabet_seperator layout, whose one required child is txt_letter, in the
 * same way as ActUserBinding. inflate builds the layout and calls bind, and bind either finds the
 * view or throws.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class AddressbookAlphabetSeperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLetter;

  /**
   * Private, so bind is the only way to create an instance and txtLetter is never null.
   */
  private AddressbookAlphabetSeperatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLetter) {
    this.rootView = rootView;
    this.txtLetter = txtLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookAlphabetSeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookAlphabetSeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.addressbook_alphabet_seperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookAlphabetSeperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.txt_letter;
      TextView txtLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when txt_letter exists.
      return new AddressbookAlphabetSeperatorBinding((LinearLayout) rootView, txtLetter);
    }
    // Reached only when txt_letter is absent. It turns that id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
