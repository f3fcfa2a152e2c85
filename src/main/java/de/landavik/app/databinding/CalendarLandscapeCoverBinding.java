/*
 * Holds typed references to the ten required views of the calendar_landscape_cover layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the layout and hand
 * its root to bind. bind finds each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. Every reference is final and set once by the
 * private constructor, so a binding stays tied to the view tree it was bound from.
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

public final class CalendarLandscapeCoverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to ConstraintLayout.
   */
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

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftTextGuideline;

  @NonNull
  public final Guideline rightTextGuideline;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final EmojiEditText textText;

  @NonNull
  public final EmojiEditText titleText;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private CalendarLandscapeCoverBinding(@NonNull ConstraintLayout rootView,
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
  public static CalendarLandscapeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLandscapeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.calendar_landscape_cover, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView fails; the
    // root is appended after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLandscapeCoverBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full run of
    // all ten lookups reaches the return.
    missingId: {
      id = R.id.bottom_text_guideline;
      // The search covers the subtrees of rootView's children but not rootView itself, and yields
      // null when no view has the id.
      Guideline bottomTextGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_text_guideline);
      if (bottomTextGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, R.id.camera_img1);
      if (cameraImg1 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, R.id.img1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, R.id.img_group);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left_text_guideline;
      Guideline leftTextGuideline = ViewBindings.findChildViewById(rootView, R.id.left_text_guideline);
      if (leftTextGuideline == null) {
        break missingId;
      }

      id = R.id.right_text_guideline;
      Guideline rightTextGuideline = ViewBindings.findChildViewById(rootView, R.id.right_text_guideline);
      if (rightTextGuideline == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, R.id.template_image);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.text_text;
      EmojiEditText textText = ViewBindings.findChildViewById(rootView, R.id.text_text);
      if (textText == null) {
        break missingId;
      }

      id = R.id.title_text;
      EmojiEditText titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CalendarLandscapeCoverBinding((ConstraintLayout) rootView, bottomTextGuideline,
          cameraImg1, cardLayout, img1, imgGroup, leftTextGuideline, rightTextGuideline,
          templateImage, textText, titleText);
    }
    // Turns the numeric id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if templateImage's view is absent, the seven earlier lookups succeed, id is
    // template_image, and text_text and title_text are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
