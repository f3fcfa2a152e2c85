/*
 * Binds the photobox preview layout, which holds a continue button and a RecyclerView under a
 * LinearLayout root. inflate builds the tree from R.layout.frag_photobox_preview, and bind looks
 * up both children, throwing if either is missing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragPhotoboxPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView previewButtonContinue;

  /**
   * This binding sets nothing on the list; any adapter or layout manager has to be set on it by
   * its user.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragPhotoboxPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView previewButtonContinue, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.previewButtonContinue = previewButtonContinue;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoboxPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoboxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterward, so the returned root is the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_photobox_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoboxPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names
      // preview_button_continue.
      id = R.id.preview_button_continue;
      TextView previewButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonContinue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, and throws
      // ClassCastException for any other root type.
      return new FragPhotoboxPreviewBinding((LinearLayout) rootView, previewButtonContinue,
          recyclerView);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
