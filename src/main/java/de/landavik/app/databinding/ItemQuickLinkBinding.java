/*
 * Binds the item_quick_link layout: it inflates or accepts a root view, finds its three image
 * views and one text view by id, and wraps them with the root in an immutable holder. Both inflate
 * overloads end in bind, which is the single place that resolves children. A layout without one of
 * the four ids therefore fails when the binding is created rather than when a field is first used.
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

public final class ItemQuickLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView txtQuickLink;

  private ItemQuickLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circle,
      @NonNull ImageView icon, @NonNull ImageView plus, @NonNull TextView txtQuickLink) {
    this.rootView = rootView;
    this.circle = circle;
    this.icon = icon;
    this.plus = plus;
    this.txtQuickLink = txtQuickLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters from the XML are not resolved
    // against any container. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below. id always
    // holds the last id searched, which is the missing one.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.txt_quick_link;
      TextView txtQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickLink == null) {
        break missingId;
      }

      return new ItemQuickLinkBinding((ConstraintLayout) rootView, circle, icon, plus, txtQuickLink);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is reported as a NullPointerException rather than a lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
