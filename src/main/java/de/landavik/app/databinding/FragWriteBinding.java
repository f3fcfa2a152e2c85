/*
 * Gives typed access to the views of the frag_write layout: thirteen children found by id, plus
 * the ConstraintLayout root. Either inflate overload runs the layout inflater and then bind, which
 * checks each child in turn. bind builds the instance through the private constructor only when no
 * child is missing. Otherwise it throws with the resource name of the first absent id, so no
 * partly filled binding is returned.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.BackTextEmojiView;
import de.landavik.app.widgets.ui.ImageButtonView;

public final class FragWriteBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ImageView backsideImageView;

  @NonNull
  public final ImageButtonView btnAddress;

  @NonNull
  public final ImageButtonView btnText;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutMultiple;

  @NonNull
  public final LinearLayout postcard;

  @NonNull
  public final Button previewAddressButton;

  @NonNull
  public final TextView previewRecipientText;

  /**
   * The view under preview_text_button must be a BackTextEmojiView or a subclass; the generic
   * lookup in bind assigns it to this type, and a mismatch shows up there as a ClassCastException.
   */
  @NonNull
  public final BackTextEmojiView previewTextButton;

  @NonNull
  public final LinearLayout recipientData;

  @NonNull
  public final TextView textMultiple;

  @NonNull
  public final FrameLayout theFrame;

  /**
   * Only bind calls this, after all thirteen lookups returned non-null views, so the constructor
   * just stores them.
   */
  private FragWriteBinding(@NonNull ConstraintLayout rootView, @NonNull ArrowView arrowView,
      @NonNull ImageView backsideImageView, @NonNull ImageButtonView btnAddress,
      @NonNull ImageButtonView btnText, @NonNull ConstraintLayout layoutButtons,
      @NonNull LinearLayout layoutMultiple, @NonNull LinearLayout postcard,
      @NonNull Button previewAddressButton, @NonNull TextView previewRecipientText,
      @NonNull BackTextEmojiView previewTextButton, @NonNull LinearLayout recipientData,
      @NonNull TextView textMultiple, @NonNull FrameLayout theFrame) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backsideImageView = backsideImageView;
    this.btnAddress = btnAddress;
    this.btnText = btnText;
    this.layoutButtons = layoutButtons;
    this.layoutMultiple = layoutMultiple;
    this.postcard = postcard;
    this.previewAddressButton = previewAddressButton;
    this.previewRecipientText = previewRecipientText;
    this.previewTextButton = previewTextButton;
    this.recipientData = recipientData;
    this.textMultiple = textMultiple;
    this.theFrame = theFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that the inflater only uses parent for layout params; the
    // explicit addView below does the attaching and requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by now, so a missing view makes bind throw with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragWriteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left by a break it still names the view
    // that was not found.
    int id;
    missingId: {
      // arrowView and theFrame use camel-cased ids while the rest use underscores; each lookup
      // must use exactly the name declared in the layout.
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.backside_image_view;
      ImageView backsideImageView = ViewBindings.findChildViewById(rootView, id);
      if (backsideImageView == null) {
        break missingId;
      }

      id = R.id.btn_address;
      ImageButtonView btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageButtonView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_multiple;
      LinearLayout layoutMultiple = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiple == null) {
        break missingId;
      }

      id = R.id.postcard;
      LinearLayout postcard = ViewBindings.findChildViewById(rootView, id);
      if (postcard == null) {
        break missingId;
      }

      id = R.id.preview_address_button;
      // Typed as Button, so a view declared under preview_address_button as a plain TextView would
      // not satisfy this field.
      Button previewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (previewAddressButton == null) {
        break missingId;
      }

      id = R.id.preview_recipient_text;
      TextView previewRecipientText = ViewBindings.findChildViewById(rootView, id);
      if (previewRecipientText == null) {
        break missingId;
      }

      id = R.id.preview_text_button;
      BackTextEmojiView previewTextButton = ViewBindings.findChildViewById(rootView, id);
      if (previewTextButton == null) {
        break missingId;
      }

      id = R.id.recipient_data;
      LinearLayout recipientData = ViewBindings.findChildViewById(rootView, id);
      if (recipientData == null) {
        break missingId;
      }

      id = R.id.text_multiple;
      TextView textMultiple = ViewBindings.findChildViewById(rootView, id);
      if (textMultiple == null) {
        break missingId;
      }

      id = R.id.theFrame;
      FrameLayout theFrame = ViewBindings.findChildViewById(rootView, id);
      if (theFrame == null) {
        break missingId;
      }

      // Reached only after thirteen non-null lookups. Arguments must follow the constructor's
      // parameter order, and several parameters share a type, so a swap such as btnAddress with
      // btnText, both ImageButtonView, would still compile.
      return new FragWriteBinding((ConstraintLayout) rootView, arrowView, backsideImageView,
          btnAddress, btnText, layoutButtons, layoutMultiple, postcard, previewAddressButton,
          previewRecipientText, previewTextButton, recipientData, textMultiple, theFrame);
    }
    // Example: if every view up to layout_multiple is found but postcard is not, id holds
    // R.id.postcard and the message ends with a name of the form <package>:id/postcard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
