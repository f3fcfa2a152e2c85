/*
 * Ties the views of the frag_design_choose_type layout to typed fields so callers can reach them
 * without their own lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or they call bind directly on a view already inflated
 * from that layout. bind finds each of twenty child views by id, stops at the first one absent and
 * throws, and otherwise passes them all, with the root cast to LinearLayout, to the private
 * constructor. Every field is final and set once there, so the binding keeps the references it
 * found at bind time.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragDesignChooseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout audiocardLayout;

  @NonNull
  public final ConstraintLayout flipcardLayout;

  @NonNull
  public final ImageView imgAudiocard;

  @NonNull
  public final ImageView imgFoldingcard;

  @NonNull
  public final ImageView imgPostcard;

  @NonNull
  public final ConstraintLayout layoutAudiocardDetail;

  @NonNull
  public final ConstraintLayout layoutFlipcardDetail;

  @NonNull
  public final ConstraintLayout layoutPostcardDetail;

  @NonNull
  public final ConstraintLayout postcardLayout;

  @NonNull
  public final ProgressBar progressAudiocard;

  @NonNull
  public final ProgressBar progressFoldingcard;

  @NonNull
  public final ProgressBar progressPostcard;

  @NonNull
  public final TextView textAudiocard;

  @NonNull
  public final TextView textFoldingcard;

  @NonNull
  public final TextView textPostcard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtPriceAudiocard;

  @NonNull
  public final TextView txtPriceGreetingcard;

  @NonNull
  public final TextView txtPricePostcard;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches here
   * as null.
   */
  private FragDesignChooseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout audiocardLayout, @NonNull ConstraintLayout flipcardLayout,
      @NonNull ImageView imgAudiocard, @NonNull ImageView imgFoldingcard,
      @NonNull ImageView imgPostcard, @NonNull ConstraintLayout layoutAudiocardDetail,
      @NonNull ConstraintLayout layoutFlipcardDetail,
      @NonNull ConstraintLayout layoutPostcardDetail, @NonNull ConstraintLayout postcardLayout,
      @NonNull ProgressBar progressAudiocard, @NonNull ProgressBar progressFoldingcard,
      @NonNull ProgressBar progressPostcard, @NonNull TextView textAudiocard,
      @NonNull TextView textFoldingcard, @NonNull TextView textPostcard, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtPriceAudiocard,
      @NonNull TextView txtPriceGreetingcard, @NonNull TextView txtPricePostcard) {
    this.rootView = rootView;
    this.audiocardLayout = audiocardLayout;
    this.flipcardLayout = flipcardLayout;
    this.imgAudiocard = imgAudiocard;
    this.imgFoldingcard = imgFoldingcard;
    this.imgPostcard = imgPostcard;
    this.layoutAudiocardDetail = layoutAudiocardDetail;
    this.layoutFlipcardDetail = layoutFlipcardDetail;
    this.layoutPostcardDetail = layoutPostcardDetail;
    this.postcardLayout = postcardLayout;
    this.progressAudiocard = progressAudiocard;
    this.progressFoldingcard = progressFoldingcard;
    this.progressPostcard = progressPostcard;
    this.textAudiocard = textAudiocard;
    this.textFoldingcard = textFoldingcard;
    this.textPostcard = textPostcard;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtPriceAudiocard = txtPriceAudiocard;
    this.txtPriceGreetingcard = txtPriceGreetingcard;
    this.txtPricePostcard = txtPricePostcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDesignChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDesignChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the new root, so bind
    // always receives the layout's own top view.
    View root = inflater.inflate(R.layout.frag_design_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDesignChooseTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.audiocard_layout;
      // findChildViewById searches below rootView, and its generic return type is taken from the
      // variable it is assigned to, so a view of another class under this id fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout audiocardLayout = ViewBindings.findChildViewById(rootView, id);
      if (audiocardLayout == null) {
        break missingId;
      }

      id = R.id.flipcard_layout;
      ConstraintLayout flipcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipcardLayout == null) {
        break missingId;
      }

      id = R.id.img_audiocard;
      ImageView imgAudiocard = ViewBindings.findChildViewById(rootView, id);
      if (imgAudiocard == null) {
        break missingId;
      }

      id = R.id.img_foldingcard;
      ImageView imgFoldingcard = ViewBindings.findChildViewById(rootView, id);
      if (imgFoldingcard == null) {
        break missingId;
      }

      id = R.id.img_postcard;
      ImageView imgPostcard = ViewBindings.findChildViewById(rootView, id);
      if (imgPostcard == null) {
        break missingId;
      }

      id = R.id.layout_audiocard_detail;
      ConstraintLayout layoutAudiocardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudiocardDetail == null) {
        break missingId;
      }

      id = R.id.layout_flipcard_detail;
      ConstraintLayout layoutFlipcardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipcardDetail == null) {
        break missingId;
      }

      id = R.id.layout_postcard_detail;
      ConstraintLayout layoutPostcardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostcardDetail == null) {
        break missingId;
      }

      id = R.id.postcard_layout;
      ConstraintLayout postcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcardLayout == null) {
        break missingId;
      }

      id = R.id.progress_audiocard;
      ProgressBar progressAudiocard = ViewBindings.findChildViewById(rootView, id);
      if (progressAudiocard == null) {
        break missingId;
      }

      id = R.id.progress_foldingcard;
      ProgressBar progressFoldingcard = ViewBindings.findChildViewById(rootView, id);
      if (progressFoldingcard == null) {
        break missingId;
      }

      id = R.id.progress_postcard;
      ProgressBar progressPostcard = ViewBindings.findChildViewById(rootView, id);
      if (progressPostcard == null) {
        break missingId;
      }

      id = R.id.text_audiocard;
      TextView textAudiocard = ViewBindings.findChildViewById(rootView, id);
      if (textAudiocard == null) {
        break missingId;
      }

      id = R.id.text_foldingcard;
      TextView textFoldingcard = ViewBindings.findChildViewById(rootView, id);
      if (textFoldingcard == null) {
        break missingId;
      }

      id = R.id.text_postcard;
      TextView textPostcard = ViewBindings.findChildViewById(rootView, id);
      if (textPostcard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_price_audiocard;
      TextView txtPriceAudiocard = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAudiocard == null) {
        break missingId;
      }

      id = R.id.txt_price_greetingcard;
      TextView txtPriceGreetingcard = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceGreetingcard == null) {
        break missingId;
      }

      id = R.id.txt_price_postcard;
      TextView txtPricePostcard = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePostcard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty lookups succeed, so a root of
      // another type passes every lookup and then fails with ClassCastException.
      return new FragDesignChooseTypeBinding((LinearLayout) rootView, audiocardLayout,
          flipcardLayout, imgAudiocard, imgFoldingcard, imgPostcard, layoutAudiocardDetail,
          layoutFlipcardDetail, layoutPostcardDetail, postcardLayout, progressAudiocard,
          progressFoldingcard, progressPostcard, textAudiocard, textFoldingcard, textPostcard,
          toolbar, toolbarTitle, txtPriceAudiocard, txtPriceGreetingcard, txtPricePostcard);
    }
    // Runs only when a break left the block; getResourceName turns the kept id into a readable
    // name, such as one ending in id/progress_foldingcard, which the thrown NullPointerException
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
