/*
 * Connects the frag_feed_tab_item layout to typed fields for an image card, like icons and their
 * group, a free label with its container, an add-photo icon and a pinch-zoom Lottie view. inflate
 * builds the view tree and passes the root to bind. bind runs nine ordered id lookups and
 * constructs the binding only when all succeed. If any is absent, it throws a NullPointerException
 * with that view's resource name.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;
import de.landavik.app.designstore.util.ProportionalImageView;

import me.grantland.widget.AutofitTextView;

/**
 * The fields mix platform widgets, androidx CardView, a Lottie view, an AutofitTextView and the
 * app's ProportionalImageView; each must match the class used for its id in the layout.
 */
public final class FragFeedTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgAddPhoto;

  @NonNull
  public final ProportionalImageView imgImage;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgLikeBackground;

  @NonNull
  public final LinearLayout layoutFree;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation changes to the
   * views it references, so changing likeGroup affects those views together.
   */
  @NonNull
  public final Group likeGroup;

  @NonNull
  public final LottieAnimationView lottiePinchZoomStore;

  @NonNull
  public final AutofitTextView txtFree;

  /**
   * The constructor is private, so instances exist only after bind has found all nine views.
   */
  private FragFeedTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardviewImage, @NonNull ImageView imgAddPhoto,
      @NonNull ProportionalImageView imgImage, @NonNull ImageView imgLike,
      @NonNull ImageView imgLikeBackground, @NonNull LinearLayout layoutFree,
      @NonNull Group likeGroup, @NonNull LottieAnimationView lottiePinchZoomStore,
      @NonNull AutofitTextView txtFree) {
    this.rootView = rootView;
    this.cardviewImage = cardviewImage;
    this.imgAddPhoto = imgAddPhoto;
    this.imgImage = imgImage;
    this.imgLike = imgLike;
    this.imgLikeBackground = imgLikeBackground;
    this.layoutFree = layoutFree;
    this.likeGroup = likeGroup;
    this.lottiePinchZoomStore = lottiePinchZoomStore;
    this.txtFree = txtFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFeedTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFeedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params. The explicit addView keeps inflate's return
    // value as the inflated root rather than parent, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_feed_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFeedTabItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls through to the error code, with id
    // still holding the id whose lookup returned null.
    missingId: {
      id = R.id.cardview_image;
      CardView cardviewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImage == null) {
        break missingId;
      }

      id = R.id.img_add_photo;
      ImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_image;
      // The result is cast to ProportionalImageView at this assignment, so a view of another class
      // with this id throws ClassCastException rather than reaching the missing-id error.
      ProportionalImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_like_background;
      ImageView imgLikeBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeBackground == null) {
        break missingId;
      }

      id = R.id.layout_free;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.likeGroup;
      Group likeGroup = ViewBindings.findChildViewById(rootView, id);
      if (likeGroup == null) {
        break missingId;
      }

      id = R.id.lottiePinchZoomStore;
      LottieAnimationView lottiePinchZoomStore = ViewBindings.findChildViewById(rootView, id);
      if (lottiePinchZoomStore == null) {
        break missingId;
      }

      id = R.id.txt_free;
      AutofitTextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root class fails the cast.
      return new FragFeedTabItemBinding((ConstraintLayout) rootView, cardviewImage, imgAddPhoto,
          imgImage, imgLike, imgLikeBackground, layoutFree, likeGroup, lottiePinchZoomStore,
          txtFree);
    }
    // Example: if likeGroup is missing, the first six lookups succeed, id stays at R.id.likeGroup,
    // and the message ends with :id/likeGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
