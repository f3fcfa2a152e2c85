/*
 * Binds the children of the postcard_wtext_trio layout to typed final fields. Instances come from
 * inflate, which inflates the layout and calls bind, or from bind on an existing root. bind
 * requires eighteen children, which it looks up by ID in alphabetical order. It builds the binding
 * only if all eighteen are found and throws otherwise. The fields are final and never change after
 * bind returns.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.FrontTextEmojiView;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

/**
 * The class is final and its only constructor is private, so the static methods are the only way
 * to get an instance, and each of them goes through bind.
 */
public final class PostcardWtextTrioBinding implements ViewBinding {

      /**
       * This field is exposed only through getRoot. bind fills it by casting the passed view, so a
       * root that is not a ConstraintLayout fails with ClassCastException after all the lookups
       * succeed.
       */
      @NonNull
      private final ConstraintLayout rootView;

      @NonNull
      public final Guideline bottomGuideline;

      /**
       * This set is indexed 1 to 3, unlike the skyscraper binding, which starts at 0. The plain
       * ImageViews cameraImg1 to cameraImg3 are separate from the ComposeImageButtons img1 to
       * img3.
       */
      @NonNull
      public final ImageView cameraImg1;

      @NonNull
      public final ImageView cameraImg2;

      @NonNull
      public final ImageView cameraImg3;

      @NonNull
      public final ConstraintLayout cardLayout;

      @NonNull
      public final FrontTextEmojiView emojiTxtView;

      @NonNull
      public final ComposeImageButton img1;

      @NonNull
      public final ComposeImageButton img2;

      @NonNull
      public final ComposeImageButton img3;

      /**
       * A ConstraintLayout Group. The set of views it affects comes from the layout, not from this
       * class.
       */
      @NonNull
      public final Group imgGroup;

      @NonNull
      public final ImageView imgQrcode;

      @NonNull
      public final Guideline leftGuideline;

      /**
       * The seven Guideline fields here carry a Guideline suffix, unlike the bare names bottom,
       * left and top in the skyscraper binding. Code that handles both bindings cannot share field
       * names.
       */
      @NonNull
      public final Guideline middlebotGuideline;

      @NonNull
      public final Guideline middletopGuideline;

      @NonNull
      public final Guideline rightGuideline;

      @NonNull
      public final Guideline rightleftGuideline;

      @NonNull
      public final Guideline rightrightGuideline;

      @NonNull
      public final Guideline topGuideline;

      /**
       * The parameters follow the field order. Several adjacent parameters share a type, so
       * swapping two of them in the call from bind would still compile.
       */
      private PostcardWtextTrioBinding(@NonNull ConstraintLayout rootView,
              @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
              @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
              @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
              @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
              @NonNull ComposeImageButton img3, @NonNull Group imgGroup,
              @NonNull ImageView imgQrcode, @NonNull Guideline leftGuideline,
              @NonNull Guideline middlebotGuideline, @NonNull Guideline middletopGuideline,
              @NonNull Guideline rightGuideline, @NonNull Guideline rightleftGuideline,
              @NonNull Guideline rightrightGuideline, @NonNull Guideline topGuideline) {
            this.rootView = rootView;
            this.bottomGuideline = bottomGuideline;
            this.cameraImg1 = cameraImg1;
            this.cameraImg2 = cameraImg2;
            this.cameraImg3 = cameraImg3;
            this.cardLayout = cardLayout;
            this.emojiTxtView = emojiTxtView;
            this.img1 = img1;
            this.img2 = img2;
            this.img3 = img3;
            this.imgGroup = imgGroup;
            this.imgQrcode = imgQrcode;
            this.leftGuideline = leftGuideline;
            this.middlebotGuideline = middlebotGuideline;
            this.middletopGuideline = middletopGuideline;
            this.rightGuideline = rightGuideline;
            this.rightleftGuideline = rightleftGuideline;
            this.rightrightGuideline = rightrightGuideline;
            this.topGuideline = topGuideline;
          }

      /**
       * Returns the same root every time. All eighteen public views lie beneath it.
       */
      @Override
      @NonNull
      public ConstraintLayout getRoot() {
            return rootView;
          }

