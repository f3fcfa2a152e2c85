/*
 * Binds the bottom-sheet layout R.layout.bottomsheet_umbra_addon, whose root is a LinearLayout, to
 * four typed child fields, including a ViewPager2. Both inflate methods pass their inflated root
 * to bind. bind resolves all four children before it creates an instance, or it throws a
 * NullPointerException that names the first id it could not find.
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

public final class BottomsheetUmbraAddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Only bind calls this constructor, so every field it receives has already been checked for
   * null.
   */
  private BottomsheetUmbraAddonBinding(@NonNull LinearLayout rootView,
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
  public static BottomsheetUmbraAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither sets layout params from a parent nor attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUmbraAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When asked, addView below attaches it, and
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.bottomsheet_umbra_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUmbraAddonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The label and the String declared after this block are both named missingId without
    // clashing, because Java keeps labels in a separate namespace.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomsheetUmbraAddonBinding((LinearLayout) rootView, arrowView, imgCancel,
          txtTitle, viewpager2);
    }
    // viewpager2 is looked up last. If it alone is absent, three lookups succeed first, id is left
    // at R.id.viewpager2, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
