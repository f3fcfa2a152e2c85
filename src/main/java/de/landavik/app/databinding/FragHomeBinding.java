/*
 * Holds typed references to the views of the frag_home layout, so callers skip repeated id
 * lookups. Both inflate overloads build the tree from R.layout.frag_home and pass its root to
 * bind. bind finds six required views by id, casts the root to ConstraintLayout and stores all of
 * them in final fields. If any id is absent, bind throws instead of returning, so an instance
 * always holds every view.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.rd.PageIndicatorView;

import de.landavik.app.R;

public final class FragHomeBinding implements ViewBinding {
  /**
   * This is the root of the layout. It is private and reached only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LottieAnimationView lottieAnimationViewSnow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ProgressBar progressViewPager;

  @NonNull
  public final ViewPager2 viewPager;

  private FragHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull LottieAnimationView lottieAnimationViewSnow,
      @NonNull NestedScrollView nestedScrollView, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ProgressBar progressViewPager, @NonNull ViewPager2 viewPager) {
    // The constructor is private, so bind is the only way to get an instance, and only after every
    // lookup has returned a non-null view.
    this.rootView = rootView;
    this.composeView = composeView;
    this.lottieAnimationViewSnow = lottieAnimationViewSnow;
    this.nestedScrollView = nestedScrollView;
    this.pageIndicatorView = pageIndicatorView;
    this.progressViewPager = progressViewPager;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind must receive. When parent is given, it still supplies the layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches below rootView and skips rootView itself. Lookups run in
      // alphabetical order of id, so when several views are missing, only the first in that order
      // is reported.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_snow;
      LottieAnimationView lottieAnimationViewSnow = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewSnow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.progressViewPager;
      ProgressBar progressViewPager = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPager == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new FragHomeBinding((ConstraintLayout) rootView, composeView, lottieAnimationViewSnow,
          nestedScrollView, pageIndicatorView, progressViewPager, viewPager);
    }
    // id still holds the value assigned just before the failed check. For example, if composeView
    // and lottieAnimationView_snow are found but nestedScrollView is not, id is
    // R.id.nestedScrollView, and its full name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
