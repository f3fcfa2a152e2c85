/*
 * Binds layout R.layout.act_design_detail_viewpager to two typed fields, designViewPager and
 * lottieLoading, under a ConstraintLayout root. inflate builds the tree, adds it to parent only
 * when asked, and passes the root to bind. bind looks up both IDs in that order and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding never has a null
 * field.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

public final class ActDesignDetailViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager designViewPager;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private ActDesignDetailViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager designViewPager, @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.designViewPager = designViewPager;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDesignDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDesignDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens in the next step, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.act_design_detail_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDesignDetailViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked before lottie_loading, so if both views are missing the message names this ID. A
      // view of another class under it throws a ClassCastException at the assignment.
      id = R.id.designViewPager;
      ViewPager designViewPager = ViewBindings.findChildViewById(rootView, id);
      if (designViewPager == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after both
      // lookups succeeded.
      return new ActDesignDetailViewpagerBinding((ConstraintLayout) rootView, designViewPager,
          lottieLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
