/*
 * Binds the local_music_title_card_view layout, whose root ConstraintLayout is also exposed as
 * selectLocalAudio. bind resolves a CardView, an ImageView and a TextView by id in that order, and
 * stops at the first one that is absent. The inflate overloads build the tree from the layout
 * resource and then call bind, so every path to an instance goes through the same checks.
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

public final class LocalMusicTitleCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAddLocalTitle;

  @NonNull
  public final ImageView icAddLocalTitle;

  @NonNull
  public final ConstraintLayout selectLocalAudio;

  @NonNull
  public final TextView txtAddLocalTitle;

  private LocalMusicTitleCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAddLocalTitle, @NonNull ImageView icAddLocalTitle,
      @NonNull ConstraintLayout selectLocalAudio, @NonNull TextView txtAddLocalTitle) {
    this.rootView = rootView;
    this.cardAddLocalTitle = cardAddLocalTitle;
    this.icAddLocalTitle = icAddLocalTitle;
    this.selectLocalAudio = selectLocalAudio;
    this.txtAddLocalTitle = txtAddLocalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalMusicTitleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalMusicTitleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.local_music_title_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalMusicTitleCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: card_add_local_title, then ic_add_local_title, then
    // txt_add_local_title. If the icon is missing, id holds ic_add_local_title at the break, and
    // the text view is never searched.
    missingId: {
      id = R.id.card_add_local_title;
      CardView cardAddLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardAddLocalTitle == null) {
        break missingId;
      }

      id = R.id.ic_add_local_title;
      ImageView icAddLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (icAddLocalTitle == null) {
        break missingId;
      }

      // This field is the root itself, not a child lookup, so it adds no failure case and id still
      // holds the icon's id at this point.
      ConstraintLayout selectLocalAudio = (ConstraintLayout) rootView;

      id = R.id.txt_add_local_title;
      TextView txtAddLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddLocalTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as selectLocalAudio, so both
      // references point to one view.
      return new LocalMusicTitleCardViewBinding((ConstraintLayout) rootView, cardAddLocalTitle,
          icAddLocalTitle, selectLocalAudio, txtAddLocalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
