/*
 * Binds the music_title_card_view layout and nests a MusicTitleViewBinding for the view with id
 * music_title_view. bind looks up four children by id and delegates the nested view to
 * MusicTitleViewBinding.bind, so the inner layout's own children are checked too. The root
 * ConstraintLayout is exposed a second time as selectedMusicTitle. The holder is built only after
 * every lookup, outer and nested, succeeds.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class MusicTitleCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAddMusicTitle;

  @NonNull
  public final CardView cardMusicTitle;

  @NonNull
  public final ImageView icMusicNote;

  @NonNull
  public final MusicTitleViewBinding musicTitleView;

  @NonNull
  public final ConstraintLayout selectedMusicTitle;

  @NonNull
  public final TextView txtAddMusic;

  private MusicTitleCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAddMusicTitle, @NonNull CardView cardMusicTitle,
      @NonNull ImageView icMusicNote, @NonNull MusicTitleViewBinding musicTitleView,
      @NonNull ConstraintLayout selectedMusicTitle, @NonNull TextView txtAddMusic) {
    this.rootView = rootView;
    this.cardAddMusicTitle = cardAddMusicTitle;
    this.cardMusicTitle = cardMusicTitle;
    this.icMusicNote = icMusicNote;
    this.musicTitleView = musicTitleView;
    this.selectedMusicTitle = selectedMusicTitle;
    this.txtAddMusic = txtAddMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTitleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTitleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is a separate addView call
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.music_title_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTitleCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks is card_add_music_title, card_music_title, ic_music_note,
    // music_title_view and txt_add_music. A missing card_music_title, for example, is reported by
    // name while the later ids stay unchecked.
    missingId: {
      id = R.id.card_add_music_title;
      CardView cardAddMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardAddMusicTitle == null) {
        break missingId;
      }

      id = R.id.card_music_title;
      CardView cardMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMusicTitle == null) {
        break missingId;
      }

      id = R.id.ic_music_note;
      ImageView icMusicNote = ViewBindings.findChildViewById(rootView, id);
      if (icMusicNote == null) {
        break missingId;
      }

      id = R.id.music_title_view;
      // This view is looked up as a plain View because it is handed to MusicTitleViewBinding.bind.
      // That method casts it to ConstraintLayout and looks up img_music_title, txt_music_title and
      // txt_music_title_artist inside it.
      View musicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleView == null) {
        break missingId;
      }
      // A view missing inside the nested layout throws from the nested bind with that inner id,
      // not through this method's error path. The nested binding's root is the found view, not
      // this layout's root.
      MusicTitleViewBinding binding_musicTitleView = MusicTitleViewBinding.bind(musicTitleView);

      // The root doubles as this field without a lookup. A root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      ConstraintLayout selectedMusicTitle = (ConstraintLayout) rootView;

      id = R.id.txt_add_music;
      TextView txtAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMusic == null) {
        break missingId;
      }

      return new MusicTitleCardViewBinding((ConstraintLayout) rootView, cardAddMusicTitle,
          cardMusicTitle, icMusicNote, binding_musicTitleView, selectedMusicTitle, txtAddMusic);
    }
    // The message names the outer id that was missing. Errors from the nested bind have already
    // been thrown before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
