/*
 * Wraps a LinearLayout-rooted layout exposing two message TextViews, a ProgressBar and a TextView
 * named progressBarPercentage. inflate builds the tree and delegates to bind; bind may also be
 * called directly on an already inflated root. bind checks the four children one after another and
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * one missing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class DiagProgressbarHudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSub;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarPercentage;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private DiagProgressbarHudBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView messageSub, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarPercentage) {
    this.rootView = rootView;
    this.message = message;
    this.messageSub = messageSub;
    this.progressBar = progressBar;
    this.progressBarPercentage = progressBarPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagProgressbarHudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root's layout attributes are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagProgressbarHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get matching layout params without
    // being added yet.
    View root = inflater.inflate(R.layout.diag_progressbar_hud, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagProgressbarHudBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it identifies the missing child after a break; with both
    // progressBar and progressBarPercentage absent, progressBar is reported.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarPercentage;
      TextView progressBarPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPercentage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new DiagProgressbarHudBinding((LinearLayout) rootView, message, messageSub,
          progressBar, progressBarPercentage);
    }
    // Only a break leads here; the id becomes a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
