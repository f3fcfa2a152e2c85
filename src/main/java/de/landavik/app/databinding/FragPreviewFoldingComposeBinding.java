/*
 * Binds the views of the frag_preview_folding_compose layout to typed fields. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be given a root
 * inflated elsewhere. bind resolves 30 required views below the root in a fixed order, and a
 * binding exists only if all of them are found; the first absent one ends the lookups and is named
 * in a NullPointerException. Several IDs, such as arrowView, fab_flip and preview_text, are also
 * used by frag_preview. They are the same R.id constants, but each binding searches only within
 * its own root.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alexvasilkov.foldablelayout.UnfoldableView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;
import de.landavik.app.widgets.VerticalTextView;
import de.landavik.app.widgets.ui.ArrowView;

public final class FragPreviewFoldingComposeBinding implements ViewBinding {
  /**
   * The layout's top element. bind casts the view it is given to ScrollView, so any other root
   * type fails with a ClassCastException after the child lookups.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ArrowView arrowView;

  /**
   * The Guideline fields must each have an ID in the layout, because bind treats a missing
   * guideline like any other missing view and refuses to build the binding.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottomGuidelineImage;

  @NonNull
  public final ComposeView chipSelectorRecipients;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final FloatingActionButton fabFlip;

  @NonNull
  public final ImageView icCameraQr;

  @NonNull
  public final ImageView icSmartphone;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView imgToggleSound;

  @NonNull
  public final LinearLayout layoutGreetingText;

  @NonNull
  public final ConstraintLayout layoutQrCodeScan;

  @NonNull
  public final LinearLayout layoutScanMe;

  @NonNull
  public final Guideline leftGuidelineImage;

  @NonNull
  public final Guideline leftGuidelineSignature;

  @NonNull
  public final Guideline leftGuidelineText;

  /**
   * A plain ListView. The binding only holds the reference, and setting an adapter is left to the
   * caller.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LottieAnimationView lottieNotes;

  @NonNull
  public final ImageView previewInnerPicture;

  @NonNull
  public final ImageView previewSignature;

  @NonNull
  public final VerticalTextView previewText;

  @NonNull
  public final Guideline rightGuidelineImage;

  @NonNull
  public final Guideline rightGuidelineSignature;

  @NonNull
  public final Guideline rightGuidelineText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuidelineText;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup in bind. It is the
   * only field not narrowed to a specific widget type.
   */
  @NonNull
  public final View touchInterceptorView;

  @NonNull
  public final VerticalTextView txtScanMe;

  @NonNull
  public final VerticalTextView txtSeeGreeting;

  /**
   * Comes from the foldablelayout library; bind requires the view under this ID to be an
   * UnfoldableView or a subclass of it.
   */
  @NonNull
  public final UnfoldableView unfoldableView;

  /**
   * Private so that only bind creates instances, after checking each of the 30 views against null;
   * this is what keeps every field non-null.
   */
  private FragPreviewFoldingComposeBinding(@NonNull ScrollView rootView,
      @NonNull ArrowView arrowView, @NonNull Guideline bottomGuideline,
      @NonNull Guideline bottomGuidelineImage, @NonNull ComposeView chipSelectorRecipients,
      @NonNull ConstraintLayout detailsLayout, @NonNull FloatingActionButton fabFlip,
      @NonNull ImageView icCameraQr, @NonNull ImageView icSmartphone, @NonNull ImageView imgQrcode,
      @NonNull ImageView imgToggleSound, @NonNull LinearLayout layoutGreetingText,
      @NonNull ConstraintLayout layoutQrCodeScan, @NonNull LinearLayout layoutScanMe,
      @NonNull Guideline leftGuidelineImage, @NonNull Guideline leftGuidelineSignature,
      @NonNull Guideline leftGuidelineText, @NonNull ListView listView,
      @NonNull LottieAnimationView lottieNotes, @NonNull ImageView previewInnerPicture,
      @NonNull ImageView previewSignature, @NonNull VerticalTextView previewText,
      @NonNull Guideline rightGuidelineImage, @NonNull Guideline rightGuidelineSignature,
      @NonNull Guideline rightGuidelineText, @NonNull Guideline topGuideline,
      @NonNull Guideline topGuidelineText, @NonNull View touchInterceptorView,
      @NonNull VerticalTextView txtScanMe, @NonNull VerticalTextView txtSeeGreeting,
      @NonNull UnfoldableView unfoldableView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.bottomGuideline = bottomGuideline;
    this.bottomGuidelineImage = bottomGuidelineImage;
    this.chipSelectorRecipients = chipSelectorRecipients;
    this.detailsLayout = detailsLayout;
    this.fabFlip = fabFlip;
    this.icCameraQr = icCameraQr;
    this.icSmartphone = icSmartphone;
    this.imgQrcode = imgQrcode;
    this.imgToggleSound = imgToggleSound;
    this.layoutGreetingText = layoutGreetingText;
    this.layoutQrCodeScan = layoutQrCodeScan;
    this.layoutScanMe = layoutScanMe;
    this.leftGuidelineImage = leftGuidelineImage;
    this.leftGuidelineSignature = leftGuidelineSignature;
    this.leftGuidelineText = leftGuidelineText;
    this.listView = listView;
    this.lottieNotes = lottieNotes;
    this.previewInnerPicture = previewInnerPicture;
    this.previewSignature = previewSignature;
    this.previewText = previewText;
    this.rightGuidelineImage = rightGuidelineImage;
    this.rightGuidelineSignature = rightGuidelineSignature;
    this.rightGuidelineText = rightGuidelineText;
    this.topGuideline = topGuideline;
    this.topGuidelineText = topGuidelineText;
    this.touchInterceptorView = touchInterceptorView;
    this.txtScanMe = txtScanMe;
    this.txtSeeGreeting = txtSeeGreeting;
    this.unfoldableView = unfoldableView;
  }

  /**
   * Returns the ScrollView that bind received, narrowed from the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container.
   */
  @NonNull
  public static FragPreviewFoldingComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, since addView is called on it
   * without a check.
   */
  @NonNull
  public static FragPreviewFoldingComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because a true value would make LayoutInflater
    // return the parent rather than the new root, and bind would then search the wrong view. The
    // parent argument still supplies layout parameters.
    View root = inflater.inflate(R.layout.frag_preview_folding_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first absent one, so only the
   * earliest missing view in this sequence is reported. Each result goes into a typed local, so a
   * view of the wrong class under a known ID throws a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragPreviewFoldingComposeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is reported in the exception.
    int id;
    // Each break leaves this block with id still holding the ID that was being looked up. Only a
    // run where all lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline_image;
      Guideline bottomGuidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineImage == null) {
        break missingId;
      }

      id = R.id.chipSelectorRecipients;
      ComposeView chipSelectorRecipients = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectorRecipients == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.fab_flip;
      FloatingActionButton fabFlip = ViewBindings.findChildViewById(rootView, id);
      if (fabFlip == null) {
        break missingId;
      }

      id = R.id.ic_camera_qr;
      ImageView icCameraQr = ViewBindings.findChildViewById(rootView, id);
      if (icCameraQr == null) {
        break missingId;
      }

      id = R.id.ic_smartphone;
      ImageView icSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (icSmartphone == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.img_toggle_sound;
      ImageView imgToggleSound = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleSound == null) {
        break missingId;
      }

      id = R.id.layout_greeting_text;
      LinearLayout layoutGreetingText = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreetingText == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_scan;
      ConstraintLayout layoutQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeScan == null) {
        break missingId;
      }

      id = R.id.layout_scan_me;
      LinearLayout layoutScanMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanMe == null) {
        break missingId;
      }

      id = R.id.left_guideline_image;
      Guideline leftGuidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineImage == null) {
        break missingId;
      }

      id = R.id.left_guideline_signature;
      Guideline leftGuidelineSignature = ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineSignature == null) {
        break missingId;
      }

      id = R.id.left_guideline_text;
      Guideline leftGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineText == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lottie_notes;
      LottieAnimationView lottieNotes = ViewBindings.findChildViewById(rootView, id);
      if (lottieNotes == null) {
        break missingId;
      }

      id = R.id.preview_inner_picture;
      ImageView previewInnerPicture = ViewBindings.findChildViewById(rootView, id);
      if (previewInnerPicture == null) {
        break missingId;
      }

      id = R.id.preview_signature;
      ImageView previewSignature = ViewBindings.findChildViewById(rootView, id);
      if (previewSignature == null) {
        break missingId;
      }

      id = R.id.preview_text;
      VerticalTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.right_guideline_image;
      Guideline rightGuidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (rightGuidelineImage == null) {
        break missingId;
      }

      id = R.id.right_guideline_signature;
      Guideline rightGuidelineSignature = ViewBindings.findChildViewById(rootView, id);
      if (rightGuidelineSignature == null) {
        break missingId;
      }

      id = R.id.right_guideline_text;
      Guideline rightGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (rightGuidelineText == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline_text;
      Guideline topGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineText == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup can fail only when the ID is absent, never
      // because of the view's class.
      id = R.id.touch_interceptor_view;
      View touchInterceptorView = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptorView == null) {
        break missingId;
      }

      id = R.id.txt_scan_me;
      VerticalTextView txtScanMe = ViewBindings.findChildViewById(rootView, id);
      if (txtScanMe == null) {
        break missingId;
      }

      id = R.id.txt_see_greeting;
      VerticalTextView txtSeeGreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeGreeting == null) {
        break missingId;
      }

      id = R.id.unfoldable_view;
      UnfoldableView unfoldableView = ViewBindings.findChildViewById(rootView, id);
      if (unfoldableView == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeeded. The ScrollView cast is the last check and can
      // still throw if the root has another type.
      return new FragPreviewFoldingComposeBinding((ScrollView) rootView, arrowView, bottomGuideline,
          bottomGuidelineImage, chipSelectorRecipients, detailsLayout, fabFlip, icCameraQr,
          icSmartphone, imgQrcode, imgToggleSound, layoutGreetingText, layoutQrCodeScan,
          layoutScanMe, leftGuidelineImage, leftGuidelineSignature, leftGuidelineText, listView,
          lottieNotes, previewInnerPicture, previewSignature, previewText, rightGuidelineImage,
          rightGuidelineSignature, rightGuidelineText, topGuideline, topGuidelineText,
          touchInterceptorView, txtScanMe, txtSeeGreeting, unfoldableView);
    }
    // Converts the numeric ID into its full resource name. For example, a missing unfoldable_view
    // gives a name ending in ":id/unfoldable_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, thrown from bind or from either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
