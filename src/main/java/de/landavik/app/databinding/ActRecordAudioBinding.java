/*
 * Holds typed references to the views of the audio recording layout, so callers avoid repeated
 * lookups by id. Either inflate overload loads R.layout.act_record_audio and hands the root to
 * bind. A caller that already has an inflated root can pass it straight to bind. bind looks up
 * each required child in turn and builds the binding through the private constructor. Two children
 * are included layouts, so bind wraps them in their own binding objects instead of storing the
 * bare views. Every field is final and non-null; a missing view makes bind throw rather than
 * return a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;
import de.landavik.app.widgets.AmplitudeVisualizingRangeSelector;
import de.landavik.app.widgets.RecordAndPlayAudioButton;
import de.landavik.app.widgets.amplitudevisualizer.AmplitudeVisualizingView;

/**
 * Binds act_record_audio (written for the audio recorder); the selected song card and the
 * local file card are included layouts with their own bindings.
 */
public final class ActRecordAudioBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other view type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmplitudeVisualizingRangeSelector recordRangeSelector;

  /**
   * This is a binding of the included song card, not the card's view; the card's own children are
   * reached through this object.
   */
  @NonNull
  public final MusicTitleCardViewBinding selectedMusicTitle;

  @NonNull
  public final RecordAndPlayAudioButton recordAndPlayButton;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final ConstraintLayout layoutSelectSound;

  @NonNull
  public final ImageView microphoneOverlayImage;

  @NonNull
  public final ImageView icAccept;

  @NonNull
  public final TextView txtTrimStart;

  @NonNull
  public final TextView txtTrimEnd;

  /**
   * Likewise a nested binding, here for the included local file card.
   */
  @NonNull
  public final LocalMusicTitleCardViewBinding selectLocalAudio;

  @NonNull
  public final LottieAnimationView lottieAttentionDummie;

  @NonNull
  public final TextView txtTutorial;

  @NonNull
  public final AmplitudeVisualizingView recordAmplitudeVisualizer;

  @NonNull
  public final ConstraintLayout circleMusic;

  @NonNull
  public final ConstraintLayout circleVoice;

  @NonNull
  public final ImageView toolbarCancel;

  @NonNull
  public final ConstraintLayout selectMusicOuterLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The parameter order must match the call at the end of bind.
   */
  private ActRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmplitudeVisualizingRangeSelector recordRangeSelector,
      @NonNull MusicTitleCardViewBinding selectedMusicTitle,
      @NonNull RecordAndPlayAudioButton recordAndPlayButton,
      @NonNull ImageView icDelete,
      @NonNull TextView txtCounter,
      @NonNull ConstraintLayout layoutSelectSound,
      @NonNull ImageView microphoneOverlayImage,
      @NonNull ImageView icAccept,
      @NonNull TextView txtTrimStart,
      @NonNull TextView txtTrimEnd,
      @NonNull LocalMusicTitleCardViewBinding selectLocalAudio,
      @NonNull LottieAnimationView lottieAttentionDummie,
      @NonNull TextView txtTutorial,
      @NonNull AmplitudeVisualizingView recordAmplitudeVisualizer,
      @NonNull ConstraintLayout circleMusic,
      @NonNull ConstraintLayout circleVoice,
      @NonNull ImageView toolbarCancel,
      @NonNull ConstraintLayout selectMusicOuterLayout) {
    this.rootView = rootView;
    this.recordRangeSelector = recordRangeSelector;
    this.selectedMusicTitle = selectedMusicTitle;
    this.recordAndPlayButton = recordAndPlayButton;
    this.icDelete = icDelete;
    this.txtCounter = txtCounter;
    this.layoutSelectSound = layoutSelectSound;
    this.microphoneOverlayImage = microphoneOverlayImage;
    this.icAccept = icAccept;
    this.txtTrimStart = txtTrimStart;
    this.txtTrimEnd = txtTrimEnd;
    this.selectLocalAudio = selectLocalAudio;
    this.lottieAttentionDummie = lottieAttentionDummie;
    this.txtTutorial = txtTutorial;
    this.recordAmplitudeVisualizer = recordAmplitudeVisualizer;
    this.circleMusic = circleMusic;
    this.circleVoice = circleVoice;
    this.toolbarCancel = toolbarCancel;
    this.selectMusicOuterLayout = selectMusicOuterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout attributes are read against it, and addView below does the
    // attaching. When attachToParent is true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.act_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRecordAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out of this labelled block on a miss. After the
    // block, id therefore names the first view that was not found, and views later in the order
    // are never checked.
    missingId: {
      id = R.id.recordRangeSelector;
      // findChildViewById searches the children of rootView, not rootView itself. It yields null
      // when nothing below the root has the id, or when the root is not a ViewGroup.
      AmplitudeVisualizingRangeSelector recordRangeSelector = ViewBindings.findChildViewById(rootView, id);
      if (recordRangeSelector == null) {
        break missingId;
      }

      id = R.id.selected_music_title;
      View selectedMusicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMusicTitleView == null) {
        break missingId;
      }
      // The included card's root is found by its include id and then bound as a whole; its inner
      // views are looked up by MusicTitleCardViewBinding, not here.
      MusicTitleCardViewBinding selectedMusicTitle = MusicTitleCardViewBinding.bind(selectedMusicTitleView);

      id = R.id.recordAndPlayButton;
      RecordAndPlayAudioButton recordAndPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAndPlayButton == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.layout_select_sound;
      ConstraintLayout layoutSelectSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectSound == null) {
        break missingId;
      }

      id = R.id.microphoneOverlayImage;
      ImageView microphoneOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (microphoneOverlayImage == null) {
        break missingId;
      }

      id = R.id.ic_accept;
      ImageView icAccept = ViewBindings.findChildViewById(rootView, id);
      if (icAccept == null) {
        break missingId;
      }

      id = R.id.txt_trim_start;
      TextView txtTrimStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTrimStart == null) {
        break missingId;
      }

      id = R.id.txt_trim_end;
      TextView txtTrimEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTrimEnd == null) {
        break missingId;
      }

      id = R.id.select_local_audio;
      View selectLocalAudioView = ViewBindings.findChildViewById(rootView, id);
      if (selectLocalAudioView == null) {
        break missingId;
      }
      // Same pattern as the song card: the include's root is found here, and
      // LocalMusicTitleCardViewBinding binds its contents.
      LocalMusicTitleCardViewBinding selectLocalAudio = LocalMusicTitleCardViewBinding.bind(selectLocalAudioView);

      id = R.id.lottie_attention_dummie;
      LottieAnimationView lottieAttentionDummie = ViewBindings.findChildViewById(rootView, id);
      if (lottieAttentionDummie == null) {
        break missingId;
      }

      id = R.id.txt_tutorial;
      TextView txtTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtTutorial == null) {
        break missingId;
      }

      id = R.id.recordAmplitudeVisualizer;
      AmplitudeVisualizingView recordAmplitudeVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (recordAmplitudeVisualizer == null) {
        break missingId;
      }

      id = R.id.circle_music;
      ConstraintLayout circleMusic = ViewBindings.findChildViewById(rootView, id);
      if (circleMusic == null) {
        break missingId;
      }

      id = R.id.circle_voice;
      ConstraintLayout circleVoice = ViewBindings.findChildViewById(rootView, id);
      if (circleVoice == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      ImageView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.select_music_outer_layout;
      ConstraintLayout selectMusicOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMusicOuterLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups have found their view; the cast of the root is the one
      // step left here that can still fail.
      return new ActRecordAudioBinding((ConstraintLayout) rootView, recordRangeSelector, selectedMusicTitle, recordAndPlayButton, icDelete, txtCounter, layoutSelectSound, microphoneOverlayImage, icAccept, txtTrimStart, txtTrimEnd, selectLocalAudio, lottieAttentionDummie, txtTutorial, recordAmplitudeVisualizer, circleMusic, circleVoice, toolbarCancel, selectMusicOuterLayout);
    }
    // getResourceName turns the numeric id into its full name, in the form
    // de.landavik.app:id/ic_delete, so the message names the view as written in the layout. The
    // error is a NullPointerException, so callers that catch that type also catch a layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
