/*
 * Binds the children of the postcard_wtext_skyscraper_duo layout to typed final fields, so callers
 * reach each view without looking it up again. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root to bind.
 * bind looks up thirty-two children by resource ID in a fixed order. Only when every lookup
 * succeeds does it build the object through the private constructor; otherwise it throws. Every
 * field is final and set once in the constructor, so a binding never changes after bind returns.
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
 * The class is final and its only constructor is private, so the static inflate and bind methods
 * are the only ways to get an instance, and each of them passes through bind.
 */
public final class PostcardWtextSkyscraperDuoBinding implements ViewBinding {

      /**
       * Kept private and exposed only through getRoot. bind fills it by casting the passed view to
       * ConstraintLayout, so a root of another class fails with ClassCastException even after all
       * thirty-two lookups succeed.
       */
      @NonNull
      private final ConstraintLayout rootView;

      /**
       * Guidelines like this one are ConstraintLayout anchors that other views are constrained to.
       * bind treats each of them as required, just like the visible views.
       */
      @NonNull
      public final Guideline bottom;

      /**
       * cameraImg0 to cameraImg7 are plain ImageViews and are separate from the eight
       * ComposeImageButton fields img0 to img7. Both sets are indexed 0 through 7, unlike the trio
       * binding, whose sets start at 1.
       */
      @NonNull
      public final ImageView cameraImg0;

      @NonNull
      public final ImageView cameraImg1;

      @NonNull
      public final ImageView cameraImg2;

      @NonNull
      public final ImageView cameraImg3;

      @NonNull
      public final ImageView cameraImg4;

      @NonNull
      public final ImageView cameraImg5;

      @NonNull
      public final ImageView cameraImg6;

      @NonNull
      public final ImageView cameraImg7;

      /**
       * A ConstraintLayout found beneath the root. It is a different object from rootView, even
       * though both have the same type.
       */
      @NonNull
      public final ConstraintLayout cardLayout;

      @NonNull
      public final FrontTextEmojiView emojiTxtView;

      @NonNull
      public final Guideline h2Bottom;

      @NonNull
      public final Guideline h2Top;

      @NonNull
      public final ComposeImageButton img0;

      @NonNull
      public final ComposeImageButton img1;

      @NonNull
      public final ComposeImageButton img2;

      @NonNull
      public final ComposeImageButton img3;

      @NonNull
      public final ComposeImageButton img4;

      @NonNull
      public final ComposeImageButton img5;

      @NonNull
      public final ComposeImageButton img6;

      @NonNull
      public final ComposeImageButton img7;

      /**
       * A ConstraintLayout Group applies properties such as visibility to the views it references.
       * Which views those are is set in the layout, not here.
       */
      @NonNull
      public final Group imgGroup;

      @NonNull
      public final ImageView imgQrcode;

      @NonNull
      public final Guideline left;

      @NonNull
      public final Guideline right;

      @NonNull
      public final Guideline top;

      @NonNull
      public final Guideline v1Left;

      @NonNull
      public final Guideline v1Right;

      @NonNull
      public final Guideline v3Left;

      @NonNull
      public final Guideline v3Right;

      @NonNull
      public final Guideline v4Left;

      @NonNull
      public final Guideline v4Right;

