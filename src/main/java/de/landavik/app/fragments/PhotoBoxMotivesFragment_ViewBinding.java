/*
 * Binds three buttons in the PhotoBoxMotivesFragment layout to the fragment's onClickButton and
 * releases them again. The constructor looks up each view by id as a required view and attaches a
 * debouncing listener that forwards the clicked view. unbind clears the target and the listeners,
 * and may run only once.
 */
package de.landavik.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class PhotoBoxMotivesFragment_ViewBinding implements Unbinder {
  private PhotoBoxMotivesFragment target;

  private View view7f0a0114;

  private View view7f0a0124;

  private View view7f0a00fd;

  public PhotoBoxMotivesFragment_ViewBinding(final PhotoBoxMotivesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without this id fails here, and the message names
    // onClickButton.
    view = Utils.findRequiredView(source, R.id.btn_instant, "method 'onClickButton'");
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_square, "method 'onClickButton'");
    view7f0a0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_classic, "method 'onClickButton'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
    view7f0a0124.setOnClickListener(null);
    view7f0a0124 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
  }
}
