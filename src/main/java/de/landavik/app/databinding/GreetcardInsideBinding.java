/*
 * Maps seventeen views of the greetcard_inside layout, ten of them ConstraintLayout Guidelines, to
 * typed public fields alongside the private root. Instances come only from bind, which both
 * inflate overloads call and which FragWriteGreetcardComposeBinding also calls on its included
 * view. bind looks up the ids one by one in declaration order and gives up at the first null with
 * a NullPointerException naming that id. Otherwise it passes all results to the private
 * constructor in the same order. Adding a view to the layout therefore needs a new lookup, field
 * and constructor parameter, all kept in step.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.BackTextEmojiView;
import de.landavik.app.widgets.ui.CollageComposeView;

public final class GreetcardInsideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackTextEmojiView backtextGreetcard;

  /**
   * Guidelines are invisible positioning helpers in ConstraintLayout. They are bound so code can
   * read or move them, for example with setGuidelinePercent, which reshapes the regions they
   * bound.
   */
  @NonNull
  public final Guideline bottomimageGuideline;

  @NonNull
  public final Guideline bottomsignatureGuideline;

  @NonNull
  public final Guideline bottomtextGuideline;

  @NonNull
  public final ImageView circleText;

  /**
   * Looked up by the id greetcard_inside, the same id FragWriteGreetcardComposeBinding uses to
   * find the view it passes to this class's bind.
   */
  @NonNull
  public final ConstraintLayout greetcardInside;

  @NonNull
  public final CollageComposeView img;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline middleleftGuideline;

  @NonNull
  public final Guideline middlerightGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final ImageView signaturView;

  @NonNull
  public final ImageView signatureIcon;

  @NonNull
  public final Guideline topGuidelineImage;

  @NonNull
  public final Guideline topGuidelineText;

  @NonNull
  public final Guideline topsignatureGuideline;

  /**
   * The parameters follow the same alphabetical order as the fields and the lookups in bind. Many
   * of them are Guidelines of the same type, so a swapped argument in bind's final call would
   * still compile; that call must keep the order.
   */
  private GreetcardInsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackTextEmojiView backtextGreetcard, @NonNull Guideline bottomimageGuideline,
      @NonNull Guideline bottomsignatureGuideline, @NonNull Guideline bottomtextGuideline,
      @NonNull ImageView circleText, @NonNull ConstraintLayout greetcardInside,
      @NonNull CollageComposeView img, @NonNull Guideline leftGuideline,
      @NonNull Guideline middleleftGuideline, @NonNull Guideline middlerightGuideline,
      @NonNull Guideline rightGuideline, @NonNull View seperatorView,
      @NonNull ImageView signaturView, @NonNull ImageView signatureIcon,
      @NonNull Guideline topGuidelineImage, @NonNull Guideline topGuidelineText,
      @NonNull Guideline topsignatureGuideline) {
    this.rootView = rootView;
    this.backtextGreetcard = backtextGreetcard;
    this.bottomimageGuideline = bottomimageGuideline;
    this.bottomsignatureGuideline = bottomsignatureGuideline;
    this.bottomtextGuideline = bottomtextGuideline;
    this.circleText = circleText;
    this.greetcardInside = greetcardInside;
    this.img = img;
    this.leftGuideline = leftGuideline;
    this.middleleftGuideline = middleleftGuideline;
    this.middlerightGuideline = middlerightGuideline;
    this.rightGuideline = rightGuideline;
    this.seperatorView = seperatorView;
    this.signaturView = signaturView;
    this.signatureIcon = signatureIcon;
    this.topGuidelineImage = topGuidelineImage;
    this.topGuidelineText = topGuidelineText;
    this.topsignatureGuideline = topsignatureGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes of the layout's root, so
   * whoever adds the view later has to supply its layout params.
   */
  @NonNull
  public static GreetcardInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses R.layout.greetcard_inside. Passing attachToParent true with a null parent fails at
   * addView, while a non-null parent with false only shapes the layout params.
   */
  @NonNull
  public static GreetcardInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.greetcard_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetcardInsideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backtext_greetcard;
      BackTextEmojiView backtextGreetcard = ViewBindings.findChildViewById(rootView, id);
      if (backtextGreetcard == null) {
        break missingId;
      }

      id = R.id.bottomimage_guideline;
      Guideline bottomimageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomimageGuideline == null) {
        break missingId;
      }

      id = R.id.bottomsignature_guideline;
      Guideline bottomsignatureGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomsignatureGuideline == null) {
        break missingId;
      }

      id = R.id.bottomtext_guideline;
      Guideline bottomtextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomtextGuideline == null) {
        break missingId;
      }

      id = R.id.circle_text;
      ImageView circleText = ViewBindings.findChildViewById(rootView, id);
      if (circleText == null) {
        break missingId;
      }

      id = R.id.greetcard_inside;
      ConstraintLayout greetcardInside = ViewBindings.findChildViewById(rootView, id);
      if (greetcardInside == null) {
        break missingId;
      }

      id = R.id.img;
      CollageComposeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.middleleft_guideline;
      Guideline middleleftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleleftGuideline == null) {
        break missingId;
      }

      id = R.id.middleright_guideline;
      Guideline middlerightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middlerightGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.seperator_view;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.signatur_view;
      ImageView signaturView = ViewBindings.findChildViewById(rootView, id);
      if (signaturView == null) {
        break missingId;
      }

      id = R.id.signature_icon;
      ImageView signatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureIcon == null) {
        break missingId;
      }

      id = R.id.top_guideline_image;
      Guideline topGuidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineImage == null) {
        break missingId;
      }

      id = R.id.top_guideline_text;
      Guideline topGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineText == null) {
        break missingId;
      }

      id = R.id.topsignature_guideline;
      Guideline topsignatureGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topsignatureGuideline == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind also needs rootView itself to be a
      // ConstraintLayout; otherwise a ClassCastException follows even when every child was found.
      return new GreetcardInsideBinding((ConstraintLayout) rootView, backtextGreetcard,
          bottomimageGuideline, bottomsignatureGuideline, bottomtextGuideline, circleText,
          greetcardInside, img, leftGuideline, middleleftGuideline, middlerightGuideline,
          rightGuideline, seperatorView, signaturView, signatureIcon, topGuidelineImage,
          topGuidelineText, topsignatureGuideline);
    }
    // Example: if only signatur_view is absent, the twelve lookups before it pass, id holds
    // R.id.signatur_view, and the message ends with the entry name signatur_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
