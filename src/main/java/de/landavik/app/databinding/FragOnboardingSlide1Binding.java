/*
 * Binds the first onboarding slide layout, frag_onboarding_slide_1, to three typed fields: a
 * header image and two auto-fitting text views for its title and body. inflate builds the layout,
 * and bind checks that all three ids exist below the root before creating the object.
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

public final class FragOnboardingSlide1Binding implements ViewBinding {
  /**
   * This is the layout root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSlideOneHeader;

  @NonNull
  public final AutofitTextView txtSlideOneText;

  @NonNull
  public final AutofitTextView txtSlideOneTitle;

  private FragOnboardingSlide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSlideOneHeader, @NonNull AutofitTextView txtSlideOneText,
      @NonNull AutofitTextView txtSlideOneTitle) {
    this.rootView = rootView;
    this.imgSlideOneHeader = imgSlideOneHeader;
    this.txtSlideOneText = txtSlideOneText;
    this.txtSlideOneTitle = txtSlideOneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the slide's root, which bind expects.
    // Attaching, when requested, is done by the addView call that follows, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_onboarding_slide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingSlide1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.img_slide_one_header;
      // The search covers the descendants of rootView but not rootView itself.
      ImageView imgSlideOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideOneHeader == null) {
        break missingId;
      }

      id = R.id.txt_slide_one_text;
      AutofitTextView txtSlideOneText = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideOneText == null) {
        break missingId;
      }

      id = R.id.txt_slide_one_title;
      AutofitTextView txtSlideOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideOneTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed. A root of
      // another type throws ClassCastException here.
      return new FragOnboardingSlide1Binding((ConstraintLayout) rootView, imgSlideOneHeader,
          txtSlideOneText, txtSlideOneTitle);
    }
    // id keeps the last assigned value. If the header image is found but txt_slide_one_text is
    // not, that id's full resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
