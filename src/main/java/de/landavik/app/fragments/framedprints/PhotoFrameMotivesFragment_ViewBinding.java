/*
 * Connects two clickable views in the fragment's layout to its single-photo and multi-photo
 * handlers. It uses debouncing listeners and keeps the views so that unbind can detach them later.
 */
package de.landavik.app.fragments.framedprints;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class PhotoFrameMotivesFragment_ViewBinding implements Unbinder {
  private PhotoFrameMotivesFragment target;

  private View view7f0a03fa;

  private View view7f0a03f1;

  public PhotoFrameMotivesFragment_ViewBinding(final PhotoFrameMotivesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView uses the method name string to describe the binding if the view is absent.
    view = Utils.findRequiredView(source, R.id.img_singlephoto, "method 'onSinglePhotoClick'");
    view7f0a03fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSinglePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_quadphoto, "method 'onMultiPhotoClick'");
    view7f0a03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of passing silently, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a03fa.setOnClickListener(null);
    view7f0a03fa = null;
    view7f0a03f1.setOnClickListener(null);
    view7f0a03f1 = null;
  }
}
