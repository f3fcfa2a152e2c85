/*
 * Wraps an addressbook_recipients_section_title layout whose root is a single TextView, exposed
 * both by getRoot and as txtTitleAddressbookRecipientsSection. The inflate overloads build the
 * view and pass it to bind. bind performs no id lookups, so it fails only on a null root or on a
 * root that is not a TextView.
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

public final class AddressbookRecipientsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitleAddressbookRecipientsSection;

  private AddressbookRecipientsSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView txtTitleAddressbookRecipientsSection) {
    this.rootView = rootView;
    this.txtTitleAddressbookRecipientsSection = txtTitleAddressbookRecipientsSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookRecipientsSectionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookRecipientsSectionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the TextView itself comes back; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.addressbook_recipients_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookRecipientsSectionTitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not looked up: the root itself is the title view.
    TextView txtTitleAddressbookRecipientsSection = (TextView) rootView;

    return new AddressbookRecipientsSectionTitleBinding((TextView) rootView,
        txtTitleAddressbookRecipientsSection);
  }
}
