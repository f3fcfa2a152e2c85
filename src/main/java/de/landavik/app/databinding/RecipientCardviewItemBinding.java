/*
 * Binds the recipient card view item layout, whose ConstraintLayout root holds one ContactCardView
 * that bind finds by ID and exposes as the single public field; without it bind throws instead of
 * building the binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.ContactCardView;

public final class RecipientCardviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view kept; bind requires it to be present and of type ContactCardView.
   */
  @NonNull
  public final ContactCardView recipientCardViewItem;

  private RecipientCardviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactCardView recipientCardViewItem) {
    this.rootView = rootView;
    this.recipientCardViewItem = recipientCardViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientCardviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientCardviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only shapes the root's layout params, and attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recipient_cardview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientCardviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recipientCardViewItem;
      ContactCardView recipientCardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recipientCardViewItem == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws.
      return new RecipientCardviewItemBinding((ConstraintLayout) rootView, recipientCardViewItem);
    }
    // With a single lookup, id can only be R.id.recipientCardViewItem here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
