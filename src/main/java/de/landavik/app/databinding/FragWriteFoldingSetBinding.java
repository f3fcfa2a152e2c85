/*
 * Resolves the views of the frag_write_folding_set layout into final typed fields: eleven children
 * by id, plus the ConstraintLayout root. inflate creates the tree and calls bind. bind looks the
 * ids up in a fixed order and calls the private constructor only after every lookup has found a
 * view. A missing view ends bind with a NullPointerException naming that id, so a returned binding
 * never holds null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.ImageButtonView;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

public final class FragWriteFoldingSetBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout, and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ImageView backsideImageView;

  @NonNull
  public final ImageButtonView btnPhoto;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout postcard;

  @NonNull
  public final ComposeImageButton previewPicture;

  /**
   * Here preview_text_button is an EmojiTextView, while FragWriteBinding types the same id name as
   * BackTextEmojiView; each binding's types must match its own layout.
   */
  @NonNull
  public final EmojiTextView previewTextButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final ImageView signaturView;

  @NonNull
  public final FrameLayout theFrame;

  /**
   * Called only from bind after all eleven lookups succeeded; it stores the references without
   * checks.
   */
  private FragWriteFoldingSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull ImageView backsideImageView,
      @NonNull ImageButtonView btnPhoto, @NonNull ImageView cameraIcon,
      @NonNull ConstraintLayout layoutButtons, @NonNull LinearLayout postcard,
      @NonNull ComposeImageButton previewPicture, @NonNull EmojiTextView previewTextButton,
      @NonNull View seperatorView, @NonNull ImageView signaturView,
      @NonNull FrameLayout theFrame) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backsideImageView = backsideImageView;
    this.btnPhoto = btnPhoto;
    this.cameraIcon = cameraIcon;
    this.layoutButtons = layoutButtons;
    this.postcard = postcard;
    this.previewPicture = previewPicture;
    this.previewTextButton = previewTextButton;
    this.seperatorView = seperatorView;
    this.signaturView = signaturView;
    this.theFrame = theFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWriteFoldingSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWriteFoldingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; a requested attach is done by addView below, before
    // bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_write_folding_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWriteFoldingSetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can name the first view
    // that was missing.
    int id;
    missingId: {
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

      id = R.id.btn_photo;
      ImageButtonView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.postcard;
      LinearLayout postcard = ViewBindings.findChildViewById(rootView, id);
      if (postcard == null) {
        break missingId;
      }

      id = R.id.preview_picture;
      ComposeImageButton previewPicture = ViewBindings.findChildViewById(rootView, id);
      if (previewPicture == null) {
        break missingId;
      }

      id = R.id.preview_text_button;
      EmojiTextView previewTextButton = ViewBindings.findChildViewById(rootView, id);
      if (previewTextButton == null) {
        break missingId;
      }

      id = R.id.seperator_view;
      // Because seperatorView is typed View, a view of any type under seperator_view satisfies
      // this lookup.
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.signatur_view;
      ImageView signaturView = ViewBindings.findChildViewById(rootView, id);
      if (signaturView == null) {
        break missingId;
      }

      id = R.id.theFrame;
      FrameLayout theFrame = ViewBindings.findChildViewById(rootView, id);
      if (theFrame == null) {
        break missingId;
      }

      // Argument order must match the constructor: backsideImageView, cameraIcon and signaturView
      // are all ImageView, so swapping any two of them would still compile; the root cast requires
      // a ConstraintLayout root.
      return new FragWriteFoldingSetBinding((ConstraintLayout) rootView, arrowView, backsideImageView,
          btnPhoto, cameraIcon, layoutButtons, postcard, previewPicture, previewTextButton,
          seperatorView, signaturView, theFrame);
    }
    // Example: if the first ten lookups succeed but theFrame is absent, id holds R.id.theFrame and
    // the message ends with a name of the form <package>:id/theFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
