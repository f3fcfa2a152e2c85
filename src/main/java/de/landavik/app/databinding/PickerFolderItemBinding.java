/*
 * Gives typed access to a folder row's cover image, name and photo count. Only the three-argument
 * inflate exists here, so callers always give a parent, which may be null, and say whether to
 * attach. It inflates R.layout.picker_folder_item and passes the root to bind.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Binding for picker_folder_item: one gallery folder with its cover photo, name and photo count.
 */
public final class PickerFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView folderCount;

  private PickerFolderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView folderName, @NonNull TextView folderCount) {
    this.rootView = rootView;
    this.image = image;
    this.folderName = folderName;
    this.folderCount = folderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false, so attaching is left to addView below. A true attachToParent
   * therefore requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static PickerFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // The order image, folder_name, folder_count decides which id is reported when several views
    // are missing; id holds the one whose lookup broke out of this block.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_count;
      TextView folderCount = ViewBindings.findChildViewById(rootView, id);
      if (folderCount == null) {
        break missingId;
      }

      return new PickerFolderItemBinding((ConstraintLayout) rootView, image, folderName,
          folderCount);
    }
    // The id's resource name makes the message point at the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
