/*
 * Binds the recipient options bottom sheet, a ConstraintLayout root with three ImageViews and two
 * ConstraintLayout rows for editing the recipient and contacting support, to typed fields. Callers
 * reach it through inflate or bind. inflate always builds the view tree first and then delegates
 * to bind. bind checks the five ids in order, returns an instance only when all are present, and
 * throws an unchecked exception naming the first missing id.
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

public final class BottomsheetRecipientOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the next two hold ImageViews. bind resolves all three before it looks at the
   * layout rows.
   */
  @NonNull
  public final ImageView icEditRecipient;

  @NonNull
  public final ImageView icQuestionmark;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutContactSupport;

  @NonNull
  public final ConstraintLayout layoutEditRecipient;

  /**
   * Private and reached only from bind, so no instance exists with a missing view.
   */
  private BottomsheetRecipientOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icEditRecipient, @NonNull ImageView icQuestionmark,
      @NonNull ImageView imgCancel, @NonNull ConstraintLayout layoutContactSupport,
      @NonNull ConstraintLayout layoutEditRecipient) {
    this.rootView = rootView;
    this.icEditRecipient = icEditRecipient;
    this.icQuestionmark = icQuestionmark;
    this.imgCancel = imgCancel;
    this.layoutContactSupport = layoutContactSupport;
    this.layoutEditRecipient = layoutEditRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRecipientOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself if it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRecipientOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params, and attaching is handled by the explicit addView.
    // When attachToParent is false, the root stays detached even though a parent was given.
    View root = inflater.inflate(R.layout.bottomsheet_recipient_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRecipientOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in the shared variable, so when a break happens the id of
    // the failing view is already set.
    missingId: {
      id = R.id.ic_edit_recipient;
      ImageView icEditRecipient = ViewBindings.findChildViewById(rootView, id);
      if (icEditRecipient == null) {
        break missingId;
      }

      id = R.id.ic_questionmark;
      ImageView icQuestionmark = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionmark == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_contact_support;
      ConstraintLayout layoutContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactSupport == null) {
        break missingId;
      }

      id = R.id.layout_edit_recipient;
      ConstraintLayout layoutEditRecipient = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRecipient == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another class throws ClassCastException
      // here.
      return new BottomsheetRecipientOptionsBinding((ConstraintLayout) rootView, icEditRecipient,
          icQuestionmark, imgCancel, layoutContactSupport, layoutEditRecipient);
    }
    // The int id is turned into its resource name, so the message identifies the missing view by
    // name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