      /**
       * Inflates without a parent and without attaching, by delegating with null and false.
       */
      @NonNull
      public static PostcardWtextTrioBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
          }

      @NonNull
      public static PostcardWtextTrioBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // attachToRoot is always false, so LayoutInflater returns the inflated root rather
            // than the parent. The parent only supplies the layout parameters.
            View root = inflater.inflate(R.layout.postcard_wtext_trio, parent, false);
            // parent must not be null when attachToParent is true, because addView is called on
            // it.
            if (attachToParent) {
                        parent.addView(root);
                      }
            // If a required view is missing, bind throws after the root has already been added to
            // the parent.
            return bind(root);
          }

      /**
       * Inflates nothing. It works on any view whose tree holds all eighteen IDs.
       */
      @NonNull
      public static PostcardWtextTrioBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of this block while id still holds the failed ID. Reaching
        // the return inside the block means all eighteen views were found.
        missingId: {
          id = R.id.bottom_guideline;
          // The result is cast to the declared type when it is assigned, so a view of the wrong
          // class under this ID throws ClassCastException rather than being reported as missing.
          Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
          if (bottomGuideline == null) {
                      break missingId;
                    }

          id = R.id.camera_img1;
          ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg1 == null) {
                      break missingId;
                    }

          id = R.id.camera_img2;
          ImageView cameraImg2 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg2 == null) {
                      break missingId;
                    }

          id = R.id.camera_img3;
          ImageView cameraImg3 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg3 == null) {
                      break missingId;
                    }

          // cardLayout is looked up beneath the root and is a different object from rootView, even
          // though both are ConstraintLayouts.
          id = R.id.cardLayout;
          ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
          if (cardLayout == null) {
                      break missingId;
                    }

          id = R.id.emojiTxtView;
          FrontTextEmojiView emojiTxtView = ViewBindings.findChildViewById(rootView, id);
          if (emojiTxtView == null) {
                      break missingId;
                    }

          id = R.id.img1;
          ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, id);
          if (img1 == null) {
                      break missingId;
                    }

          id = R.id.img2;
          ComposeImageButton img2 = ViewBindings.findChildViewById(rootView, id);
          if (img2 == null) {
                      break missingId;
                    }

          id = R.id.img3;
          ComposeImageButton img3 = ViewBindings.findChildViewById(rootView, id);
          if (img3 == null) {
                      break missingId;
                    }

          // The Group itself is required. A layout without it fails here, regardless of the views
          // it would reference.
          id = R.id.img_group;
          Group imgGroup = ViewBindings.findChildViewById(rootView, id);
          if (imgGroup == null) {
                      break missingId;
                    }

          id = R.id.img_qrcode;
          ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
          if (imgQrcode == null) {
                      break missingId;
                    }

          id = R.id.left_guideline;
          Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
          if (leftGuideline == null) {
                      break missingId;
                    }

          id = R.id.middlebot_guideline;
          Guideline middlebotGuideline = ViewBindings.findChildViewById(rootView, id);
          if (middlebotGuideline == null) {
                      break missingId;
                    }

          id = R.id.middletop_guideline;
          Guideline middletopGuideline = ViewBindings.findChildViewById(rootView, id);
          if (middletopGuideline == null) {
                      break missingId;
                    }

          id = R.id.right_guideline;
          Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
          if (rightGuideline == null) {
                      break missingId;
                    }

          id = R.id.rightleft_guideline;
          Guideline rightleftGuideline = ViewBindings.findChildViewById(rootView, id);
          if (rightleftGuideline == null) {
                      break missingId;
                    }

          id = R.id.rightright_guideline;
          Guideline rightrightGuideline = ViewBindings.findChildViewById(rootView, id);
          if (rightrightGuideline == null) {
                      break missingId;
                    }

          // This is the last of the eighteen checks. For example, if only top_guideline is absent,
          // the seventeen earlier lookups succeed and the message names top_guideline.
          id = R.id.top_guideline;
          Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
          if (topGuideline == null) {
                      break missingId;
                    }

          // The arguments must stay in the constructor's order. The cast of rootView to
          // ConstraintLayout is the only type check made on the root.
          return new PostcardWtextTrioBinding((ConstraintLayout) rootView, bottomGuideline,
              cameraImg1, cameraImg2, cameraImg3, cardLayout, emojiTxtView, img1, img2, img3,
              imgGroup, imgQrcode, leftGuideline, middlebotGuideline, middletopGuideline,
              rightGuideline, rightleftGuideline, rightrightGuideline, topGuideline);
        }
        // The numeric ID is turned into a name such as "de.landavik.app:id/img_qrcode" for the
        // message. Only the first missing view in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        // This is a NullPointerException, not a custom type, so a caller has to catch that class
        // to handle a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
