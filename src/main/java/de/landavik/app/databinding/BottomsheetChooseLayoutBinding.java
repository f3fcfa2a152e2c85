/*
 * Inflates the choose-layout bottom sheet, or wraps an existing view, and gives typed access to
 * its cancel image, RecyclerView and title under a LinearLayout root. inflate always returns
 * through bind. bind checks the three children in order and throws a NullPointerException naming
 * the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Resource ids here use underscores, such as img_cancel and txt_title, while the fields are
 * imgCancel and txtTitle. Error messages show the underscore form.
 */
public final class BottomsheetChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtTitle;

  private BottomsheetChooseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull RecyclerView recyclerview,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.recyclerview = recyclerview;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only provides layout parameters. Attachment
    // follows through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bottomsheet_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both img_cancel and recyclerview are missing, the break comes after the first lookup, so
    // id still names img_cancel.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomsheetChooseLayoutBinding((LinearLayout) rootView, imgCancel, recyclerview,
          txtTitle);
    }
    // Example: a missing recyclerview gives "Missing required view with ID:
    // de.landavik.app:id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
