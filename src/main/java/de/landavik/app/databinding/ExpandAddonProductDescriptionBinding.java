/*
 * Binds the views of the expand_addon_product_description layout to typed fields: a LinearLayout
 * root with one ConstraintLayout and two TextViews below it. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by ID and calls the private constructor. bind
 * can also be used on a view that is already inflated. The fields are final and set only in the
 * constructor, so a binding keeps pointing at the views it was built from.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class ExpandAddonProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constExpandProductDescription;

  @NonNull
  public final TextView txtExpandProductDescription;

  @NonNull
  public final TextView txtHtmlExpandProductDescription;

  private ExpandAddonProductDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constExpandProductDescription,
      @NonNull TextView txtExpandProductDescription,
      @NonNull TextView txtHtmlExpandProductDescription) {
    this.rootView = rootView;
    this.constExpandProductDescription = constExpandProductDescription;
    this.txtExpandProductDescription = txtExpandProductDescription;
    this.txtHtmlExpandProductDescription = txtHtmlExpandProductDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandAddonProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandAddonProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only supplies
    // layout params; the add is done next by hand, and then parent must not be null.
    View root = inflater.inflate(R.layout.expand_addon_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandAddonProductDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.constExpandProductDescription;
      ConstraintLayout constExpandProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (constExpandProductDescription == null) {
        break missingId;
      }

      id = R.id.txtExpandProductDescription;
      TextView txtExpandProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandProductDescription == null) {
        break missingId;
      }

      id = R.id.txtHtmlExpandProductDescription;
      TextView txtHtmlExpandProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtHtmlExpandProductDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExpandAddonProductDescriptionBinding((LinearLayout) rootView,
          constExpandProductDescription, txtExpandProductDescription,
          txtHtmlExpandProductDescription);
    }
    // id still holds the lookup that failed, giving a name such as
    // "de.landavik.app:id/txtExpandProductDescription".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
