/*
 * Looks up the image and selection-overlay views in a photo grid item and stores them on its
 * holder, then sets both fields back to null on unbind.
 */
package de.landavik.app.photoedit.photopicker.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHolder target;

  public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.selectedView = Utils.findRequiredViewAsType(source, de.landavik.app.R.id.image_picked, "field 'selectedView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so any second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.selectedView = null;
  }
}
