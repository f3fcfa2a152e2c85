/*
 * Binds the five child views of the bottomsheet_draft_options layout, whose root is a
 * ConstraintLayout, to final fields. The inflate overloads inflate that layout and pass its root
 * to bind, which finds each id below the root in order and calls the private constructor only when
 * none is missing; otherwise it throws a NullPointerException naming the first missing id. Two of
 * the bound views are ConstraintLayouts themselves, next to three ImageViews.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetDraftOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icPen;

  @NonNull
  public final ImageView imgCancel;

  /**
   * A ConstraintLayout child, distinct from rootView though both share a type; bind finds it by id
   * below the root.
   */
  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutUseAsTemplate;

  private BottomsheetDraftOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDelete, @NonNull ImageView icPen, @NonNull ImageView imgCancel,
      @NonNull ConstraintLayout layoutDelete, @NonNull ConstraintLayout layoutUseAsTemplate) {
    this.rootView = rootView;
    this.icDelete = icDelete;
    this.icPen = icPen;
    this.imgCancel = imgCancel;
    this.layoutDelete = layoutDelete;
    this.layoutUseAsTemplate = layoutUseAsTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDraftOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BottomsheetDraftOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_draft_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDraftOptionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block with id set to the lookup that failed; finishing the block returns
    // the binding instead.
    missingId: {
      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_pen;
      ImageView icPen = ViewBindings.findChildViewById(rootView, id);
      if (icPen == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_use_as_template;
      ConstraintLayout layoutUseAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseAsTemplate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new BottomsheetDraftOptionsBinding((ConstraintLayout) rootView, icDelete, icPen,
          imgCancel, layoutDelete, layoutUseAsTemplate);
    }
    // Only the first missing id is reported, because the lookups above stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
