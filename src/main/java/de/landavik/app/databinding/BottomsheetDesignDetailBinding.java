/*
 * Binds the five child views of the bottomsheet_design_detail resource to typed final fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds the image, container
 * and close views in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first id it could not find.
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

public final class BottomsheetDesignDetailBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ConstraintLayout layoutCopy;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final TextView txtClose;

  private BottomsheetDesignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCopy, @NonNull ImageView imgDownload,
      @NonNull ConstraintLayout layoutCopy, @NonNull ConstraintLayout layoutDownload,
      @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgDownload = imgDownload;
    this.layoutCopy = layoutCopy;
    this.layoutDownload = layoutDownload;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDesignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDesignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it; attaching happens
    // on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_design_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDesignDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups fixes which id is reported when several are absent: with both
    // layout_copy and txt_close missing, the break happens at layout_copy and txt_close is never
    // searched.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.layout_copy;
      ConstraintLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_download;
      ConstraintLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout, even though
      // every child was found.
      return new BottomsheetDesignDetailBinding((LinearLayout) rootView, imgCopy, imgDownload,
          layoutCopy, layoutDownload, txtClose);
    }
    // getResourceName gives the name of the id in the form package:id/entry, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
