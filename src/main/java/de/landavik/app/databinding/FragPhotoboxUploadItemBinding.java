/*
 * Gives typed access to the views of the frag_photobox_upload_item layout, a FrameLayout root
 * holding two ImageViews, a ConstraintLayout, a ProgressBar and a TextView. An instance comes from
 * inflate, which builds the view tree and passes it to bind, or from bind called on a tree that
 * already exists. bind resolves each child by id and hands the results to the private constructor,
 * which only stores them, so every field is non-null once an instance exists.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragPhotoboxUploadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ConstraintLayout layoutThumbImage;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView thumbimage;

  private FragPhotoboxUploadItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView check,
      @NonNull ConstraintLayout layoutThumbImage, @NonNull ProgressBar progressBar2,
      @NonNull TextView statusText, @NonNull ImageView thumbimage) {
    this.rootView = rootView;
    this.check = check;
    this.layoutThumbImage = layoutThumbImage;
    this.progressBar2 = progressBar2;
    this.statusText = statusText;
    this.thumbimage = thumbimage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoboxUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoboxUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, while attaching
    // happens through addView below. A true flag with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_photobox_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoboxUploadItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in the order written, and the first missing view ends the search.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.layout_thumbImage;
      ConstraintLayout layoutThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbImage == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.thumbimage;
      ImageView thumbimage = ViewBindings.findChildViewById(rootView, id);
      if (thumbimage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // FrameLayout; any other root type throws ClassCastException.
      return new FragPhotoboxUploadItemBinding((FrameLayout) rootView, check, layoutThumbImage,
          progressBar2, statusText, thumbimage);
    }
    // getResourceName turns the failed id into its resource name for the message. For example, a
    // missing statusText gives a name ending in id/statusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
