/*
 * Binds the quote item bottom sheet's four ImageViews and its copy-text, delete and share
 * ConstraintLayout rows to typed fields. Both inflate overloads end in bind. bind looks up seven
 * ids in a fixed order and either returns an instance with every field filled or throws an
 * exception that names the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to that type when building the instance.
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

public final class BottomsheetQuoteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icPen;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutCopyText;

  @NonNull
  public final ConstraintLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutShare;

  private BottomsheetQuoteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDelete, @NonNull ImageView icPen, @NonNull ImageView icShare,
      @NonNull ImageView imgCancel, @NonNull ConstraintLayout layoutCopyText,
      @NonNull ConstraintLayout layoutDelete, @NonNull ConstraintLayout layoutShare) {
    this.rootView = rootView;
    this.icDelete = icDelete;
    this.icPen = icPen;
    this.icShare = icShare;
    this.imgCancel = imgCancel;
    this.layoutCopyText = layoutCopyText;
    this.layoutDelete = layoutDelete;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetQuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root therefore gets no layout params from
    // a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it lets the root pick up layout params sized
    // for that parent. The explicit addView below then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.bottomsheet_quote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetQuoteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides the error text. For example, if both ic_delete and layout_share are
    // absent, the block is left at ic_delete and that id is the one reported.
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

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_copy_text;
      ConstraintLayout layoutCopyText = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyText == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_share;
      ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      return new BottomsheetQuoteItemBinding((ConstraintLayout) rootView, icDelete, icPen, icShare,
          imgCancel, layoutCopyText, layoutDelete, layoutShare);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no try block. The
    // failure surfaces at the call that bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
