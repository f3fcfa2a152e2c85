/*
 * Binds the act_onboarding layout: a ConstraintLayout root holding a ViewPager2, a
 * PageIndicatorView, skip and continue texts, and a Group. Callers get an instance from inflate or
 * bind. bind resolves the five children by id and returns only when all of them exist. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import de.landavik.app.R;

/**
 * View binding for the layout {@code R.layout.act_onboarding}.
 */
public final class ActOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view found by id like any other; setting its visibility
   * changes the visibility of the views it references.
   */
  @NonNull
  public final Group groupBottomViews;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only path to an instance, and bind reaches this constructor only once
   * all five lookups have returned non-null views.
   */
  private ActOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBottomViews, @NonNull PageIndicatorView indicator,
      @NonNull TextView txtContinue, @NonNull TextView txtSkip, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.groupBottomViews = groupBottomViews;
    this.indicator = indicator;
    this.txtContinue = txtContinue;
    this.txtSkip = txtSkip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_onboarding, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null stops the block, so a missing indicator is reported even if the viewpager
      // is missing too.
      id = R.id.group_bottom_views;
      Group groupBottomViews = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomViews == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong type surfaces as a ClassCastException, and
      // only after every child was found.
      return new ActOnboardingBinding((ConstraintLayout) rootView, groupBottomViews, indicator,
          txtContinue, txtSkip, viewpager);
    }
    // getResourceName turns the stored int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
