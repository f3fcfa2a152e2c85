/*
 * Wraps the badge_last_item_button layout, whose ConstraintLayout root doubles as the button and
 * contains one AutofitTextView. The inflate overloads build the tree and pass it to bind, which
 * requires that text view to be present.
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

import me.grantland.widget.AutofitTextView;

public final class BadgeLastItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonBadgeLastItem;

  @NonNull
  public final AutofitTextView txtButton;

  private BadgeLastItemButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonBadgeLastItem, @NonNull AutofitTextView txtButton) {
    this.rootView = rootView;
    this.buttonBadgeLastItem = buttonBadgeLastItem;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLastItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeLastItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached after inflation when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_last_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLastItemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field is the root itself, so buttonBadgeLastItem and getRoot return the same
      // object. This cast runs before the child lookup, so a root of another type throws
      // ClassCastException before any missing-view check.
      ConstraintLayout buttonBadgeLastItem = (ConstraintLayout) rootView;

      id = R.id.txt_button;
      AutofitTextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      return new BadgeLastItemButtonBinding((ConstraintLayout) rootView, buttonBadgeLastItem,
          txtButton);
    }
    // This line is reached only when txt_button was not found, and id still holds that view's id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
