/*
 * Holds typed references to the views of one inflated layout whose root must be a RelativeLayout:
 * two TextView buttons, two EditText fields, a close ImageView, a main TextView and an
 * AutofitTextView title. Callers either call inflate, which builds the tree and hands it to bind,
 * or call bind on a tree they already have. Both paths end in the private constructor, so each
 * field is assigned exactly once. bind looks up the children in a fixed order and throws on the
 * first one that is absent, so any binding it returns has all seven views non-null.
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

public final class DiagBrazeLikeTwoEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final EditText edittxt1;

  @NonNull
  public final EditText edittxt2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final AutofitTextView textTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DiagBrazeLikeTwoEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull EditText edittxt1,
      @NonNull EditText edittxt2, @NonNull ImageView imgClose, @NonNull TextView textMain,
      @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.edittxt1 = edittxt1;
    this.edittxt2 = edittxt2;
    this.imgClose = imgClose;
    this.textMain = textMain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeTwoEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeTwoEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed while attachToRoot is false, so the inflater can build layout params for
    // the root without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.diag_braze_like_two_edittext, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeTwoEdittextBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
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

      id = R.id.edittxt2;
      EditText edittxt2 = ViewBindings.findChildViewById(rootView, id);
      if (edittxt2 == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DiagBrazeLikeTwoEdittextBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          edittxt1, edittxt2, imgClose, textMain, textTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // message; for example, when only edittxt2 is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
