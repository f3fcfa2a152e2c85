/*
 * Gives typed access to eleven child views of the photobox_item layout under a ConstraintLayout
 * root: four ImageViews, five LinearLayouts, one TextView and one ComposeView. inflate builds the
 * layout unattached, optionally adds it to a parent, and always passes the root to bind. bind
 * looks up each child by id in a fixed order. It returns a binding only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id. The fields are final, so an
 * instance stays tied to the views it was built from.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.composer.ComposeView;

public final class PhotoboxItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnChange, btnEdit, btnFramecolor and btnText are ImageViews, each with an id of its own;
   * layoutChange, layoutEdit, layoutFramecolor and layoutText are separate LinearLayout fields.
   */
  @NonNull
  public final ImageView btnChange;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFramecolor;

  @NonNull
  public final ImageView btnText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * This is de.landavik.app.widgets.ui.composer.ComposeView, not any other class of the same
   * simple name. The import must keep that package for the lookup in bind to match the layout.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Plain TextView; bind puts nothing in it, so its text is whatever the layout or a caller sets.
   */
  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutFramecolor;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * Reached only from bind after every argument has been found, so none is null.
   */
  private PhotoboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnChange,
      @NonNull ImageView btnEdit, @NonNull ImageView btnFramecolor, @NonNull ImageView btnText,
      @NonNull LinearLayout buttonsLayout, @NonNull ComposeView composeView,
      @NonNull TextView imageCounter, @NonNull LinearLayout layoutChange,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutFramecolor,
      @NonNull LinearLayout layoutText) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnEdit = btnEdit;
    this.btnFramecolor = btnFramecolor;
    this.btnText = btnText;
    this.buttonsLayout = buttonsLayout;
    this.composeView = composeView;
    this.imageCounter = imageCounter;
    this.layoutChange = layoutChange;
    this.layoutEdit = layoutEdit;
    this.layoutFramecolor = layoutFramecolor;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's root; parent, if present, supplies
    // LayoutParams and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photobox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoboxItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups stop at the first failure, so with both btn_edit and layout_text absent, the error
    // names btn_edit.
    missingId: {
      id = R.id.btn_change;
      ImageView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_framecolor;
      ImageView btnFramecolor = ViewBindings.findChildViewById(rootView, id);
      if (btnFramecolor == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // R.id.composeView keeps the layout's camel-case spelling of this id, unlike the other ids
      // here; renaming it in either place breaks the match.
      id = R.id.composeView;
      // findChildViewById searches beneath rootView only; a view of another class under this id
      // fails with ClassCastException on assignment.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.image_counter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.layout_change;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_framecolor;
      LinearLayout layoutFramecolor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFramecolor == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all eleven lookups have passed.
      return new PhotoboxItemBinding((ConstraintLayout) rootView, btnChange, btnEdit,
          btnFramecolor, btnText, buttonsLayout, composeView, imageCounter, layoutChange,
          layoutEdit, layoutFramecolor, layoutText);
    }
    // The failed id is turned into its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
