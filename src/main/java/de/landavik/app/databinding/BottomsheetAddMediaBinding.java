/*
 * Binds the bottomsheet_add_media layout: a NestedScrollView root, also exposed as
 * bottomsheetMusicTitles, with two ImageButtonViews, a cancel ImageView and a title TextView. Both
 * inflate overloads create the tree and call bind. bind searches the root's descendants for the
 * four children in declaration order and constructs the holder only when all are found. Otherwise
 * it throws with the resource name of the first missing child.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ImageButtonView;

public final class BottomsheetAddMediaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView bottomsheetMusicTitles;

  @NonNull
  public final ImageButtonView btnSpotify;

  @NonNull
  public final ImageButtonView btnVideo;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView txtTitle;

  private BottomsheetAddMediaBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomsheetMusicTitles, @NonNull ImageButtonView btnSpotify,
      @NonNull ImageButtonView btnVideo, @NonNull ImageView imgCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomsheetMusicTitles = bottomsheetMusicTitles;
    this.btnSpotify = btnSpotify;
    this.btnVideo = btnVideo;
    this.imgCancel = imgCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; it joins parent only through the addView below,
    // so attachToParent must not be true with a null parent.
    View root = inflater.inflate(R.layout.bottomsheet_add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException even if children are also missing.
      NestedScrollView bottomsheetMusicTitles = (NestedScrollView) rootView;

      // From here on, each id is stored before its search, so a break leaves the block holding the
      // failing id. For example, a missing btn_video stops the search before img_cancel and
      // txt_title are looked up.
      id = R.id.btn_spotify;
      ImageButtonView btnSpotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSpotify == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ImageButtonView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomsheetAddMediaBinding((NestedScrollView) rootView, bottomsheetMusicTitles,
          btnSpotify, btnVideo, imgCancel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