      /**
       * Takes one argument per field, in the same order as the field declarations. Many adjacent
       * parameters share a type, such as eight ImageViews in a row and then eight
       * ComposeImageButtons. Swapping two of them in the call from bind would still compile and
       * would silently bind the wrong views.
       */
      private PostcardWtextSkyscraperDuoBinding(@NonNull ConstraintLayout rootView,
              @NonNull Guideline bottom, @NonNull ImageView cameraImg0,
              @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
              @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
              @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
              @NonNull ImageView cameraImg7, @NonNull ConstraintLayout cardLayout,
              @NonNull FrontTextEmojiView emojiTxtView, @NonNull Guideline h2Bottom,
              @NonNull Guideline h2Top, @NonNull ComposeImageButton img0,
              @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
              @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
              @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6,
              @NonNull ComposeImageButton img7, @NonNull Group imgGroup,
              @NonNull ImageView imgQrcode, @NonNull Guideline left, @NonNull Guideline right,
              @NonNull Guideline top, @NonNull Guideline v1Left, @NonNull Guideline v1Right,
              @NonNull Guideline v3Left, @NonNull Guideline v3Right, @NonNull Guideline v4Left,
              @NonNull Guideline v4Right) {
            this.rootView = rootView;
            this.bottom = bottom;
            this.cameraImg0 = cameraImg0;
            this.cameraImg1 = cameraImg1;
            this.cameraImg2 = cameraImg2;
            this.cameraImg3 = cameraImg3;
            this.cameraImg4 = cameraImg4;
            this.cameraImg5 = cameraImg5;
            this.cameraImg6 = cameraImg6;
            this.cameraImg7 = cameraImg7;
            this.cardLayout = cardLayout;
            this.emojiTxtView = emojiTxtView;
            this.h2Bottom = h2Bottom;
            this.h2Top = h2Top;
            this.img0 = img0;
            this.img1 = img1;
            this.img2 = img2;
            this.img3 = img3;
            this.img4 = img4;
            this.img5 = img5;
            this.img6 = img6;
            this.img7 = img7;
            this.imgGroup = imgGroup;
            this.imgQrcode = imgQrcode;
            this.left = left;
            this.right = right;
            this.top = top;
            this.v1Left = v1Left;
            this.v1Right = v1Right;
            this.v3Left = v3Left;
            this.v3Right = v3Right;
            this.v4Left = v4Left;
            this.v4Right = v4Right;
          }

      /**
       * Returns the same root on every call. All the public fields are views found beneath this
       * root.
       */
      @Override
      @NonNull
      public ConstraintLayout getRoot() {
            return rootView;
          }

