/*
 * Binds the recipient list bottom sheet to typed fields: an OK button, a header, a cancel image, a
 * linear container, a RecyclerView, an add-recipient text and a title text. The root is a
 * FrameLayout. Two of the fields use app-specific view classes, RoundedButton and
 * GradientTextView. Both inflate overloads produce the root and hand it to bind, which resolves
 * the seven ids one after another. bind returns an instance only when every lookup succeeds, and
 * otherwise throws with the name of the first id that was not found.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.RoundedButton;
import de.landavik.app.widgets.ui.GradientTextView;

public final class BottomsheetRecipientListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's RoundedButton, so the view in the layout under this id must be of that
   * class or a subclass.
   */
  @NonNull
  public final RoundedButton btnOkRecipientBottomsheet;

  @NonNull
  public final ConstraintLayout constHeaderRecipientBottomsheet;

  @NonNull
  public final ImageView imgCancelRecipientBottomsheet;

  @NonNull
  public final LinearLayout linearLayoutRecipientBottomsheet;

  @NonNull
  public final RecyclerView recyclerViewRecipientBottomsheet;

  /**
   * Typed as the app's GradientTextView. Like the button above, the layout's view must match this
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final GradientTextView txtAddRecipientRecipientBottomsheet;

  @NonNull
  public final TextView txtTitleRecipientBottomsheet;

  /**
   * The argument order matches the field order, and bind passes the views in that same order.
   * Reordering the parameters without changing the call would silently swap views of the same
   * type.
   */
  private BottomsheetRecipientListBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedButton btnOkRecipientBottomsheet,
      @NonNull ConstraintLayout constHeaderRecipientBottomsheet,
      @NonNull ImageView imgCancelRecipientBottomsheet,
      @NonNull LinearLayout linearLayoutRecipientBottomsheet,
      @NonNull RecyclerView recyclerViewRecipientBottomsheet,
      @NonNull GradientTextView txtAddRecipientRecipientBottomsheet,
      @NonNull TextView txtTitleRecipientBottomsheet) {
    this.rootView = rootView;
    this.btnOkRecipientBottomsheet = btnOkRecipientBottomsheet;
    this.constHeaderRecipientBottomsheet = constHeaderRecipientBottomsheet;
    this.imgCancelRecipientBottomsheet = imgCancelRecipientBottomsheet;
    this.linearLayoutRecipientBottomsheet = linearLayoutRecipientBottomsheet;
    this.recyclerViewRecipientBottomsheet = recyclerViewRecipientBottomsheet;
    this.txtAddRecipientRecipientBottomsheet = txtAddRecipientRecipientBottomsheet;
    this.txtTitleRecipientBottomsheet = txtTitleRecipientBottomsheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRecipientListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflate with a null parent and no attaching, which gives a detached
    // root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRecipientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false even when a parent is given. If it were
    // also added by the inflater, the addView below would add it a second time.
    View root = inflater.inflate(R.layout.bottomsheet_recipient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRecipientListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are seven checks in a fixed order, and the first null leaves the block. For example,
    // if only the RecyclerView and the title are missing, the exception names
    // recyclerViewRecipientBottomsheet, because that lookup comes earlier.
    missingId: {
      id = R.id.btnOkRecipientBottomsheet;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id would throw ClassCastException here
      // rather than fail the null check.
      RoundedButton btnOkRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (btnOkRecipientBottomsheet == null) {
        break missingId;
      }

      id = R.id.constHeaderRecipientBottomsheet;
      ConstraintLayout constHeaderRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (constHeaderRecipientBottomsheet == null) {
        break missingId;
      }

      id = R.id.imgCancelRecipientBottomsheet;
      ImageView imgCancelRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelRecipientBottomsheet == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecipientBottomsheet;
      LinearLayout linearLayoutRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecipientBottomsheet == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecipientBottomsheet;
      RecyclerView recyclerViewRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecipientBottomsheet == null) {
        break missingId;
      }

      id = R.id.txtAddRecipientRecipientBottomsheet;
      GradientTextView txtAddRecipientRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (txtAddRecipientRecipientBottomsheet == null) {
        break missingId;
      }

      id = R.id.txtTitleRecipientBottomsheet;
      TextView txtTitleRecipientBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRecipientBottomsheet == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Each child already passed its null check, so the instance
      // is fully populated.
      return new BottomsheetRecipientListBinding((FrameLayout) rootView, btnOkRecipientBottomsheet,
          constHeaderRecipientBottomsheet, imgCancelRecipientBottomsheet,
          linearLayoutRecipientBottomsheet, recyclerViewRecipientBottomsheet,
          txtAddRecipientRecipientBottomsheet, txtTitleRecipientBottomsheet);
    }
    // id holds whichever lookup failed last, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
