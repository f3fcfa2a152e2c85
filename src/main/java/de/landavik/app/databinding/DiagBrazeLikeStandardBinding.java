/*
 * Holds the root RelativeLayout and six views of one layout: the left and right TextViews, a
 * header ImageView, a close ImageView, a main TextView and an AutofitTextView title. Callers get
 * an instance through either inflate overload, which creates the tree and then calls bind, or by
 * calling bind on an existing tree. bind checks the views in declaration order and builds the
 * object only once none is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class DiagBrazeLikeStandardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final AutofitTextView textTitle;

  private DiagBrazeLikeStandardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull ImageView imageHeader,
      @NonNull ImageView imgClose, @NonNull TextView textMain, @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.imageHeader = imageHeader;
    this.imgClose = imgClose;
    this.textMain = textMain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must then add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root view; attachment, if
    // requested, follows through addView.
    View root = inflater.inflate(R.layout.diag_braze_like_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeStandardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if button_left and button_right resolve but image_header does not, the break leaves
    // id as R.id.image_header. The remaining three lookups are skipped, and the exception below
    // reports that id.
    missingId: {
      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_title;
      AutofitTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a view of another class throws ClassCastException
      // after all lookups have passed.
      return new DiagBrazeLikeStandardBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          imageHeader, imgClose, textMain, textTitle);
    }
    // A missing view is reported as NullPointerException carrying the resource name, such as
    // "de.landavik.app:id/image_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
