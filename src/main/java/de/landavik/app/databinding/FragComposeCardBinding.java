/*
 * Connects the frag_compose_card layout to typed fields for its compose view, arrow view,
 * supersize badge, button row with barrier, and color picker bar. inflate builds the tree from the
 * layout and hands the root to bind. bind looks up sixteen child views in a fixed order and
 * constructs the binding only once all of them are found. The first absent view stops the lookups
 * and raises a NullPointerException naming its id, so callers never receive a partly filled
 * binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.FramedPrintFrameSelectionBar;
import de.landavik.app.widgets.ui.ImageButtonView;
import de.landavik.app.widgets.ui.composer.ComposeView;

/**
 * All sixteen child references are final and tied to the single tree passed to bind; they are not
 * refreshed if views are later added or removed.
 */
public final class FragComposeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final TextView badgeSupersize;

  /**
   * A Barrier is a ConstraintLayout helper that places itself relative to the views it references.
   * It is still a View, so it is found by id like the others and is required here.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final ImageButtonView btnColor;

  @NonNull
  public final ImageButtonView btnEdit;

  @NonNull
  public final ImageButtonView btnEditDesign;

  @NonNull
  public final ImageButtonView btnFrames;

  @NonNull
  public final ImageButtonView btnFrontText;

  @NonNull
  public final ImageButtonView btnLayouts;

  @NonNull
  public final ImageButtonView btnMedia;

  /**
   * btnRotate and btnShuffle are typed as plain ImageView, unlike the ImageButtonView buttons
   * around them, so code using them can rely only on ImageView members.
   */
  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ImageView btnShuffle;

  @NonNull
  public final ImageButtonView btnShuffleBig;

  @NonNull
  public final ComposeView composeView;

  /**
   * layoutButtons is a nested ConstraintLayout found below the root, separate from rootView, which
   * callers reach only through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final FramedPrintFrameSelectionBar umbraColorPicker;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * the arguments are stored as given, without further checks.
   */
  private FragComposeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull TextView badgeSupersize,
      @NonNull Barrier barrierButtons, @NonNull ImageButtonView btnColor,
      @NonNull ImageButtonView btnEdit, @NonNull ImageButtonView btnEditDesign,
      @NonNull ImageButtonView btnFrames, @NonNull ImageButtonView btnFrontText,
      @NonNull ImageButtonView btnLayouts, @NonNull ImageButtonView btnMedia,
      @NonNull ImageView btnRotate, @NonNull ImageView btnShuffle,
      @NonNull ImageButtonView btnShuffleBig, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout layoutButtons,
      @NonNull FramedPrintFrameSelectionBar umbraColorPicker) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.badgeSupersize = badgeSupersize;
    this.barrierButtons = barrierButtons;
    this.btnColor = btnColor;
    this.btnEdit = btnEdit;
    this.btnEditDesign = btnEditDesign;
    this.btnFrames = btnFrames;
    this.btnFrontText = btnFrontText;
    this.btnLayouts = btnLayouts;
    this.btnMedia = btnMedia;
    this.btnRotate = btnRotate;
    this.btnShuffle = btnShuffle;
    this.btnShuffleBig = btnShuffleBig;
    this.composeView = composeView;
    this.layoutButtons = layoutButtons;
    this.umbraColorPicker = umbraColorPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout rather than a plain
    // View.
    return rootView;
  }

  @NonNull
  public static FragComposeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragComposeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params to the root. Adding the view separately keeps the
    // return value as the inflated root instead of the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.frag_compose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragComposeCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code; reaching the end of the block normally is impossible because it ends in a
    // return.
    missingId: {
      id = R.id.arrowView;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment. A view of another class carrying this id throws ClassCastException here rather
      // than breaking to the missing-id error.
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.badge_supersize;
      TextView badgeSupersize = ViewBindings.findChildViewById(rootView, id);
      if (badgeSupersize == null) {
        break missingId;
      }

      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.btn_color;
      ImageButtonView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButtonView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_design;
      ImageButtonView btnEditDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDesign == null) {
        break missingId;
      }

      id = R.id.btn_frames;
      ImageButtonView btnFrames = ViewBindings.findChildViewById(rootView, id);
      if (btnFrames == null) {
        break missingId;
      }

      id = R.id.btn_front_text;
      ImageButtonView btnFrontText = ViewBindings.findChildViewById(rootView, id);
      if (btnFrontText == null) {
        break missingId;
      }

      id = R.id.btn_layouts;
      ImageButtonView btnLayouts = ViewBindings.findChildViewById(rootView, id);
      if (btnLayouts == null) {
        break missingId;
      }

      id = R.id.btn_media;
      ImageButtonView btnMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnMedia == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      ImageView btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btn_shuffle_big;
      ImageButtonView btnShuffleBig = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffleBig == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.umbraColorPicker;
      FramedPrintFrameSelectionBar umbraColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (umbraColorPicker == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; the arguments
      // follow the constructor's parameter order, which matches the field order.
      return new FragComposeCardBinding((ConstraintLayout) rootView, arrowView, badgeSupersize,
          barrierButtons, btnColor, btnEdit, btnEditDesign, btnFrames, btnFrontText, btnLayouts,
          btnMedia, btnRotate, btnShuffle, btnShuffleBig, composeView, layoutButtons,
          umbraColorPicker);
    }
    // Example: if btn_media is absent, the lookups from arrowView through btn_layouts succeed, id
    // is left at R.id.btn_media, and the message ends with :id/btn_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
