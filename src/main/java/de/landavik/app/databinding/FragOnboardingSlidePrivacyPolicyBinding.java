/*
 * Binds the privacy-policy onboarding slide, frag_onboarding_slide_privacy_policy, whose root is a
 * ScrollView. The binding holds a header image, title and body text, an accept checkbox with its
 * label, a continue text view, a progress bar and a constraint Barrier. inflate builds the layout
 * and hands its root to bind. bind requires all eight ids to be present below the root before it
 * creates the object.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class FragOnboardingSlidePrivacyPolicyBinding implements ViewBinding {
  /**
   * Unlike the other slides, the root is a ScrollView, so getRoot returns that type and bind casts
   * to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Barrier is a constraint helper rather than a visible widget, yet it is still a required
   * view: a layout without this id makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkboxAccept;

  @NonNull
  public final ImageView imgSlideThreeHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCheckbox;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final AutofitTextView txtSlideThreeText;

  @NonNull
  public final AutofitTextView txtSlideThreeTitle;

  private FragOnboardingSlidePrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrier, @NonNull CheckBox checkboxAccept,
      @NonNull ImageView imgSlideThreeHeader, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCheckbox, @NonNull TextView txtContinue,
      @NonNull AutofitTextView txtSlideThreeText, @NonNull AutofitTextView txtSlideThreeTitle) {
    // The constructor is reachable only from bind, after all eight non-null lookups.
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkboxAccept = checkboxAccept;
    this.imgSlideThreeHeader = imgSlideThreeHeader;
    this.progressBar = progressBar;
    this.txtCheckbox = txtCheckbox;
    this.txtContinue = txtContinue;
    this.txtSlideThreeText = txtSlideThreeText;
    this.txtSlideThreeTitle = txtSlideThreeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingSlidePrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingSlidePrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the ScrollView root itself. That view, not
    // parent, is what bind needs.
    View root = inflater.inflate(R.layout.frag_onboarding_slide_privacy_policy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call to work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingSlidePrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.barrier;
      // The search covers only the views below rootView. Lookup order is alphabetical by id, which
      // decides which missing id gets reported when several are absent.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkbox_accept;
      CheckBox checkboxAccept = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAccept == null) {
        break missingId;
      }

      id = R.id.img_slide_three_header;
      ImageView imgSlideThreeHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideThreeHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_checkbox;
      TextView txtCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckbox == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_slide_three_text;
      AutofitTextView txtSlideThreeText = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideThreeText == null) {
        break missingId;
      }

      id = R.id.txt_slide_three_title;
      AutofitTextView txtSlideThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideThreeTitle == null) {
        break missingId;
      }

      // The ScrollView cast comes last. A root of another type throws ClassCastException even when
      // all eight child views exist.
      return new FragOnboardingSlidePrivacyPolicyBinding((ScrollView) rootView, barrier,
          checkboxAccept, imgSlideThreeHeader, progressBar, txtCheckbox, txtContinue,
          txtSlideThreeText, txtSlideThreeTitle);
    }
    // id holds the id checked last. For example, if the barrier, checkbox and header image are
    // found but progressBar is not, id is R.id.progressBar, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