      /**
       * Inflates with no parent and without attaching. Layout parameters on the root therefore
       * have no parent to be resolved against.
       */
      @NonNull
      public static PostcardWtextSkyscraperDuoBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
          }

      @NonNull
      public static PostcardWtextSkyscraperDuoBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
            // attachToRoot is always false here, even when a parent is given; the parent is used
            // only to build the root's layout parameters. With true, LayoutInflater would return
            // the parent instead of the inflated root, and bind needs the root.
            View root = inflater.inflate(R.layout.postcard_wtext_skyscraper_duo, parent, false);
            // When attachToParent is true, parent must not be null, because addView is called on
            // it.
            if (attachToParent) {
                        parent.addView(root);
                      }
            // bind runs after the root may already have been added to the parent. If a required
            // view is missing, the exception is thrown after that addView.
            return bind(root);
          }

      /**
       * Inflates nothing. It works on any view whose tree holds all thirty-two IDs, for example a
       * root that was inflated elsewhere.
       */
      @NonNull
      public static PostcardWtextSkyscraperDuoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every failed lookup breaks out of this labeled block while id still holds the ID that
        // failed, so the code after the block can name that ID. The only normal way out is the
        // return at the end of the block.
        missingId: {
          id = R.id.bottom;
          // findChildViewById searches beneath rootView. Its result is cast to the declared type
          // on assignment, so a view of another class under this ID throws ClassCastException
          // instead of taking the null branch.
          Guideline bottom = ViewBindings.findChildViewById(rootView, id);
          if (bottom == null) {
                      break missingId;
                    }

          id = R.id.camera_img0;
          ImageView cameraImg0 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg0 == null) {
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

          // Example: if camera_img4 is absent, bottom and camera_img0 to camera_img3 are found, id
          // becomes R.id.camera_img4, and the block is left. No lookups after this one run.
          id = R.id.camera_img4;
          ImageView cameraImg4 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg4 == null) {
                      break missingId;
                    }

          id = R.id.camera_img5;
          ImageView cameraImg5 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg5 == null) {
                      break missingId;
                    }

          id = R.id.camera_img6;
          ImageView cameraImg6 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg6 == null) {
                      break missingId;
                    }

          id = R.id.camera_img7;
          ImageView cameraImg7 = ViewBindings.findChildViewById(rootView, id);
          if (cameraImg7 == null) {
                      break missingId;
                    }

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

          id = R.id.h2_bottom;
          Guideline h2Bottom = ViewBindings.findChildViewById(rootView, id);
          if (h2Bottom == null) {
                      break missingId;
                    }

          id = R.id.h2_top;
          Guideline h2Top = ViewBindings.findChildViewById(rootView, id);
          if (h2Top == null) {
                      break missingId;
                    }

          // The ComposeImageButton lookups for img0 to img7 come after the two guidelines
          // h2_bottom and h2_top. This follows the alphabetical order of the IDs rather than the
          // order of the views on screen.
          id = R.id.img0;
          ComposeImageButton img0 = ViewBindings.findChildViewById(rootView, id);
          if (img0 == null) {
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

          id = R.id.img4;
          ComposeImageButton img4 = ViewBindings.findChildViewById(rootView, id);
          if (img4 == null) {
                      break missingId;
                    }

          id = R.id.img5;
          ComposeImageButton img5 = ViewBindings.findChildViewById(rootView, id);
          if (img5 == null) {
                      break missingId;
                    }

          id = R.id.img6;
          ComposeImageButton img6 = ViewBindings.findChildViewById(rootView, id);
          if (img6 == null) {
                      break missingId;
                    }

          id = R.id.img7;
          ComposeImageButton img7 = ViewBindings.findChildViewById(rootView, id);
          if (img7 == null) {
                      break missingId;
                    }

          // A Group is looked up like any other child and is required too. A layout that drops the
          // Group fails here, even if every view it referenced is present.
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

          id = R.id.left;
          Guideline left = ViewBindings.findChildViewById(rootView, id);
          if (left == null) {
                      break missingId;
                    }

          id = R.id.right;
          Guideline right = ViewBindings.findChildViewById(rootView, id);
          if (right == null) {
                      break missingId;
                    }

          id = R.id.top;
          Guideline top = ViewBindings.findChildViewById(rootView, id);
          if (top == null) {
                      break missingId;
                    }

          id = R.id.v1_left;
          Guideline v1Left = ViewBindings.findChildViewById(rootView, id);
          if (v1Left == null) {
                      break missingId;
                    }

          id = R.id.v1_right;
          Guideline v1Right = ViewBindings.findChildViewById(rootView, id);
          if (v1Right == null) {
                      break missingId;
                    }

          id = R.id.v3_left;
          Guideline v3Left = ViewBindings.findChildViewById(rootView, id);
          if (v3Left == null) {
                      break missingId;
                    }

          id = R.id.v3_right;
          Guideline v3Right = ViewBindings.findChildViewById(rootView, id);
          if (v3Right == null) {
                      break missingId;
                    }

          id = R.id.v4_left;
          Guideline v4Left = ViewBindings.findChildViewById(rootView, id);
          if (v4Left == null) {
                      break missingId;
                    }

          // This is the last of the thirty-two checks. Reaching the next line means every local is
          // non-null, which is what the constructor's NonNull parameters rely on.
          id = R.id.v4_right;
          Guideline v4Right = ViewBindings.findChildViewById(rootView, id);
          if (v4Right == null) {
                      break missingId;
                    }

          // The arguments follow the constructor's parameter order exactly. The cast of rootView
          // is the only check made on the root's own type.
          return new PostcardWtextSkyscraperDuoBinding((ConstraintLayout) rootView, bottom,
              cameraImg0, cameraImg1, cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6,
              cameraImg7, cardLayout, emojiTxtView, h2Bottom, h2Top, img0, img1, img2, img3, img4,
              img5, img6, img7, imgGroup, imgQrcode, left, right, top, v1Left, v1Right, v3Left,
              v3Right, v4Left, v4Right);
        }
        // This turns the numeric ID into its full resource name, such as
        // "de.landavik.app:id/camera_img3", so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException, so a caller that catches only other exception
        // types will not catch it. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
