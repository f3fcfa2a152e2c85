/*
 * Turns the bottom-sheet layout R.layout.bottomsheet_supersize_badge into a typed object that
 * holds six of its child views. Every inflate call ends in bind, and a caller can also pass bind a
 * root that is already inflated. bind finds each child before the private constructor runs, so a
 * returned instance never holds a null field. If a child is missing, no instance is made, and a
 * NullPointerException names the id that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetSupersizeBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewHeader;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSupersizeHeader;

  @NonNull
  public final TextView txtSupersize;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so bind is the only caller, and it calls it only after all six
   * lookups have succeeded.
   */
  private BottomsheetSupersizeBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewHeader, @NonNull ImageView imgAccept,
      @NonNull ImageView imgCancel, @NonNull ImageView imgSupersizeHeader,
      @NonNull TextView txtSupersize, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardviewHeader = cardviewHeader;
    this.imgAccept = imgAccept;
    this.imgCancel = imgCancel;
    this.imgSupersizeHeader = imgSupersizeHeader;
    this.txtSupersize = txtSupersize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSupersizeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSupersizeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.bottomsheet_supersize_badge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSupersizeBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardview_header;
      CardView cardviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHeader == null) {
        break missingId;
      }

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_supersize_header;
      ImageView imgSupersizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSupersizeHeader == null) {
        break missingId;
      }

      id = R.id.txt_supersize;
      TextView txtSupersize = ViewBindings.findChildViewById(rootView, id);
      if (txtSupersize == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must get
      // this layout's root and not one of its children.
      return new BottomsheetSupersizeBadgeBinding((LinearLayout) rootView, cardviewHeader,
          imgAccept, imgCancel, imgSupersizeHeader, txtSupersize, txtTitle);
    }
    // This line is reached only by a break, so id still holds the first id whose lookup returned
    // null. For example, if img_cancel is absent, the lookups for cardview_header and img_accept
    // succeed, and the message ends with img_cancel's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
