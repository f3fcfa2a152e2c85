/*
 * Binds R.layout.act_serverdown, whose tree holds an app bar with a toolbar, four text views, a
 * linear layout, a progress bar and an image view. inflate passes the new root to bind. bind finds
 * all nine required children in turn and throws a NullPointerException naming the first absent id,
 * or else returns a binding with every field set.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

/**
 * Constructed only by bind; all fields are final, non-null and fixed to the tree the binding was
 * made from.
 */
public final class ActServerdownBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other fields, it is not looked up but cast from the view
   * passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarServerDown;

  @NonNull
  public final TextView backsoon;

  @NonNull
  public final TextView my;

  @NonNull
  public final LinearLayout landavik;

  @NonNull
  public final TextView postcard;

  @NonNull
  public final ProgressBar progressServerdown;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView savetheworld;

  @NonNull
  public final MaterialToolbar tbServerDown;

  private ActServerdownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarServerDown, @NonNull TextView backsoon, @NonNull TextView my,
      @NonNull LinearLayout landavik, @NonNull TextView postcard,
      @NonNull ProgressBar progressServerdown, @NonNull ImageView refresh,
      @NonNull TextView savetheworld, @NonNull MaterialToolbar tbServerDown) {
    this.rootView = rootView;
    this.appBarServerDown = appBarServerDown;
    this.backsoon = backsoon;
    this.my = my;
    this.landavik = landavik;
    this.postcard = postcard;
    this.progressServerdown = progressServerdown;
    this.refresh = refresh;
    this.savetheworld = savetheworld;
    this.tbServerDown = tbServerDown;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActServerdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActServerdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root rather than
    // the parent, so bind receives the view it casts. Attaching, if requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_serverdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActServerdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // A failed lookup breaks out with id left at the id just tried; the return inside the block is
    // reached only when all nine views are found.
    missingId: {
      id = R.id.appBarServerDown;
      AppBarLayout appBarServerDown = ViewBindings.findChildViewById(rootView, id);
      if (appBarServerDown == null) {
        break missingId;
      }

      id = R.id.backsoon;
      TextView backsoon = ViewBindings.findChildViewById(rootView, id);
      if (backsoon == null) {
        break missingId;
      }

      id = R.id.my;
      TextView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.landavik;
      LinearLayout landavik = ViewBindings.findChildViewById(rootView, id);
      if (landavik == null) {
        break missingId;
      }

      id = R.id.postcard;
      TextView postcard = ViewBindings.findChildViewById(rootView, id);
      if (postcard == null) {
        break missingId;
      }

      id = R.id.progress_serverdown;
      ProgressBar progressServerdown = ViewBindings.findChildViewById(rootView, id);
      if (progressServerdown == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.savetheworld;
      TextView savetheworld = ViewBindings.findChildViewById(rootView, id);
      if (savetheworld == null) {
        break missingId;
      }

      id = R.id.tbServerDown;
      MaterialToolbar tbServerDown = ViewBindings.findChildViewById(rootView, id);
      if (tbServerDown == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup. A root that has all nine children but is
      // not a CoordinatorLayout throws ClassCastException at this point.
      return new ActServerdownBinding((CoordinatorLayout) rootView, appBarServerDown, backsoon, my,
          landavik, postcard, progressServerdown, refresh, savetheworld, tbServerDown);
    }
    // For example, a missing refresh view leaves id at R.id.refresh, and the message ends with its
    // package:id/refresh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
