/*
 * Binds the frag_photoframe_motives layout, a ConstraintLayout root with two ImageViews. inflate
 * creates the tree and hands it to bind, which finds both children by id and throws if either is
 * absent, so every returned instance has both fields set.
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

public final class FragPhotoframeMotivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQuadphoto;

  @NonNull
  public final ImageView imgSinglephoto;

  private FragPhotoframeMotivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQuadphoto, @NonNull ImageView imgSinglephoto) {
    this.rootView = rootView;
    this.imgQuadphoto = imgQuadphoto;
    this.imgSinglephoto = imgSinglephoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoframeMotivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoframeMotivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_photoframe_motives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoframeMotivesBinding bind(@NonNull View rootView) {
    int id;
    // img_quadphoto is checked first, so if both views are absent the message names img_quadphoto.
    missingId: {
      id = R.id.img_quadphoto;
      ImageView imgQuadphoto = ViewBindings.findChildViewById(rootView, id);
      if (imgQuadphoto == null) {
        break missingId;
      }

      id = R.id.img_singlephoto;
      ImageView imgSinglephoto = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglephoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragPhotoframeMotivesBinding((ConstraintLayout) rootView, imgQuadphoto,
          imgSinglephoto);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
