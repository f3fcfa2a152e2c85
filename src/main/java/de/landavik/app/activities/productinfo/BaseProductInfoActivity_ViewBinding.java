/*
 * Connects the activity's annotated view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the whole window, so it works only after
 * the content view is set. unbind may be called only once.
 */
package de.landavik.app.activities.productinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import de.landavik.app.R;

public class BaseProductInfoActivity_ViewBinding implements Unbinder {
  private BaseProductInfoActivity target;

  @UiThread
  public BaseProductInfoActivity_ViewBinding(BaseProductInfoActivity target) {
    // Uses the window's decor view as the search root; it contains the content view set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseProductInfoActivity_ViewBinding(BaseProductInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so both product info layouts must contain all ten ids.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", SimpleDraweeView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtStartingFrom = Utils.findRequiredViewAsType(source, R.id.txt_starting_from, "field 'txtStartingFrom'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.imgEarth = Utils.findRequiredViewAsType(source, R.id.img_earth, "field 'imgEarth'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseProductInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headerImage = null;
    target.btnContinue = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtStartingFrom = null;
    target.txtDescription = null;
    target.txtSubtitle = null;
    target.imgEarth = null;
    target.toolbar = null;
    target.appBarLayout = null;
  }
}
