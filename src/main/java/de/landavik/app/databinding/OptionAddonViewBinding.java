/*
 * Holds typed references to the twelve child views of the option-addon layout, which has a
 * ConstraintLayout root. inflate builds the hierarchy from R.layout.option_addon_view and hands it
 * to bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * once all twelve are found. A missing child aborts with a NullPointerException naming that
 * resource, so removing or renaming one of these ids in the layout fails at bind time rather than
 * later, when a field is first used.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class OptionAddonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgUmbraColor;

  @NonNull
  public final ImageView imgWhiteCircle;

  @NonNull
  public final FrameLayout layoutCircles;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final AutofitTextView txtUmbraConflict;

  private OptionAddonViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardviewImage, @NonNull ImageView imgAdd, @NonNull ImageView imgCheck,
      @NonNull ImageView imgImage, @NonNull ImageView imgUmbraColor,
      @NonNull ImageView imgWhiteCircle, @NonNull FrameLayout layoutCircles,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtText,
      @NonNull AutofitTextView txtUmbraConflict) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardviewImage = cardviewImage;
    this.imgAdd = imgAdd;
    this.imgCheck = imgCheck;
    this.imgImage = imgImage;
    this.imgUmbraColor = imgUmbraColor;
    this.imgWhiteCircle = imgWhiteCircle;
    this.layoutCircles = layoutCircles;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtText = txtText;
    this.txtUmbraConflict = txtUmbraConflict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionAddonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not resolved against
    // any container; use the three-argument overload when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionAddonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than parent, which bind
    // needs; attaching is then done by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.option_addon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionAddonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so on a break id still holds the failing one: if
    // img_check is absent, barrier, cardview_image and img_add are found first, id equals
    // R.id.img_check, and the message names that resource.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardview_image;
      CardView cardviewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImage == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_umbra_color;
      ImageView imgUmbraColor = ViewBindings.findChildViewById(rootView, id);
      if (imgUmbraColor == null) {
        break missingId;
      }

      id = R.id.img_white_circle;
      ImageView imgWhiteCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteCircle == null) {
        break missingId;
      }

      id = R.id.layout_circles;
      FrameLayout layoutCircles = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircles == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txt_umbra_conflict;
      AutofitTextView txtUmbraConflict = ViewBindings.findChildViewById(rootView, id);
      if (txtUmbraConflict == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the binding
      // satisfies its NonNull annotation.
      return new OptionAddonViewBinding((ConstraintLayout) rootView, barrier, cardviewImage, imgAdd,
          imgCheck, imgImage, imgUmbraColor, imgWhiteCircle, layoutCircles, txtName, txtPrice,
          txtText, txtUmbraConflict);
    }
    // getResourceName turns the numeric id into its package:type/entry form so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
