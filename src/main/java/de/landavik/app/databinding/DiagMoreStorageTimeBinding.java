/*
 * Holds typed references to the views of the diag_more_storage_time layout, whose root is a
 * CardView, so callers can reach its two buttons, their container, the header image and the three
 * text views without repeated lookups. Both inflate overloads build the hierarchy and end in bind,
 * and bind can also wrap a root that was inflated elsewhere. bind resolves each child by id in a
 * fixed sequence and calls the private constructor only after all seven are found, so every public
 * field of a returned instance is non-null.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

import me.grantland.widget.AutofitTextView;

public final class DiagMoreStorageTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final GradientTextView buttonRight;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final AutofitTextView textTitle;

  private DiagMoreStorageTimeBinding(@NonNull CardView rootView, @NonNull TextView buttonLeft,
      @NonNull GradientTextView buttonRight, @NonNull ConstraintLayout buttonsLayout,
      @NonNull ImageView imageHeader, @NonNull TextView textMain, @NonNull TextView textPrice,
      @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonsLayout = buttonsLayout;
    this.imageHeader = imageHeader;
    this.textMain = textMain;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagMoreStorageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagMoreStorageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.diag_more_storage_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagMoreStorageTimeBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.button_left;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null for a root that is not a ViewGroup. Its generic result is cast to TextView on
      // assignment, so a view with this id but a different class throws ClassCastException.
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      GradientTextView buttonRight = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      AutofitTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, so any other root class throws
      // ClassCastException even after every child was found.
      return new DiagMoreStorageTimeBinding((CardView) rootView, buttonLeft, buttonRight,
          buttonsLayout, imageHeader, textMain, textPrice, textTitle);
    }
    // Example: if button_left through text_main are found but text_price is not, id still holds
    // R.id.text_price and the message ends with a name of the form package:id/text_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
