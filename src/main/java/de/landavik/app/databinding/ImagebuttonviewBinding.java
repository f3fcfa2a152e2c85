/*
 * Holds typed references to the views of the imagebuttonview layout, so callers reach them without
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind looks
 * up each required child by id, in order, and builds the holder only when all five are found. The
 * fields are final and set once in the private constructor, so a binding keeps the view tree it
 * was bound to.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class ImagebuttonviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeCount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView text;

  @NonNull
  public final AutofitTextView txtCount;

  private ImagebuttonviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeCount, @NonNull ImageView image, @NonNull ImageView imgTick,
      @NonNull TextView text, @NonNull AutofitTextView txtCount) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.image = image;
    this.imgTick = imgTick;
    this.text = text;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagebuttonviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagebuttonviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching is
    // left to the next step, so a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.imagebuttonview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagebuttonviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a lookup returns null the break
    // leaves the id of the first missing view. For example, if badge_count and image are found but
    // img_tick is not, the message names img_tick and the later ids are never checked.
    missingId: {
      id = R.id.badge_count;
      FrameLayout badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txt_count;
      AutofitTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a ConstraintLayout,
      // even if every child was found.
      return new ImagebuttonviewBinding((ConstraintLayout) rootView, badgeCount, image, imgTick,
          text, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
