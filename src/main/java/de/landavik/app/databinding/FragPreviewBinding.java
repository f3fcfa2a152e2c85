/*
 * Binds the views of the frag_preview layout to typed fields, so callers can reach them without
 * their own findViewById calls. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up 19
 * required views below the root and builds the binding only when every lookup succeeds. The first
 * absent view stops the lookups and is named in a NullPointerException. All fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;
import de.landavik.app.widgets.VerticalTextView;
import de.landavik.app.widgets.ui.ArrowView;

public final class FragPreviewBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts whatever view it receives to ScrollView, so the layout's
   * top element must be a ScrollView or binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ImageView backViewImage;

  /**
   * The Guideline fields are bound like any other view, so each guideline must carry its ID in the
   * layout even though guidelines draw nothing themselves.
   */
  @NonNull
  public final Guideline bottomAddressGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ComposeView chipSelectorRecipients;

  @NonNull
  public final FloatingActionButton fabFlip;

  @NonNull
  public final ImageView frontView;

  @NonNull
  public final LinearLayout layoutMultiple;

  @NonNull
  public final Guideline leftAddressGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LottieAnimationView lottiePinchZoomPreview;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final VerticalTextView previewRecipientText;

  @NonNull
  public final VerticalTextView previewText;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final VerticalTextView textMultiple;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private so that bind is the only way to create an instance. That is what lets every field be
   * non-null, because bind passes a view here only after checking it against null.
   */
  private FragPreviewBinding(@NonNull ScrollView rootView, @NonNull ArrowView arrowView,
      @NonNull ConstraintLayout backView, @NonNull ImageView backViewImage,
      @NonNull Guideline bottomAddressGuideline, @NonNull Guideline bottomGuideline,
      @NonNull ComposeView chipSelectorRecipients, @NonNull FloatingActionButton fabFlip,
      @NonNull ImageView frontView, @NonNull LinearLayout layoutMultiple,
      @NonNull Guideline leftAddressGuideline, @NonNull Guideline leftGuideline,
      @NonNull LottieAnimationView lottiePinchZoomPreview, @NonNull Guideline middleGuideline,
      @NonNull VerticalTextView previewRecipientText, @NonNull VerticalTextView previewText,
      @NonNull ProgressBar progressImage, @NonNull Guideline rightGuideline,
      @NonNull VerticalTextView textMultiple, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backView = backView;
    this.backViewImage = backViewImage;
    this.bottomAddressGuideline = bottomAddressGuideline;
    this.bottomGuideline = bottomGuideline;
    this.chipSelectorRecipients = chipSelectorRecipients;
    this.fabFlip = fabFlip;
    this.frontView = frontView;
    this.layoutMultiple = layoutMultiple;
    this.leftAddressGuideline = leftAddressGuideline;
    this.leftGuideline = leftGuideline;
    this.lottiePinchZoomPreview = lottiePinchZoomPreview;
    this.middleGuideline = middleGuideline;
    this.previewRecipientText = previewRecipientText;
    this.previewText = previewText;
    this.progressImage = progressImage;
    this.rightGuideline = rightGuideline;
    this.textMultiple = textMultiple;
    this.topGuideline = topGuideline;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container; use the
   * three-argument overload when a parent is known.
   */
  @NonNull
  public static FragPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because with true LayoutInflater would return
    // the parent instead of the inflated root, and bind would then search the wrong view. Passing
    // parent still lets the root take layout parameters from it.
    View root = inflater.inflate(R.layout.frag_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first absent one, so a layout
   * missing several views reports only the earliest in this sequence. Each result is assigned to a
   * typed local, so a view of the wrong class under a known ID fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static FragPreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is reported in the exception.
    int id;
    // Only a pass in which every lookup succeeds reaches the return inside this block. Any break
    // skips it and falls through to the error code below with id left unchanged.
    missingId: {
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.backView;
      ConstraintLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.backViewImage;
      ImageView backViewImage = ViewBindings.findChildViewById(rootView, id);
      if (backViewImage == null) {
        break missingId;
      }

      id = R.id.bottom_address_guideline;
      Guideline bottomAddressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.chipSelectorRecipients;
      ComposeView chipSelectorRecipients = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectorRecipients == null) {
        break missingId;
      }

      id = R.id.fab_flip;
      FloatingActionButton fabFlip = ViewBindings.findChildViewById(rootView, id);
      if (fabFlip == null) {
        break missingId;
      }

      id = R.id.frontView;
      ImageView frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.layout_multiple;
      LinearLayout layoutMultiple = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiple == null) {
        break missingId;
      }

      id = R.id.left_address_guideline;
      Guideline leftAddressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftAddressGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.lottiePinchZoomPreview;
      LottieAnimationView lottiePinchZoomPreview = ViewBindings.findChildViewById(rootView, id);
      if (lottiePinchZoomPreview == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.preview_recipient_text;
      VerticalTextView previewRecipientText = ViewBindings.findChildViewById(rootView, id);
      if (previewRecipientText == null) {
        break missingId;
      }

      id = R.id.preview_text;
      VerticalTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.text_multiple;
      VerticalTextView textMultiple = ViewBindings.findChildViewById(rootView, id);
      if (textMultiple == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view. The ScrollView cast comes last, so a wrong
      // root type shows up only after the child lookups have passed.
      return new FragPreviewBinding((ScrollView) rootView, arrowView, backView, backViewImage,
          bottomAddressGuideline, bottomGuideline, chipSelectorRecipients, fabFlip, frontView,
          layoutMultiple, leftAddressGuideline, leftGuideline, lottiePinchZoomPreview,
          middleGuideline, previewRecipientText, previewText, progressImage, rightGuideline,
          textMultiple, topGuideline);
    }
    // Turns the numeric ID into its full resource name. For example, a missing fab_flip gives a
    // name ending in ":id/fab_flip", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, and it can come from bind and from
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
