/*
 * Gives typed access to the views of the frag_photoframe_motive layout. Its LinearLayout root
 * contains custom widgets (an ImageButtonView, five ComposeImageButton views and a
 * FramedPrintFrameSelectionBar) next to plain ImageViews and a FrameLayout. inflate builds the
 * tree from the layout resource and delegates to bind. bind looks up every child by id, stops at
 * the first one that is absent, and otherwise passes all of them to the private constructor, so
 * holders of an instance can use each public field without null checks.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.FramedPrintFrameSelectionBar;
import de.landavik.app.widgets.ui.ImageButtonView;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

public final class FragPhotoframeMotiveBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type, so callers need no cast to use it as one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButtonView btnLayouts;

  @NonNull
  public final ImageView cameraIcon1;

  @NonNull
  public final ImageView cameraIcon2;

  @NonNull
  public final ImageView cameraIcon3;

  @NonNull
  public final ImageView cameraIcon4;

  @NonNull
  public final ImageView cameraIconSingle;

  @NonNull
  public final ComposeImageButton firstPhoto;

  @NonNull
  public final ComposeImageButton fourthPhoto;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final FramedPrintFrameSelectionBar framedPrintColorBar;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ComposeImageButton secondPhoto;

  @NonNull
  public final ComposeImageButton singlePhoto;

  @NonNull
  public final FrameLayout theFrame;

  @NonNull
  public final ComposeImageButton thirdPhoto;

  /**
   * Called only from bind after all lookups succeeded. Several parameters share a type, so
   * swapping two ImageView or ComposeImageButton arguments would still compile but wire the wrong
   * view to a field.
   */
  private FragPhotoframeMotiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButtonView btnLayouts, @NonNull ImageView cameraIcon1,
      @NonNull ImageView cameraIcon2, @NonNull ImageView cameraIcon3,
      @NonNull ImageView cameraIcon4, @NonNull ImageView cameraIconSingle,
      @NonNull ComposeImageButton firstPhoto, @NonNull ComposeImageButton fourthPhoto,
      @NonNull ImageView frameImage, @NonNull FramedPrintFrameSelectionBar framedPrintColorBar,
      @NonNull ImageView imgAccept, @NonNull ComposeImageButton secondPhoto,
      @NonNull ComposeImageButton singlePhoto, @NonNull FrameLayout theFrame,
      @NonNull ComposeImageButton thirdPhoto) {
    this.rootView = rootView;
    this.btnLayouts = btnLayouts;
    this.cameraIcon1 = cameraIcon1;
    this.cameraIcon2 = cameraIcon2;
    this.cameraIcon3 = cameraIcon3;
    this.cameraIcon4 = cameraIcon4;
    this.cameraIconSingle = cameraIconSingle;
    this.firstPhoto = firstPhoto;
    this.fourthPhoto = fourthPhoto;
    this.frameImage = frameImage;
    this.framedPrintColorBar = framedPrintColorBar;
    this.imgAccept = imgAccept;
    this.secondPhoto = secondPhoto;
    this.singlePhoto = singlePhoto;
    this.theFrame = theFrame;
    this.thirdPhoto = thirdPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoframeMotiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching. The returned root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoframeMotiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching stays under attachToParent. Passing true
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_photoframe_motive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoframeMotiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each first stores its id, so a break leaves id naming
    // the first view not found. For example, if both frame_image and theFrame are absent, the
    // message names frame_image.
    missingId: {
      id = R.id.btn_layouts;
      ImageButtonView btnLayouts = ViewBindings.findChildViewById(rootView, id);
      if (btnLayouts == null) {
        break missingId;
      }

      id = R.id.camera_icon1;
      ImageView cameraIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon1 == null) {
        break missingId;
      }

      id = R.id.camera_icon2;
      ImageView cameraIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon2 == null) {
        break missingId;
      }

      id = R.id.camera_icon3;
      ImageView cameraIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon3 == null) {
        break missingId;
      }

      id = R.id.camera_icon4;
      ImageView cameraIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon4 == null) {
        break missingId;
      }

      id = R.id.camera_icon_single;
      ImageView cameraIconSingle = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconSingle == null) {
        break missingId;
      }

      id = R.id.first_photo;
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

      id = R.id.framedPrintColorBar;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException instead of taking the
      // null branch, and the same holds for every lookup here.
      FramedPrintFrameSelectionBar framedPrintColorBar = ViewBindings.findChildViewById(rootView, id);
      if (framedPrintColorBar == null) {
        break missingId;
      }

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.second_photo;
      ComposeImageButton secondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoto == null) {
        break missingId;
      }

      id = R.id.single_photo;
      ComposeImageButton singlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (singlePhoto == null) {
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

      // The root must be a LinearLayout, matching the rootView field. A different root type throws
      // ClassCastException even though all children were found.
      return new FragPhotoframeMotiveBinding((LinearLayout) rootView, btnLayouts, cameraIcon1,
          cameraIcon2, cameraIcon3, cameraIcon4, cameraIconSingle, firstPhoto, fourthPhoto,
          frameImage, framedPrintColorBar, imgAccept, secondPhoto, singlePhoto, theFrame,
          thirdPhoto);
    }
    // Reached only through a break. The resource name of the failed id is appended to the message
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
