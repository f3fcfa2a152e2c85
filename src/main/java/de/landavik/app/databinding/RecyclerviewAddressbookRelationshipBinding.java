/*
 * Binds the relationship list layout: a FrameLayout root holding one RecyclerView, which bind
 * finds by ID and stores, throwing with that ID's resource name if the view is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class RecyclerviewAddressbookRelationshipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only bound child; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerViewRelationship;

  private RecyclerviewAddressbookRelationshipBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewRelationship) {
    this.rootView = rootView;
    this.recyclerViewRelationship = recyclerViewRelationship;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewAddressbookRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewAddressbookRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching below happens solely when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_addressbook_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAddressbookRelationshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewRelationship;
      RecyclerView recyclerViewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelationship == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RecyclerviewAddressbookRelationshipBinding((FrameLayout) rootView,
          recyclerViewRelationship);
    }
    // Only one lookup exists, so the reported name is always that of recyclerViewRelationship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
