/*
 * Gives typed access to fourteen child views of the postcard_back layout under a ConstraintLayout
 * root. Seven of the fields are Guidelines, and the others include a nested ConstraintLayout, an
 * ImageView, two TextViews, two LinearLayouts and a BackTextEmojiView. inflate builds the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * children by id in a fixed order and either returns a binding with every field set or throws,
 * naming the first id it could not find. All fields are final and point at the views of one
 * inflated tree.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.BackTextEmojiView;

public final class PostcardBackBinding implements ViewBinding {
  /**
   * Outer root of the layout, returned by getRoot; it is a separate object from postcardBack.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackTextEmojiView backtextPostcard;

  /**
   * A Guideline is an invisible ConstraintLayout anchor, so moving one at runtime moves every view
   * constrained to it; this holds for all seven Guideline fields here.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayout layoutMultiple;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline middleleftGuideline;

  @NonNull
  public final Guideline middlerightGuideline;

  /**
   * Found by findChildViewById, which searches beneath the root, so this is a nested
   * ConstraintLayout inside rootView and never rootView itself.
   */
  @NonNull
  public final ConstraintLayout postcardBack;

  @NonNull
  public final ImageView postcardBackgroundImage;

  @NonNull
  public final TextView previewRecipientText;

  @NonNull
  public final LinearLayout recipientData;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView textMultiple;

  @NonNull
  public final Guideline topAddressGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private so that only bind, after checking each view, can create an instance.
   */
  private PostcardBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackTextEmojiView backtextPostcard, @NonNull Guideline bottomGuideline,
      @NonNull LinearLayout layoutMultiple, @NonNull Guideline leftGuideline,
      @NonNull Guideline middleleftGuideline, @NonNull Guideline middlerightGuideline,
      @NonNull ConstraintLayout postcardBack, @NonNull ImageView postcardBackgroundImage,
      @NonNull TextView previewRecipientText, @NonNull LinearLayout recipientData,
      @NonNull Guideline rightGuideline, @NonNull TextView textMultiple,
      @NonNull Guideline topAddressGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.backtextPostcard = backtextPostcard;
    this.bottomGuideline = bottomGuideline;
    this.layoutMultiple = layoutMultiple;
    this.leftGuideline = leftGuideline;
    this.middleleftGuideline = middleleftGuideline;
    this.middlerightGuideline = middlerightGuideline;
    this.postcardBack = postcardBack;
    this.postcardBackgroundImage = postcardBackgroundImage;
    this.previewRecipientText = previewRecipientText;
    this.recipientData = recipientData;
    this.rightGuideline = rightGuideline;
    this.textMultiple = textMultiple;
    this.topAddressGuideline = topAddressGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot be turned into LayoutParams and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the call returns the postcard_back root rather than the
    // parent; parent, if given, supplies LayoutParams.
    View root = inflater.inflate(R.layout.postcard_back, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is updated before each lookup, so on a break it names the failing view; if both
    // left_guideline and top_guideline were absent, the error would report left_guideline, the
    // earlier one.
    missingId: {
      id = R.id.backtext_postcard;
      // BackTextEmojiView is this app's own widget class; a view of any other class under
      // backtext_postcard fails with ClassCastException on assignment.
      BackTextEmojiView backtextPostcard = ViewBindings.findChildViewById(rootView, id);
      if (backtextPostcard == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.layout_multiple;
      LinearLayout layoutMultiple = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiple == null) {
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

      id = R.id.postcard_back;
      // Looked up like any other child; an id match on the root alone would not be found here, and
      // bind would throw.
      ConstraintLayout postcardBack = ViewBindings.findChildViewById(rootView, id);
      if (postcardBack == null) {
        break missingId;
      }

      id = R.id.postcard_background_image;
      ImageView postcardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (postcardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.preview_recipient_text;
      TextView previewRecipientText = ViewBindings.findChildViewById(rootView, id);
      if (previewRecipientText == null) {
        break missingId;
      }

      id = R.id.recipient_data;
      LinearLayout recipientData = ViewBindings.findChildViewById(rootView, id);
      if (recipientData == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.text_multiple;
      TextView textMultiple = ViewBindings.findChildViewById(rootView, id);
      if (textMultiple == null) {
        break missingId;
      }

      id = R.id.top_address_guideline;
      Guideline topAddressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topAddressGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast comes last, so a root of
      // another class raises ClassCastException rather than the missing-view message.
      return new PostcardBackBinding((ConstraintLayout) rootView, backtextPostcard, bottomGuideline,
          layoutMultiple, leftGuideline, middleleftGuideline, middlerightGuideline, postcardBack,
          postcardBackgroundImage, previewRecipientText, recipientData, rightGuideline,
          textMultiple, topAddressGuideline, topGuideline);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result valid, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
