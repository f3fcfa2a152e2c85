/*
 * Binds a layout whose root is a CardView and exposes seven views: two DynamicCorporateButton
 * instances, the ConstraintLayout buttonsLayout, header and close ImageViews, a main TextView and
 * an AutofitTextView title. The inflate overloads create the tree and delegate to bind. bind
 * locates each view by id in declaration order and constructs the instance only after all seven
 * were found. If any is missing, it throws NullPointerException carrying the resource name of the
 * first absent id.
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
import de.landavik.app.widgets.ui.DynamicCorporateButton;

import me.grantland.widget.AutofitTextView;

public final class DiagBrazeLikeTopImageBinding implements ViewBinding {
  /**
   * Narrowed to CardView by getRoot; the cast in bind enforces that the layout root is a CardView.
   */
  @NonNull
  private final CardView rootView;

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

  /**
   * Private so that only bind, after null-checking every view, creates instances.
   */
  private DiagBrazeLikeTopImageBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that root is the inflated CardView rather than the
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.diag_braze_like_top_image, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeTopImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it identifies the missing view. With
    // buttons_layout absent, for example, the message names buttons_layout, and image_header
    // onward are not searched.
    missingId: {
      id = R.id.button_left;
      // The assignment casts the generic result to DynamicCorporateButton; a view with this id of
      // another class throws ClassCastException.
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

      // Throws ClassCastException if bind received a tree whose root is not a CardView.
      return new DiagBrazeLikeTopImageBinding((CardView) rootView, buttonLeft, buttonRight,
          buttonsLayout, imageHeader, imgClose, textMain, textTitle);
    }
    // Converts the numeric id held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
