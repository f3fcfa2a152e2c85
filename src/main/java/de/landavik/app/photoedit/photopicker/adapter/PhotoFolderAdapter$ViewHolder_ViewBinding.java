/*
 * Fills a folder list item's holder with its image view and its name and count text views, and
 * sets all three back to null on unbind.
 */
package de.landavik.app.photoedit.photopicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class PhotoFolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoFolderAdapter.ViewHolder target;

  public PhotoFolderAdapter$ViewHolder_ViewBinding(PhotoFolderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type, naming the field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.folderName = Utils.findRequiredViewAsType(source, de.landavik.app.R.id.folder_name, "field 'folderName'", TextView.class);
    target.folderCount = Utils.findRequiredViewAsType(source, de.landavik.app.R.id.folder_count, "field 'folderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoFolderAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.folderName = null;
    target.folderCount = null;
  }
}
