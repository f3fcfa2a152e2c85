/*
 * Binds the expand_addon_product_nutritions layout: a LinearLayout root over a ConstraintLayout, a
 * RecyclerView and a TextView, whose adapter and layout manager are not set here. inflate creates
 * the views and hands them to bind. bind resolves each child by ID in the order of the fields and
 * builds the binding through the private constructor, or throws if any child is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class ExpandAddonProductNutritionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constExpandProductNutrition;

  @NonNull
  public final RecyclerView recyclerViewProductNutrition;

  @NonNull
  public final TextView txtExpandProductNutrition;

  private ExpandAddonProductNutritionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constExpandProductNutrition,
      @NonNull RecyclerView recyclerViewProductNutrition,
      @NonNull TextView txtExpandProductNutrition) {
    this.rootView = rootView;
    this.constExpandProductNutrition = constExpandProductNutrition;
    this.recyclerViewProductNutrition = recyclerViewProductNutrition;
    this.txtExpandProductNutrition = txtExpandProductNutrition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandAddonProductNutritionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree without parent layout params; adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandAddonProductNutritionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expand_addon_product_nutritions, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted as long as attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandAddonProductNutritionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.constExpandProductNutrition;
      ConstraintLayout constExpandProductNutrition = ViewBindings.findChildViewById(rootView, id);
      if (constExpandProductNutrition == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductNutrition;
      // The generic lookup result is assigned to RecyclerView; if the view at this ID is of
      // another class, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      RecyclerView recyclerViewProductNutrition = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductNutrition == null) {
        break missingId;
      }

      id = R.id.txtExpandProductNutrition;
      TextView txtExpandProductNutrition = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandProductNutrition == null) {
        break missingId;
      }

      return new ExpandAddonProductNutritionsBinding((LinearLayout) rootView,
          constExpandProductNutrition, recyclerViewProductNutrition, txtExpandProductNutrition);
    }
    // For example, when the first two lookups succeed and the third fails, id is
    // R.id.txtExpandProductNutrition and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
