/*
 * Wraps the profile tab item layout: it inflates that layout or takes an already inflated root,
 * looks up thirteen child views by ID and keeps them as final fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind, which is the only path to the private constructor, so
 * a binding exists only once every view has been found. If any lookup fails, bind throws instead
 * of returning a partial binding, naming the resource of the first missing ID.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Holds direct references to the views of one inflated item so callers need no view lookups of
 * their own; one instance belongs to one root view.
 */
public final class ProfileTabItemBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the passed view to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBadgeVerified;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgExample1;

  @NonNull
  public final ImageView imgExample2;

  @NonNull
  public final ImageView imgExample3;

  @NonNull
  public final LinearLayout layoutAuthorDesigns;

  @NonNull
  public final LinearLayout layoutAuthorInfos;

  @NonNull
  public final LinearLayout layoutAuthorLikes;

  @NonNull
  public final ConstraintLayout layoutImages;

  @NonNull
  public final TextView txtAuthorDesigns;

  @NonNull
  public final TextView txtAuthorLikes;

  @NonNull
  public final TextView txtAuthorName;

  @NonNull
  public final View viewOk;

  private ProfileTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBadgeVerified, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgExample1, @NonNull ImageView imgExample2,
      @NonNull ImageView imgExample3, @NonNull LinearLayout layoutAuthorDesigns,
      @NonNull LinearLayout layoutAuthorInfos, @NonNull LinearLayout layoutAuthorLikes,
      @NonNull ConstraintLayout layoutImages, @NonNull TextView txtAuthorDesigns,
      @NonNull TextView txtAuthorLikes, @NonNull TextView txtAuthorName, @NonNull View viewOk) {
    this.rootView = rootView;
    this.icBadgeVerified = icBadgeVerified;
    this.imgAvatar = imgAvatar;
    this.imgExample1 = imgExample1;
    this.imgExample2 = imgExample2;
    this.imgExample3 = imgExample3;
    this.layoutAuthorDesigns = layoutAuthorDesigns;
    this.layoutAuthorInfos = layoutAuthorInfos;
    this.layoutAuthorLikes = layoutAuthorLikes;
    this.layoutImages = layoutImages;
    this.txtAuthorDesigns = txtAuthorDesigns;
    this.txtAuthorLikes = txtAuthorLikes;
    this.txtAuthorName = txtAuthorName;
    this.viewOk = viewOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build fitting layout params for
    // the root; attaching is done separately below, never by the inflater.
    View root = inflater.inflate(R.layout.profile_tab_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTabItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message reads.
    int id;
    missingId: {
      // Each view is searched among the root's descendants, not the root itself; the first missing
      // one ends the block at once, so later IDs are never checked.
      id = R.id.ic_badge_verified;
      ImageView icBadgeVerified = ViewBindings.findChildViewById(rootView, id);
      if (icBadgeVerified == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_example_1;
      ImageView imgExample1 = ViewBindings.findChildViewById(rootView, id);
      if (imgExample1 == null) {
        break missingId;
      }

      id = R.id.img_example_2;
      ImageView imgExample2 = ViewBindings.findChildViewById(rootView, id);
      if (imgExample2 == null) {
        break missingId;
      }

      id = R.id.img_example_3;
      ImageView imgExample3 = ViewBindings.findChildViewById(rootView, id);
      if (imgExample3 == null) {
        break missingId;
      }

      id = R.id.layout_author_designs;
      LinearLayout layoutAuthorDesigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorDesigns == null) {
        break missingId;
      }

      id = R.id.layout_author_infos;
      LinearLayout layoutAuthorInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorInfos == null) {
        break missingId;
      }

      id = R.id.layout_author_likes;
      LinearLayout layoutAuthorLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorLikes == null) {
        break missingId;
      }

      id = R.id.layout_images;
      ConstraintLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.txt_author_designs;
      TextView txtAuthorDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorDesigns == null) {
        break missingId;
      }

      id = R.id.txt_author_likes;
      TextView txtAuthorLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorLikes == null) {
        break missingId;
      }

      id = R.id.txt_author_name;
      TextView txtAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorName == null) {
        break missingId;
      }

      id = R.id.view_ok;
      View viewOk = ViewBindings.findChildViewById(rootView, id);
      if (viewOk == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ProfileTabItemBinding((ConstraintLayout) rootView, icBadgeVerified, imgAvatar,
          imgExample1, imgExample2, imgExample3, layoutAuthorDesigns, layoutAuthorInfos,
          layoutAuthorLikes, layoutImages, txtAuthorDesigns, txtAuthorLikes, txtAuthorName, viewOk);
    }
    // Example: if img_avatar and img_example_2 are both absent, the break happens at img_avatar,
    // id still holds R.id.img_avatar, and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
