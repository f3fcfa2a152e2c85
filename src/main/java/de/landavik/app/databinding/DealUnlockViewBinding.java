/*
 * Binds the deal unlock layout: a ConstraintLayout root holding a RevealAnimationView, a
 * SlideToActView from the slidetoact library and a subtitle text. inflate creates the layout and
 * passes it to bind. bind needs all three children and otherwise throws NullPointerException with
 * the missing identifier's resource name.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.RevealAnimationView;

public final class DealUnlockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RevealAnimationView revealView;

  @NonNull
  public final SlideToActView unlockSlide;

  @NonNull
  public final TextView unlockSubtitle;

  private DealUnlockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RevealAnimationView revealView, @NonNull SlideToActView unlockSlide,
      @NonNull TextView unlockSubtitle) {
    this.rootView = rootView;
    this.revealView = revealView;
    this.unlockSlide = unlockSlide;
    this.unlockSubtitle = unlockSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so its layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.deal_unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealUnlockViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: reveal_view is checked first, then unlock_slide, then
      // unlock_subtitle, and only the first absent one is named.
      id = R.id.reveal_view;
      RevealAnimationView revealView = ViewBindings.findChildViewById(rootView, id);
      if (revealView == null) {
        break missingId;
      }

      id = R.id.unlock_slide;
      SlideToActView unlockSlide = ViewBindings.findChildViewById(rootView, id);
      if (unlockSlide == null) {
        break missingId;
      }

      id = R.id.unlock_subtitle;
      TextView unlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockSubtitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all three children have been found, so a wrong
      // root type then throws ClassCastException.
      return new DealUnlockViewBinding((ConstraintLayout) rootView, revealView, unlockSlide,
          unlockSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
