/*
 * Wraps the relationship item layout, giving callers its single RelationshipView child with the
 * correct type, alongside the layout's ConstraintLayout root. inflate builds the view tree and
 * passes it to bind, which throws with the child's resource name if the child is absent.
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
import de.landavik.app.features.addressbook.ui.RelationshipView;

/**
 * @see RelationshipView
 */
public final class RelationshipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelationshipView relationshipItem;

  private RelationshipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelationshipView relationshipItem) {
    this.rootView = rootView;
    this.relationshipItem = relationshipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards keeps the item view, not parent,
    // as the object passed to bind. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.relationship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationshipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the only lookup, so if that lookup fails the error path after the block
      // names the relationshipItem resource.
      id = R.id.relationshipItem;
      RelationshipView relationshipItem = ViewBindings.findChildViewById(rootView, id);
      if (relationshipItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new RelationshipItemBinding((ConstraintLayout) rootView, relationshipItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
