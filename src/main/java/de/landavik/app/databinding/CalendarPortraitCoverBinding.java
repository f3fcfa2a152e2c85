/*
 * Wraps the calendar_portrait_cover layout. Its root ConstraintLayout holds one image button with
 * its camera image, three text guidelines and two EmojiEditText fields. inflate creates the tree
 * and passes it to bind. bind resolves the ten children by id and returns a binding only when each
 * one exists. Otherwise it throws NullPointerException naming the first id that could not be
 * found.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiEditText;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

/**
 * Unlike the numbered calendar layouts bound alongside it, this binding also exposes two editable
 * EmojiEditText fields, titleText and textText.
 */
public final class CalendarPortraitCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomTextGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftTextGuideline;

  @NonNull
  public final Guideline rightTextGuideline;

  @NonNull
  public final ImageView templateImage;

  /**
   * The field name doubles the word because the layout id is text_text; it sits beside title_text
   * in the same layout.
   */
  @NonNull
  public final EmojiEditText textText;

  @NonNull
  public final EmojiEditText titleText;

  /**
   * Reached only from bind after all ten lookups succeeded, so no argument is null.
   */
  private CalendarPortraitCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomTextGuideline, @NonNull ImageView cameraImg1,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull Group imgGroup, @NonNull Guideline leftTextGuideline,
      @NonNull Guideline rightTextGuideline, @NonNull ImageView templateImage,
      @NonNull EmojiEditText textText, @NonNull EmojiEditText titleText) {
    this.rootView = rootView;
    this.bottomTextGuideline = bottomTextGuideline;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.leftTextGuideline = leftTextGuideline;
    this.rightTextGuideline = rightTextGuideline;
    this.templateImage = templateImage;
    this.textText = textText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPortraitCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPortraitCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs. If
    // attachToParent is true, parent must not be null, because the root is added to it here.
    View root = inflater.inflate(R.layout.calendar_portrait_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPortraitCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed check breaks here with id left on that lookup. If title_text, the last of ten,
    // is the only missing child, all nine earlier checks pass and the message names title_text.
    missingId: {
      id = R.id.bottom_text_guideline;
      Guideline bottomTextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg1 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left_text_guideline;
      Guideline leftTextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftTextGuideline == null) {
        break missingId;
      }

      id = R.id.right_text_guideline;
      Guideline rightTextGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightTextGuideline == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // Both text fields are found the same way as the image views; a layout that lacks one fails
      // as a missing view, not as a type error.
      id = R.id.text_text;
      EmojiEditText textText = ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.title_text;
      EmojiEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CalendarPortraitCoverBinding((ConstraintLayout) rootView, bottomTextGuideline,
          cameraImg1, cardLayout, img1, imgGroup, leftTextGuideline, rightTextGuideline,
          templateImage, textText, titleText);
    }
    // Turns the failing id into a package:id/entry name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
