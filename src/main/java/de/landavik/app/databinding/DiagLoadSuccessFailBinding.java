/*
 * Binds a layout rooted in a LinearLayout that holds two TextViews, message and messageSub, and an
 * ImageView, spinnerImageView. inflate creates the view tree and then relies on bind, which finds
 * the three children in order and returns them wrapped, or throws if one is missing. Each field is
 * set once in the private constructor and is non-null afterwards.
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

import de.landavik.app.R;

public final class DiagLoadSuccessFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSub;

  @NonNull
  public final ImageView spinnerImageView;

  private DiagLoadSuccessFailBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView messageSub, @NonNull ImageView spinnerImageView) {
    this.rootView = rootView;
    this.message = message;
    this.messageSub = messageSub;
    this.spinnerImageView = spinnerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLoadSuccessFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLoadSuccessFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.diag_load_success_fail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLoadSuccessFailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves it naming the absent child.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_sub;
      TextView messageSub = ViewBindings.findChildViewById(rootView, id);
      if (messageSub == null) {
        break missingId;
      }

      id = R.id.spinnerImageView;
      ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DiagLoadSuccessFailBinding((LinearLayout) rootView, message, messageSub,
          spinnerImageView);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
