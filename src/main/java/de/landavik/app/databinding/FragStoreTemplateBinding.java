/*
 * Binds the frag_store_template layout to typed fields for four ComposeImageButton photo slots,
 * the format, photo and shuffle buttons, images, labels and a frame container under a LinearLayout
 * root. Callers use either inflate overload or call bind on an existing view. bind looks up the
 * fifteen children by id and throws naming the first one absent; otherwise it casts the root and
 * hands everything to the private constructor. The binding only holds final references, so reading
 * or changing the views goes through these fields.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

public final class FragStoreTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnShuffle;

  @NonNull
  public final LinearLayout buttonFormat;

  @NonNull
  public final LinearLayout buttonPhoto;

  /**
   * The photo slots are typed as ComposeImageButton; a view of a different class under one of
   * their ids fails at its assignment in bind with ClassCastException.
   */
  @NonNull
  public final ComposeImageButton firstPhoto;

  @NonNull
  public final ComposeImageButton fourthPhoto;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final LinearLayout imageButtonsLayout;

  @NonNull
  public final ImageView imgShuffle;

  @NonNull
  public final ComposeImageButton secondPhoto;

  @NonNull
  public final ImageView shadesImage;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textChangeFormat;

  @NonNull
  public final TextView textFrontCard;

  @NonNull
  public final FrameLayout theFrame;

  @NonNull
  public final ComposeImageButton thirdPhoto;

  /**
   * Argument order matches the lookup order in bind, where fourthPhoto comes before secondPhoto
   * and thirdPhoto comes last. Swapping two arguments of the same type, such as the photo slots,
   * would still compile but would bind the wrong view.
   */
  private FragStoreTemplateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnShuffle,
      @NonNull LinearLayout buttonFormat, @NonNull LinearLayout buttonPhoto,
      @NonNull ComposeImageButton firstPhoto, @NonNull ComposeImageButton fourthPhoto,
      @NonNull ImageView frameImage, @NonNull LinearLayout imageButtonsLayout,
      @NonNull ImageView imgShuffle, @NonNull ComposeImageButton secondPhoto,
      @NonNull ImageView shadesImage, @NonNull TextView textChange,
      @NonNull TextView textChangeFormat, @NonNull TextView textFrontCard,
      @NonNull FrameLayout theFrame, @NonNull ComposeImageButton thirdPhoto) {
    this.rootView = rootView;
    this.btnShuffle = btnShuffle;
    this.buttonFormat = buttonFormat;
    this.buttonPhoto = buttonPhoto;
    this.firstPhoto = firstPhoto;
    this.fourthPhoto = fourthPhoto;
    this.frameImage = frameImage;
    this.imageButtonsLayout = imageButtonsLayout;
    this.imgShuffle = imgShuffle;
    this.secondPhoto = secondPhoto;
    this.shadesImage = shadesImage;
    this.textChange = textChange;
    this.textChangeFormat = textChangeFormat;
    this.textFrontCard = textFrontCard;
    this.theFrame = theFrame;
    this.thirdPhoto = thirdPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStoreTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStoreTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, so bind and the final cast receive
    // it rather than the parent.
    View root = inflater.inflate(R.layout.frag_store_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStoreTemplateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported when several are missing. It follows the ids
    // alphabetically, so imageButtonsLayout and theFrame sit where their names fall rather than
    // next to the photo slots.
    missingId: {
      id = R.id.btn_shuffle;
      LinearLayout btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.button_format;
      LinearLayout buttonFormat = ViewBindings.findChildViewById(rootView, id);
      if (buttonFormat == null) {
        break missingId;
      }

      id = R.id.button_photo;
      LinearLayout buttonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto == null) {
        break missingId;
      }

      id = R.id.first_photo;
      // findChildViewById is generic, so the cast to ComposeImageButton happens at this
      // assignment.
      ComposeImageButton firstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoto == null) {
        break missingId;
      }

      id = R.id.fourth_photo;
      ComposeImageButton fourthPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fourthPhoto == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.imageButtonsLayout;
      LinearLayout imageButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonsLayout == null) {
        break missingId;
      }

      id = R.id.img_shuffle;
      ImageView imgShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffle == null) {
        break missingId;
      }

      id = R.id.second_photo;
      ComposeImageButton secondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoto == null) {
        break missingId;
      }

      id = R.id.shades_image;
      ImageView shadesImage = ViewBindings.findChildViewById(rootView, id);
      if (shadesImage == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_change_format;
      TextView textChangeFormat = ViewBindings.findChildViewById(rootView, id);
      if (textChangeFormat == null) {
        break missingId;
      }

      id = R.id.text_front_card;
      TextView textFrontCard = ViewBindings.findChildViewById(rootView, id);
      if (textFrontCard == null) {
        break missingId;
      }

      id = R.id.theFrame;
      FrameLayout theFrame = ViewBindings.findChildViewById(rootView, id);
      if (theFrame == null) {
        break missingId;
      }

      id = R.id.third_photo;
      ComposeImageButton thirdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new FragStoreTemplateBinding((LinearLayout) rootView, btnShuffle, buttonFormat,
          buttonPhoto, firstPhoto, fourthPhoto, frameImage, imageButtonsLayout, imgShuffle,
          secondPhoto, shadesImage, textChange, textChangeFormat, textFrontCard, theFrame,
          thirdPhoto);
    }
    // Reached only by a break. If third_photo is the only absent view, every earlier check passes
    // and the message names third_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
