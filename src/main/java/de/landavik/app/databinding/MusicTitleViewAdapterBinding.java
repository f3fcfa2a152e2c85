/*
 * Binds the music_title_view_adapter layout: two image views, a progress bar and three text views
 * under a ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up the six children in a fixed order and builds the immutable holder only when none
 * is missing. Unlike MusicTitleViewBinding, the root here is not exposed under a second name.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class MusicTitleViewAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMusicTitle;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtMusicTitle;

  @NonNull
  public final TextView txtMusicTitleArtist;

  @NonNull
  public final TextView txtPrice;

  private MusicTitleViewAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMusicTitle, @NonNull ImageView imgPlay,
      @NonNull ProgressBar progressBar, @NonNull TextView txtMusicTitle,
      @NonNull TextView txtMusicTitleArtist, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.imgMusicTitle = imgMusicTitle;
    this.imgPlay = imgPlay;
    this.progressBar = progressBar;
    this.txtMusicTitle = txtMusicTitle;
    this.txtMusicTitleArtist = txtMusicTitleArtist;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTitleViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTitleViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching the root. A null parent is only valid
    // while attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.music_title_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTitleViewAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the six steps stores its id before searching. If the first five are found and
    // txt_price is not, id is txt_price at the break and the message names it.
    missingId: {
      id = R.id.img_music_title;
      ImageView imgMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicTitle == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The resource id here is progressBar, written in camel case unlike the other ids, and it
      // must match the layout exactly for the lookup to succeed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_music_title;
      TextView txtMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicTitle == null) {
        break missingId;
      }

      id = R.id.txt_music_title_artist;
      TextView txtMusicTitleArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicTitleArtist == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed. It throws
      // ClassCastException if the root has another type.
      return new MusicTitleViewAdapterBinding((ConstraintLayout) rootView, imgMusicTitle, imgPlay,
          progressBar, txtMusicTitle, txtMusicTitleArtist, txtPrice);
    }
    // getResourceName resolves the id stored at the break, so the exception text names the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
