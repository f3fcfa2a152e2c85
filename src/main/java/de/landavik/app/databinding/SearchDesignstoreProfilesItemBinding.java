/*
 * Holds typed references to the views of the search_designstore_profiles_item layout: a
 * LinearLayout root with two ImageViews and a TextView. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an existing view to bind
 * directly. bind looks each child up by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class SearchDesignstoreProfilesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBadgeVerified;

  @NonNull
  public final ImageView imgSearchResultProfiles;

  @NonNull
  public final TextView txtSearchResultProfiles;

  private SearchDesignstoreProfilesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icBadgeVerified, @NonNull ImageView imgSearchResultProfiles,
      @NonNull TextView txtSearchResultProfiles) {
    this.rootView = rootView;
    this.icBadgeVerified = icBadgeVerified;
    this.imgSearchResultProfiles = imgSearchResultProfiles;
    this.txtSearchResultProfiles = txtSearchResultProfiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDesignstoreProfilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build its layout_ attributes against, and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDesignstoreProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside this call would return the parent instead of the inflated root, so
    // attaching is done separately below and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.search_designstore_profiles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDesignstoreProfilesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ic_badge_verified;
      ImageView icBadgeVerified = ViewBindings.findChildViewById(rootView, id);
      if (icBadgeVerified == null) {
        break missingId;
      }

      id = R.id.img_search_result_profiles;
      ImageView imgSearchResultProfiles = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchResultProfiles == null) {
        break missingId;
      }

      id = R.id.txt_search_result_profiles;
      TextView txtSearchResultProfiles = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultProfiles == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchDesignstoreProfilesItemBinding((LinearLayout) rootView, icBadgeVerified,
          imgSearchResultProfiles, txtSearchResultProfiles);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // points at the exact entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
