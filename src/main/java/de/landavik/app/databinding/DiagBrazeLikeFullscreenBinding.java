/*
 * Binds the diag_braze_like_fullscreen layout to its ConstraintLayout root and seven children.
 * These are two DynamicCorporateButton views, a nested ConstraintLayout, two ImageViews, a body
 * TextView and an AutofitTextView title. Callers inflate through either overload or pass an
 * existing view to bind. bind resolves each id in a fixed order and builds the holder only when
 * all of them are found; otherwise it throws, naming the first missing id.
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

import de.landavik.app.R;
import de.landavik.app.widgets.ui.DynamicCorporateButton;

import me.grantland.widget.AutofitTextView;

public final class DiagBrazeLikeFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicCorporateButton buttonLeft;

  @NonNull
  public final DynamicCorporateButton buttonRight;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final AutofitTextView textTitle;

  private DiagBrazeLikeFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicCorporateButton buttonLeft, @NonNull DynamicCorporateButton buttonRight,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ImageView imageHeader,
      @NonNull ImageView imgClose, @NonNull TextView textMain,
      @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonsLayout = buttonsLayout;
    this.imageHeader = imageHeader;
    this.imgClose = imgClose;
    this.textMain = textMain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent-derived layout params are generated for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the root is attached by addView, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_braze_like_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeFullscreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // button_left and button_right are resolved first; if either is missing, none of the later
      // ids are checked.
      id = R.id.button_left;
      DynamicCorporateButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      DynamicCorporateButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_title;
      AutofitTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all seven children have resolved.
      return new DiagBrazeLikeFullscreenBinding((ConstraintLayout) rootView, buttonLeft,
          buttonRight, buttonsLayout, imageHeader, imgClose, textMain, textTitle);
    }
    // id holds the lookup that failed, for example R.id.img_close if every earlier id resolved.
    // getResourceName converts it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
