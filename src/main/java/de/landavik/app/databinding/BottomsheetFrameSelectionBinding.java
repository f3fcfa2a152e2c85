/*
 * Binds the bottomsheet_frame_selection layout: a LinearLayout root holding two ImageViews, a
 * TextView and a ViewPager2. inflate creates the tree and hands its root to bind, which looks up
 * the four ids in order and builds the binding only when all are present, otherwise throwing a
 * NullPointerException with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.landavik.app.R;

public final class BottomsheetFrameSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as ViewPager2, so callers get the pager straight from this field with no cast of their
   * own.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private BottomsheetFrameSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull ImageView imgCancel, @NonNull TextView txtTitle,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.imgCancel = imgCancel;
    this.txtTitle = txtTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFrameSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BottomsheetFrameSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below, so root stays the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.bottomsheet_frame_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFrameSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Four lookups in field order; the first null breaks out with its id kept for the message.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new BottomsheetFrameSelectionBinding((LinearLayout) rootView, arrowView, imgCancel,
          txtTitle, viewpager2);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
