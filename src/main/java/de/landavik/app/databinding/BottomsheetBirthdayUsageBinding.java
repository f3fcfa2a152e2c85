/*
 * Binds the birthday bottom-sheet layout: it inflates or wraps the view tree and exposes its
 * remove-reminder text, save button, birthday input field with its TextInputLayout, cancel image,
 * body text and title as typed fields on a LinearLayout root. Callers use inflate to create the
 * tree or bind to wrap one they already have, and both paths end in bind. bind checks seven
 * children in a fixed order and builds the binding only when every one is present, so a
 * constructed instance never holds a null view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.RoundedButton;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Immutable holder: all eight references are fixed in the private constructor, which is called
 * only from bind.
 */
public final class BottomsheetBirthdayUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as GradientTextView, so the view with this id must be of that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView btnRemoveReminderBottomSheetBirthdayUsage;

  @NonNull
  public final RoundedButton btnSaveBirthdayBottomSheetBirthdayUsage;

  /**
   * The editable birthday text. The TextInputLayout is a separate field, found by its own id.
   */
  @NonNull
  public final TextInputEditText edTxtBirthdayBottomSheetBirthdayUsage;

  @NonNull
  public final ImageView imgCancelBottomSheetBirthdayUsage;

  @NonNull
  public final TextInputLayout textInputBirthdayBottomSheetBirthdayUsage;

  @NonNull
  public final TextView txtTextBottomSheetBirthdayUsage;

  @NonNull
  public final TextView txtTitleBottomsheetBirthdayUsage;

  private BottomsheetBirthdayUsageBinding(@NonNull LinearLayout rootView,
      @NonNull GradientTextView btnRemoveReminderBottomSheetBirthdayUsage,
      @NonNull RoundedButton btnSaveBirthdayBottomSheetBirthdayUsage,
      @NonNull TextInputEditText edTxtBirthdayBottomSheetBirthdayUsage,
      @NonNull ImageView imgCancelBottomSheetBirthdayUsage,
      @NonNull TextInputLayout textInputBirthdayBottomSheetBirthdayUsage,
      @NonNull TextView txtTextBottomSheetBirthdayUsage,
      @NonNull TextView txtTitleBottomsheetBirthdayUsage) {
    this.rootView = rootView;
    this.btnRemoveReminderBottomSheetBirthdayUsage = btnRemoveReminderBottomSheetBirthdayUsage;
    this.btnSaveBirthdayBottomSheetBirthdayUsage = btnSaveBirthdayBottomSheetBirthdayUsage;
    this.edTxtBirthdayBottomSheetBirthdayUsage = edTxtBirthdayBottomSheetBirthdayUsage;
    this.imgCancelBottomSheetBirthdayUsage = imgCancelBottomSheetBirthdayUsage;
    this.textInputBirthdayBottomSheetBirthdayUsage = textInputBirthdayBottomSheetBirthdayUsage;
    this.txtTextBottomSheetBirthdayUsage = txtTextBottomSheetBirthdayUsage;
    this.txtTitleBottomsheetBirthdayUsage = txtTitleBottomsheetBirthdayUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBirthdayUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBirthdayUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent, if given, only supplies layout
    // parameters. Attachment is done by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_birthday_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBirthdayUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order decides which id is reported. If both the save button and the title are
    // missing, id still holds the save button's id at the break, because that lookup comes first.
    missingId: {
      id = R.id.btnRemoveReminderBottomSheetBirthdayUsage;
      GradientTextView btnRemoveReminderBottomSheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveReminderBottomSheetBirthdayUsage == null) {
        break missingId;
      }

      id = R.id.btnSaveBirthdayBottomSheetBirthdayUsage;
      RoundedButton btnSaveBirthdayBottomSheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBirthdayBottomSheetBirthdayUsage == null) {
        break missingId;
      }

      id = R.id.edTxtBirthdayBottomSheetBirthdayUsage;
      TextInputEditText edTxtBirthdayBottomSheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (edTxtBirthdayBottomSheetBirthdayUsage == null) {
        break missingId;
      }

      id = R.id.imgCancelBottomSheetBirthdayUsage;
      ImageView imgCancelBottomSheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelBottomSheetBirthdayUsage == null) {
        break missingId;
      }

      id = R.id.textInputBirthdayBottomSheetBirthdayUsage;
      TextInputLayout textInputBirthdayBottomSheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (textInputBirthdayBottomSheetBirthdayUsage == null) {
        break missingId;
      }

      id = R.id.txtTextBottomSheetBirthdayUsage;
      TextView txtTextBottomSheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTextBottomSheetBirthdayUsage == null) {
        break missingId;
      }

      id = R.id.txtTitleBottomsheetBirthdayUsage;
      TextView txtTitleBottomsheetBirthdayUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBottomsheetBirthdayUsage == null) {
        break missingId;
      }

      // Every child has already been checked non-null here. Casting to LinearLayout throws
      // ClassCastException if the root is another type.
      return new BottomsheetBirthdayUsageBinding((LinearLayout) rootView,
          btnRemoveReminderBottomSheetBirthdayUsage, btnSaveBirthdayBottomSheetBirthdayUsage,
          edTxtBirthdayBottomSheetBirthdayUsage, imgCancelBottomSheetBirthdayUsage,
          textInputBirthdayBottomSheetBirthdayUsage, txtTextBottomSheetBirthdayUsage,
          txtTitleBottomsheetBirthdayUsage);
    }
    // The numeric id becomes "package:id/name" for the message, for example
    // "de.landavik.app:id/txtTextBottomSheetBirthdayUsage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
