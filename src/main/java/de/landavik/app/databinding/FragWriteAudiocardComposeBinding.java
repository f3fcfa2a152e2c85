/*
 * Binds the frag_write_audiocard_compose layout by resolving nine children by id. One of them is
 * an included sub-layout, exposed as its own GreetcardInsideBinding rather than as a view. inflate
 * builds the tree and delegates to bind, which either returns a binding with all references set or
 * throws, naming the first missing id. The root stays private and is reached through getRoot.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.recordaudio.ui.amplitudevisualizer.AmplitudeVisualizingPlayer;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.ImageButtonView;

public final class FragWriteAudiocardComposeBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmplitudeVisualizingPlayer amplitudeVisualizingPlayer;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ImageButtonView btnAddress;

  @NonNull
  public final ImageButtonView btnVoice;

  /**
   * Unlike the other fields, this is a nested binding built in bind from the view with id
   * greetcard_inside, so the included layout's views are reached through it.
   */
  @NonNull
  public final GreetcardInsideBinding greetcardInside;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPlaystop;

  @NonNull
  public final ConstraintLayout layoutAudio;

  @NonNull
  public final ConstraintLayout layoutButtons;

  /**
   * Called only from bind once every lookup, including the nested bind, has succeeded.
   */
  private FragWriteAudiocardComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmplitudeVisualizingPlayer amplitudeVisualizingPlayer,
      @NonNull ArrowView arrowView, @NonNull ImageButtonView btnAddress,
      @NonNull ImageButtonView btnVoice, @NonNull GreetcardInsideBinding greetcardInside,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPlaystop,
      @NonNull ConstraintLayout layoutAudio, @NonNull ConstraintLayout layoutButtons) {
    this.rootView = rootView;
    this.amplitudeVisualizingPlayer = amplitudeVisualizingPlayer;
    this.arrowView = arrowView;
    this.btnAddress = btnAddress;
    this.btnVoice = btnVoice;
    this.greetcardInside = greetcardInside;
    this.imgDelete = imgDelete;
    this.imgPlaystop = imgPlaystop;
    this.layoutAudio = layoutAudio;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWriteAudiocardComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWriteAudiocardComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false; when attaching is requested it is done by
    // addView before bind runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_write_audiocard_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWriteAudiocardComposeBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that a break out of the labeled block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.amplitudeVisualizingPlayer;
      AmplitudeVisualizingPlayer amplitudeVisualizingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (amplitudeVisualizingPlayer == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.btn_address;
      ImageButtonView btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageButtonView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.greetcard_inside;
      // Typed as plain View because this view is only passed on to the nested binding, not stored
      // in a field.
      View greetcardInside = ViewBindings.findChildViewById(rootView, id);
      if (greetcardInside == null) {
        break missingId;
      }
      // This call runs before img_delete and the later ids are checked, and nothing here catches
      // what it throws, so a failure inside it surfaces first; id is not reassigned for it.
      GreetcardInsideBinding binding_greetcardInside = GreetcardInsideBinding.bind(greetcardInside);

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_playstop;
      ImageView imgPlaystop = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaystop == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      ConstraintLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // Receives the nested binding, not the greetcard_inside view itself; the root cast requires
      // the root to be a ConstraintLayout.
      return new FragWriteAudiocardComposeBinding((ConstraintLayout) rootView,
          amplitudeVisualizingPlayer, arrowView, btnAddress, btnVoice, binding_greetcardInside,
          imgDelete, imgPlaystop, layoutAudio, layoutButtons);
    }
    // Example: with btn_voice absent, the break leaves id at R.id.btn_voice and the message ends
    // with a name of the form <package>:id/btn_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
