/*
 * Binds the frag_badge_categories layout. inflate builds the tree and passes it to bind, which
 * looks up five ids under a ConstraintLayout root and either builds the instance or throws, naming
 * the first missing id. One id marks an included layout, so that view is wrapped in a nested
 * BadgeLastItemButtonBinding instead of being stored directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragBadgeCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView badgeCategoryRecycler;

  /**
   * A nested binding that bind builds from the view with id button, not the view itself.
   */
  @NonNull
  public final BadgeLastItemButtonBinding button;

  @NonNull
  public final ImageView imgBackarrow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView toolbarTitle;

  private FragBadgeCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView badgeCategoryRecycler, @NonNull BadgeLastItemButtonBinding button,
      @NonNull ImageView imgBackarrow, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.badgeCategoryRecycler = badgeCategoryRecycler;
    this.button = button;
    this.imgBackarrow = imgBackarrow;
    this.nestedScrollView = nestedScrollView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBadgeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBadgeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below, so bind receives the
    // layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frag_badge_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBadgeCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.badgeCategoryRecycler;
      RecyclerView badgeCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (badgeCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.button;
      // Looked up as a plain View because the included layout is bound separately; only a null
      // result counts as missing here.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Runs before img_backarrow and the later ids are checked. Nothing here catches what the
      // nested bind throws, so a fault inside the include surfaces first and unchanged.
      BadgeLastItemButtonBinding binding_button = BadgeLastItemButtonBinding.bind(button);

      id = R.id.img_backarrow;
      ImageView imgBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackarrow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // outermost view is not a ConstraintLayout.
      return new FragBadgeCategoriesBinding((ConstraintLayout) rootView, badgeCategoryRecycler,
          binding_button, imgBackarrow, nestedScrollView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
