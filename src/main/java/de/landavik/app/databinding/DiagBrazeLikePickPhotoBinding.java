/*
 * Wraps one inflated layout and keeps typed, non-null references to fourteen of its views plus the
 * root RelativeLayout. Callers reach the five LinearLayouts btnCamera through btnOtherSources, the
 * two text buttons, the close image, layoutMain, four separator views and the title without doing
 * their own lookups. Either inflate overload creates the view tree and hands it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind resolves every view by id before
 * it constructs the object, so an instance exists only when all fourteen were found; otherwise it
 * throws. Every field is final and is set once in the private constructor.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class DiagBrazeLikePickPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final LinearLayout btnOtherSources;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final View seperator4;

  @NonNull
  public final View seperator5;

  @NonNull
  public final AutofitTextView textTitle;

  private DiagBrazeLikePickPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnGallery,
      @NonNull LinearLayout btnOtherSources, @NonNull TextView buttonLeft,
      @NonNull TextView buttonRight, @NonNull ImageView imgClose, @NonNull LinearLayout layoutMain,
      @NonNull View seperator2, @NonNull View seperator3, @NonNull View seperator4,
      @NonNull View seperator5, @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnGallery = btnGallery;
    this.btnOtherSources = btnOtherSources;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.imgClose = imgClose;
    this.layoutMain = layoutMain;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.seperator4 = seperator4;
    this.seperator5 = seperator5;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikePickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to derive the root's layout
    // parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikePickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the new root. The root is added by hand instead, so
    // bind receives the inflated view itself. Passing parent still lets the root's layout
    // attributes become parameters for that parent.
    View root = inflater.inflate(R.layout.diag_braze_like_pick_photo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikePickPhotoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search so that, after a
    // break, it names the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if btn_camera
    // is found but btn_delete is not, the block is left with id equal to R.id.btn_delete, and the
    // later ids are never searched.
    missingId: {
      id = R.id.btn_camera;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // of another class fails with ClassCastException rather than returning null.
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_other_sources;
      LinearLayout btnOtherSources = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherSources == null) {
        break missingId;
      }

      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.seperator_2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator_3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.seperator_4;
      View seperator4 = ViewBindings.findChildViewById(rootView, id);
      if (seperator4 == null) {
        break missingId;
      }

      id = R.id.seperator_5;
      View seperator5 = ViewBindings.findChildViewById(rootView, id);
      if (seperator5 == null) {
        break missingId;
      }

      id = R.id.text_title;
      AutofitTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new DiagBrazeLikePickPhotoBinding((RelativeLayout) rootView, btnCamera, btnDelete,
          btnEdit, btnGallery, btnOtherSources, buttonLeft, buttonRight, imgClose, layoutMain,
          seperator2, seperator3, seperator4, seperator5, textTitle);
    }
    // The message uses the resource name, not the number, for example
    // "de.landavik.app:id/btn_camera" when btn_camera is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
