/*
 * Binds the second onboarding slide layout, frag_onboarding_slide_2, to a header image and two
 * auto-fitting text views for its title and body. It follows the same inflate-then-bind path as
 * the first slide, with its own layout and ids. An instance exists only if all three views are
 * found below the root.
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

import me.grantland.widget.AutofitTextView;

public final class FragOnboardingSlide2Binding implements ViewBinding {
  /**
   * This is the layout root, handed out by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSlideTwoHeader;

  @NonNull
  public final AutofitTextView txtSlideTwoText;

  @NonNull
  public final AutofitTextView txtSlideTwoTitle;

  private FragOnboardingSlide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSlideTwoHeader, @NonNull AutofitTextView txtSlideTwoText,
      @NonNull AutofitTextView txtSlideTwoTitle) {
    this.rootView = rootView;
    this.imgSlideTwoHeader = imgSlideTwoHeader;
    this.txtSlideTwoText = txtSlideTwoText;
    this.txtSlideTwoTitle = txtSlideTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the slide root instead of parent, so bind sees the
    // right view. Any attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.frag_onboarding_slide_2, parent, false);
    if (attachToParent) {
      // This call runs only for attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingSlide2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_slide_two_header;
      // ViewBindings.findChildViewById looks only among descendants, so a root carrying this id
      // would not count.
      ImageView imgSlideTwoHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideTwoHeader == null) {
        break missingId;
      }

      id = R.id.txt_slide_two_text;
      AutofitTextView txtSlideTwoText = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideTwoText == null) {
        break missingId;
      }

      id = R.id.txt_slide_two_title;
      AutofitTextView txtSlideTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideTwoTitle == null) {
        break missingId;
      }

      // Reaching this line means all three views were found. The root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragOnboardingSlide2Binding((ConstraintLayout) rootView, imgSlideTwoHeader,
          txtSlideTwoText, txtSlideTwoTitle);
    }
    // If the title is the only missing view, id is R.id.txt_slide_two_title at this point, and its
    // package:type/entry name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
