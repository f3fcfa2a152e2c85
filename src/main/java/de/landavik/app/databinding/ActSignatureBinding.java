/*
 * Binds the signature screen layout, whose root is a LinearLayout, to typed references to its app
 * bar, toolbar, floating button, frame layout, range slider and canvas. Both inflate overloads end
 * in bind. bind looks up each required view under the root, stops at the first absent one and
 * throws with that view's resource name. Otherwise it passes every reference to the private
 * constructor, which only bind calls, so a built binding holds no null view.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.channguyen.rsv.RangeSliderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;
import de.landavik.app.features.signature.ui.CanvasView;

public final class ActSignatureBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the public rootView field below holds the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appBarSignature;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout layoutSignature;

  @NonNull
  public final RangeSliderView rangeSlider;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CanvasView signature;

  @NonNull
  public final MaterialToolbar tbSignature;

  /**
   * bind passes the root twice, once as the cast parameter and once as its local rootView_, so
   * both root fields point at one view.
   */
  private ActSignatureBinding(@NonNull LinearLayout rootView_, @NonNull AppBarLayout appBarSignature,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout layoutSignature,
      @NonNull RangeSliderView rangeSlider, @NonNull LinearLayout rootView,
      @NonNull CanvasView signature, @NonNull MaterialToolbar tbSignature) {
    this.rootView_ = rootView_;
    this.appBarSignature = appBarSignature;
    this.fab = fab;
    this.layoutSignature = layoutSignature;
    this.rangeSlider = rangeSlider;
    this.rootView = rootView;
    this.signature = signature;
    this.tbSignature = tbSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. When attachToParent is true the view is added just below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.act_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignatureBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.appBarSignature;
      AppBarLayout appBarSignature = ViewBindings.findChildViewById(rootView, id);
      if (appBarSignature == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout_signature;
      FrameLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSliderView rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      // The root's own id is not looked up, since findChildViewById searches only the views below
      // the root. This cast throws ClassCastException for a root that is not a LinearLayout, but
      // only after the four lookups above have found their views.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.signature;
      CanvasView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.tbSignature;
      MaterialToolbar tbSignature = ViewBindings.findChildViewById(rootView, id);
      if (tbSignature == null) {
        break missingId;
      }

      return new ActSignatureBinding((LinearLayout) rootView, appBarSignature, fab, layoutSignature,
          rangeSlider, rootView_, signature, tbSignature);
    }
    // If fab and tbSignature are both absent, id still holds R.id.fab, the earlier one in lookup
    // order, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
