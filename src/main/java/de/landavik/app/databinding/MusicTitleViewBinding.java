/*
 * Binds the music_title_view layout: an image view and two text views under a ConstraintLayout
 * root that is also exposed as musicTitleView. bind resolves the three children by id in order and
 * fails on the first one missing. MusicTitleCardViewBinding.bind also calls bind on an already
 * existing view, so this class must accept a root it did not inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class MusicTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMusicTitle;

  @NonNull
  public final ConstraintLayout musicTitleView;

  @NonNull
  public final TextView txtMusicTitle;

  @NonNull
  public final TextView txtMusicTitleArtist;

  private MusicTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMusicTitle, @NonNull ConstraintLayout musicTitleView,
      @NonNull TextView txtMusicTitle, @NonNull TextView txtMusicTitleArtist) {
    this.rootView = rootView;
    this.imgMusicTitle = imgMusicTitle;
    this.musicTitleView = musicTitleView;
    this.txtMusicTitle = txtMusicTitle;
    this.txtMusicTitleArtist = txtMusicTitleArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The optional attach follows, and a null parent
    // fails there.
    View root = inflater.inflate(R.layout.music_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is img_music_title, then txt_music_title, then txt_music_title_artist. For example, a
    // missing artist text leaves id at txt_music_title_artist when the break runs.
    missingId: {
      id = R.id.img_music_title;
      ImageView imgMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicTitle == null) {
        break missingId;
      }

      // This field is the root itself, with no lookup. When the root comes from
      // MusicTitleCardViewBinding, it is the view found there under music_title_view, and it must
      // be a ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout musicTitleView = (ConstraintLayout) rootView;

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

      return new MusicTitleViewBinding((ConstraintLayout) rootView, imgMusicTitle, musicTitleView,
          txtMusicTitle, txtMusicTitleArtist);
    }
    // The missing id is turned into its resource name for the message, and the failure is thrown
    // as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
