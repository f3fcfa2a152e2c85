/*
 * Binds the send-as bottom sheet used from the address book to typed fields. The layout has two
 * ImageButtonView choices, one for a greeting card and one for a postcard, plus a cancel image and
 * a title, all inside a NestedScrollView root. Both inflate overloads produce the root and pass it
 * to bind. bind resolves the four ids in order and returns an instance only when each is found;
 * otherwise it throws, naming the first missing id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ImageButtonView;

public final class BottomsheetSendAsAddressbookBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two button fields use the app's ImageButtonView class, so the views under these ids must
   * be of that type for bind's casts to succeed.
   */
  @NonNull
  public final ImageButtonView btnGreetingcardSendAsBottomsheet;

  @NonNull
  public final ImageButtonView btnPostcardSendAsBottomsheet;

  @NonNull
  public final ImageView imgCancelSendAsBottomsheet;

  @NonNull
  public final TextView txtTitleSendAsBottomsheet;

  /**
   * The two ImageButtonView parameters come first and in the same order as in bind's call.
   * Swapping them here alone would assign the greeting-card view to the postcard field.
   */
  private BottomsheetSendAsAddressbookBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButtonView btnGreetingcardSendAsBottomsheet,
      @NonNull ImageButtonView btnPostcardSendAsBottomsheet,
      @NonNull ImageView imgCancelSendAsBottomsheet, @NonNull TextView txtTitleSendAsBottomsheet) {
    this.rootView = rootView;
    this.btnGreetingcardSendAsBottomsheet = btnGreetingcardSendAsBottomsheet;
    this.btnPostcardSendAsBottomsheet = btnPostcardSendAsBottomsheet;
    this.imgCancelSendAsBottomsheet = imgCancelSendAsBottomsheet;
    this.txtTitleSendAsBottomsheet = txtTitleSendAsBottomsheet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSendAsAddressbookBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attaching, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSendAsAddressbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-appropriate layout
    // params. addView below performs the attach only when it is requested.
    View root = inflater.inflate(R.layout.bottomsheet_send_as_addressbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSendAsAddressbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null in the sequence ends the block. For example, with both buttons missing, the
    // exception names btnGreetingcardSendAsBottomsheet.
    missingId: {
      id = R.id.btnGreetingcardSendAsBottomsheet;
      ImageButtonView btnGreetingcardSendAsBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (btnGreetingcardSendAsBottomsheet == null) {
        break missingId;
      }

      id = R.id.btnPostcardSendAsBottomsheet;
      ImageButtonView btnPostcardSendAsBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (btnPostcardSendAsBottomsheet == null) {
        break missingId;
      }

      id = R.id.imgCancelSendAsBottomsheet;
      ImageView imgCancelSendAsBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSendAsBottomsheet == null) {
        break missingId;
      }

      id = R.id.txtTitleSendAsBottomsheet;
      TextView txtTitleSendAsBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSendAsBottomsheet == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. Each field was checked above, so none of them is
      // null.
      return new BottomsheetSendAsAddressbookBinding((NestedScrollView) rootView,
          btnGreetingcardSendAsBottomsheet, btnPostcardSendAsBottomsheet,
          imgCancelSendAsBottomsheet, txtTitleSendAsBottomsheet);
    }
    // id still holds the failing lookup, which turns a bare int into a readable resource name in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
