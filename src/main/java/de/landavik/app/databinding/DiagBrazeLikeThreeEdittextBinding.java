/*
 * Binds a layout with three EditText fields, edittxt1 to edittxt3, alongside the left and right
 * TextViews, a close ImageView, a main TextView and an AutofitTextView title, all under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves the eight
 * views by id in a fixed order and either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. Nothing changes after construction,
 * so a binding always refers to the views of the tree it was built from.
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

public final class DiagBrazeLikeThreeEdittextBinding implements ViewBinding {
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
  public final EditText edittxt3;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final AutofitTextView textTitle;

  /**
   * Private; its only caller is bind, which passes views it has already null-checked.
   */
  private DiagBrazeLikeThreeEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull EditText edittxt1,
      @NonNull EditText edittxt2, @NonNull EditText edittxt3, @NonNull ImageView imgClose,
      @NonNull TextView textMain, @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.edittxt1 = edittxt1;
    this.edittxt2 = edittxt2;
    this.edittxt3 = edittxt3;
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
  public static DiagBrazeLikeThreeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeThreeEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the inflated root, not the
    // parent, and bind can cast it.
    View root = inflater.inflate(R.layout.diag_braze_like_three_edittext, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeThreeEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the exception below can report which one failed. For
    // instance, a missing edittxt2 stops the search there, and edittxt3 and the later ids go
    // unchecked.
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
      // The cast on assignment checks the EditText type; a view with this id of an unrelated class
      // throws ClassCastException.
      EditText edittxt1 = ViewBindings.findChildViewById(rootView, id);
      if (edittxt1 == null) {
        break missingId;
      }

      id = R.id.edittxt2;
      EditText edittxt2 = ViewBindings.findChildViewById(rootView, id);
      if (edittxt2 == null) {
        break missingId;
      }

      id = R.id.edittxt3;
      EditText edittxt3 = ViewBindings.findChildViewById(rootView, id);
      if (edittxt3 == null) {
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

      return new DiagBrazeLikeThreeEdittextBinding((RelativeLayout) rootView, buttonLeft,
          buttonRight, edittxt1, edittxt2, edittxt3, imgClose, textMain, textTitle);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
