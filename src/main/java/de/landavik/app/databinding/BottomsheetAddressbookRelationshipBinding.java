/*
 * Inflates the address-book relationship bottom-sheet layout, or wraps a view that is already
 * inflated, and exposes its save button, cancel image, title text, tab strip and pager as typed
 * fields. Both inflate overloads end in bind, which looks up each required child by id and builds
 * the binding only when all of them are found. Otherwise bind throws a NullPointerException naming
 * the first missing id. The root must be a FrameLayout, and linearRelationship is that same root
 * object rather than a child.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.RoundedButton;

/**
 * Holds views only: every field is final and set once in the private constructor, so instances
 * come only from bind.
 */
public final class BottomsheetAddressbookRelationshipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedButton btnSaveRelationship;

  @NonNull
  public final ImageView imgCancelRelationship;

  @NonNull
  public final FrameLayout linearRelationship;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtTitleRelationship;

  @NonNull
  public final ViewPager2 viewPagerRelationship;

  private BottomsheetAddressbookRelationshipBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedButton btnSaveRelationship, @NonNull ImageView imgCancelRelationship,
      @NonNull FrameLayout linearRelationship, @NonNull TabLayout tabs,
      @NonNull TextView txtTitleRelationship, @NonNull ViewPager2 viewPagerRelationship) {
    this.rootView = rootView;
    this.btnSaveRelationship = btnSaveRelationship;
    this.imgCancelRelationship = imgCancelRelationship;
    this.linearRelationship = linearRelationship;
    this.tabs = tabs;
    this.txtTitleRelationship = txtTitleRelationship;
    this.viewPagerRelationship = viewPagerRelationship;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddressbookRelationshipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddressbookRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root.
    // Attaching is done separately below, so the same root is returned either way.
    View root = inflater.inflate(R.layout.bottomsheet_addressbook_relationship, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddressbookRelationshipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // first required view, in the order listed here, that was not found.
    missingId: {
      id = R.id.btnSaveRelationship;
      RoundedButton btnSaveRelationship = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRelationship == null) {
        break missingId;
      }

      id = R.id.imgCancelRelationship;
      ImageView imgCancelRelationship = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelRelationship == null) {
        break missingId;
      }

      // There is no lookup here: the cast makes linearRelationship the root itself, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      FrameLayout linearRelationship = (FrameLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtTitleRelationship;
      TextView txtTitleRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRelationship == null) {
        break missingId;
      }

      id = R.id.viewPagerRelationship;
      ViewPager2 viewPagerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRelationship == null) {
        break missingId;
      }

      return new BottomsheetAddressbookRelationshipBinding((FrameLayout) rootView,
          btnSaveRelationship, imgCancelRelationship, linearRelationship, tabs,
          txtTitleRelationship, viewPagerRelationship);
    }
    // Example message: "Missing required view with ID: de.landavik.app:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
