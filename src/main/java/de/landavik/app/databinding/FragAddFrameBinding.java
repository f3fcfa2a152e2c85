/*
 * Binds the frag_add_frame layout, whose ScrollView root holds sixteen looked-up views: a
 * CardView, two ConstraintLayouts, five ImageViews, six TextViews and the app's own ArrowView and
 * GradientTextView widgets. inflate builds the tree and delegates to bind. bind resolves every
 * child in alphabetical field order and passes them positionally to the private constructor. A
 * binding is all or nothing: either every field is non-null or bind throws and no instance exists.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.GradientTextView;

public final class FragAddFrameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's own ArrowView, so the layout must place that class, not a plain View, at
   * this ID.
   */
  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ConstraintLayout btnAddFrame;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView frameColorBlack;

  @NonNull
  public final ImageView frameColorWhite;

  @NonNull
  public final ImageView imgButtonAddFrame;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView noFrame;

  @NonNull
  public final ConstraintLayout posterFrameSelection;

  @NonNull
  public final TextView txtBlackFrame;

  /**
   * A GradientTextView rather than a plain TextView; the layout must use that class at
   * txt_button_add_frame.
   */
  @NonNull
  public final GradientTextView txtButtonAddFrame;

  @NonNull
  public final TextView txtFrame;

  @NonNull
  public final TextView txtFrameText;

  @NonNull
  public final TextView txtNoFrame;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWhiteFrame;

  /**
   * Many neighbouring parameters share a type, such as the five ImageViews, so the compiler does
   * not catch arguments passed in the wrong order; bind must keep the same order.
   */
  private FragAddFrameBinding(@NonNull ScrollView rootView, @NonNull ArrowView arrowView,
      @NonNull ConstraintLayout btnAddFrame, @NonNull CardView cardView,
      @NonNull ImageView frameColorBlack, @NonNull ImageView frameColorWhite,
      @NonNull ImageView imgButtonAddFrame, @NonNull ImageView imgHeader,
      @NonNull ImageView noFrame, @NonNull ConstraintLayout posterFrameSelection,
      @NonNull TextView txtBlackFrame, @NonNull GradientTextView txtButtonAddFrame,
      @NonNull TextView txtFrame, @NonNull TextView txtFrameText, @NonNull TextView txtNoFrame,
      @NonNull TextView txtPrice, @NonNull TextView txtWhiteFrame) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.btnAddFrame = btnAddFrame;
    this.cardView = cardView;
    this.frameColorBlack = frameColorBlack;
    this.frameColorWhite = frameColorWhite;
    this.imgButtonAddFrame = imgButtonAddFrame;
    this.imgHeader = imgHeader;
    this.noFrame = noFrame;
    this.posterFrameSelection = posterFrameSelection;
    this.txtBlackFrame = txtBlackFrame;
    this.txtButtonAddFrame = txtButtonAddFrame;
    this.txtFrame = txtFrame;
    this.txtFrameText = txtFrameText;
    this.txtNoFrame = txtNoFrame;
    this.txtPrice = txtPrice;
    this.txtWhiteFrame = txtWhiteFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the ScrollView root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only supplies layout params, and the root is
    // added to it below when attachToParent is true, which then requires that parent.
    View root = inflater.inflate(R.layout.frag_add_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block, skipping the return. The remaining lookups are
    // not tried, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.arrowView;
      // findChildViewById is generic and its result is cast to ArrowView on assignment; a view of
      // another class at this ID throws ClassCastException instead of reaching the missing-view
      // path.
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.btn_add_frame;
      ConstraintLayout btnAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFrame == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_color_black;
      ImageView frameColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (frameColorBlack == null) {
        break missingId;
      }

      id = R.id.frame_color_white;
      ImageView frameColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (frameColorWhite == null) {
        break missingId;
      }

      id = R.id.img_button_add_frame;
      ImageView imgButtonAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonAddFrame == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.no_frame;
      ImageView noFrame = ViewBindings.findChildViewById(rootView, id);
      if (noFrame == null) {
        break missingId;
      }

      id = R.id.poster_frame_selection;
      ConstraintLayout posterFrameSelection = ViewBindings.findChildViewById(rootView, id);
      if (posterFrameSelection == null) {
        break missingId;
      }

      id = R.id.txt_black_frame;
      TextView txtBlackFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackFrame == null) {
        break missingId;
      }

      id = R.id.txt_button_add_frame;
      // As with arrowView, a plain TextView at this ID fails the implicit cast to
      // GradientTextView.
      GradientTextView txtButtonAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtButtonAddFrame == null) {
        break missingId;
      }

      id = R.id.txt_frame;
      TextView txtFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame == null) {
        break missingId;
      }

      id = R.id.txt_frame_text;
      TextView txtFrameText = ViewBindings.findChildViewById(rootView, id);
      if (txtFrameText == null) {
        break missingId;
      }

      id = R.id.txt_no_frame;
      TextView txtNoFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFrame == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_white_frame;
      TextView txtWhiteFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtWhiteFrame == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException; arguments follow the
      // constructor's parameter order exactly.
      return new FragAddFrameBinding((ScrollView) rootView, arrowView, btnAddFrame, cardView,
          frameColorBlack, frameColorWhite, imgButtonAddFrame, imgHeader, noFrame,
          posterFrameSelection, txtBlackFrame, txtButtonAddFrame, txtFrame, txtFrameText,
          txtNoFrame, txtPrice, txtWhiteFrame);
    }
    // id holds the last ID tried, which is the one that was missing, for example
    // "de.landavik.app:id/txt_price".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that catch missing-view failures must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
