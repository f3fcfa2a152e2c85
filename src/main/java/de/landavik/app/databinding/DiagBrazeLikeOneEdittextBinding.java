/*
 * Binds the diag_braze_like_one_edittext layout, rooted in a RelativeLayout, to six child views.
 * These are two TextView fields named buttonLeft and buttonRight, an EditText, an ImageView, a
 * body TextView and an AutofitTextView title. inflate passes the fresh view tree to bind. bind
 * resolves each id in declaration order and throws on the first one it cannot find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class DiagBrazeLikeOneEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  /**
   * A plain EditText, unlike the EmojiEditText that the front-text binding resolves under the same
   * edittxt1 id.
   */
  @NonNull
  public final EditText edittxt1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final AutofitTextView textTitle;

  private DiagBrazeLikeOneEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull EditText edittxt1,
      @NonNull ImageView imgClose, @NonNull TextView textMain,
      @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.edittxt1 = edittxt1;
    this.imgClose = imgClose;
    this.textMain = textMain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeOneEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeOneEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only shapes its layout params; addView attaches
    // it afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_braze_like_one_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeOneEdittextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Resolution order is button_left, button_right, edittxt1, img_close, text_main, then
      // text_title; a miss stops the sequence and the remaining ids go unchecked.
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

      id = R.id.edittxt1;
      EditText edittxt1 = ViewBindings.findChildViewById(rootView, id);
      if (edittxt1 == null) {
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

      // All six children are non-null here; the cast of the root to RelativeLayout is the last
      // step that can fail.
      return new DiagBrazeLikeOneEdittextBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          edittxt1, imgClose, textMain, textTitle);
    }
    // If button_left resolves but button_right does not, id is R.id.button_right and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
