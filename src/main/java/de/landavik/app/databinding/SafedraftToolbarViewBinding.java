/*
 * Binds the toolbar autosave indicator layout: a check icon and a progress bar inside a
 * ConstraintLayout root. inflate produces the view tree, and bind looks up the icon and then the
 * bar, throwing with the missing id's resource name if either is absent. The root is exposed
 * twice, through getRoot and through the public layoutCheckAutosave field.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class SafedraftToolbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCheck;

  /**
   * This is the same object as the private rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout layoutCheckAutosave;

  @NonNull
  public final ProgressBar progressSave;

  private SafedraftToolbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCheck, @NonNull ConstraintLayout layoutCheckAutosave,
      @NonNull ProgressBar progressSave) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.layoutCheckAutosave = layoutCheckAutosave;
    this.progressSave = progressSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafedraftToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafedraftToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.safedraft_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafedraftToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_check;
      ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      // No lookup is done for this field because findChildViewById never matches the root view
      // itself. The root is taken by cast instead. This step cannot fail, so id keeps the icon's
      // value until the next lookup.
      ConstraintLayout layoutCheckAutosave = (ConstraintLayout) rootView;

      // Checked after the icon. If the icon was found but the bar is absent, the error names
      // progress_save.
      id = R.id.progress_save;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      // The rootView and layoutCheckAutosave arguments refer to the same cast root object.
      return new SafedraftToolbarViewBinding((ConstraintLayout) rootView, icCheck,
          layoutCheckAutosave, progressSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
