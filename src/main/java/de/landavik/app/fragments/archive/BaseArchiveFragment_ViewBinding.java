/*
 * Finds the fragment's list by id in the given root view and stores it in the fragment's
 * recyclerView field; unbind() drops both that field and the target.
 */
package de.landavik.app.fragments.archive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.landavik.app.R;

/**
 * Binds the archive tab's list. unbind() clears it.
 */
public class BaseArchiveFragment_ViewBinding implements Unbinder {
  private BaseArchiveFragment target;

  public BaseArchiveFragment_ViewBinding(BaseArchiveFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseArchiveFragment target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
