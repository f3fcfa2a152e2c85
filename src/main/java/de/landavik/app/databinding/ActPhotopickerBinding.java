/*
 * Binds the act_photopicker layout to typed references for its app bar, toolbar, list and continue
 * text, and exposes the CoordinatorLayout root twice. inflate builds the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and stops at the first missing
 * one, throwing a NullPointerException that names it. The private constructor only stores what
 * bind found.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

public final class ActPhotopickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarPhotopicker;

  /**
   * The same object that getRoot returns, because bind takes it from the root view instead of
   * looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar tbPhotopicker;

  @NonNull
  public final TextView txtContinue;

  private ActPhotopickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarPhotopicker, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar tbPhotopicker,
      @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.appBarPhotopicker = appBarPhotopicker;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.tbPhotopicker = tbPhotopicker;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotopickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_photopicker, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotopickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.appBarPhotopicker;
      AppBarLayout appBarPhotopicker = ViewBindings.findChildViewById(rootView, id);
      if (appBarPhotopicker == null) {
        break missingId;
      }

      // There is no lookup and no id update here: the root view is itself the coordinatorLayout,
      // so it can never be reported missing. A root of another type fails this cast with a
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbPhotopicker;
      MaterialToolbar tbPhotopicker = ViewBindings.findChildViewById(rootView, id);
      if (tbPhotopicker == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      return new ActPhotopickerBinding((CoordinatorLayout) rootView, appBarPhotopicker,
          coordinatorLayout, recyclerView, tbPhotopicker, txtContinue);
    }
    // id holds the last lookup attempted, which is the missing one. For example, it is
    // txt_continue when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
