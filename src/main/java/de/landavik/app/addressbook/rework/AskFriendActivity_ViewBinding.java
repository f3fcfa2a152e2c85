/*
 * Connects AskFriendActivity's views and click handlers. The constructor looks up five views in
 * source and stores them in the activity's fields. It attaches click listeners to four of them:
 * three call onCopyClick and one calls onShareClick. Each clickable view is also kept in its own
 * field, so unbind can null the activity's fields and detach every listener it set.
 */
package de.landavik.app.addressbook.rework;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AskFriendActivity_ViewBinding implements Unbinder {
  private AskFriendActivity target;

  private View view7f0902e6;

  private View view7f09022d;

  private View view7f0900fd;

  private View view7f090112;

  public AskFriendActivity_ViewBinding(AskFriendActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AskFriendActivity_ViewBinding(final AskFriendActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error if the view is missing, naming the field and
    // method that depend on it.
    view = Utils.findRequiredView(source, de.landavik.app.R.id.whole_link_copy, "field 'btnCopy' and method 'onCopyClick'");
    // The found view is checked against FrameLayout, so changing the widget type in the layout
    // fails here rather than at first use.
    target.btnCopy = Utils.castView(view, de.landavik.app.R.id.whole_link_copy, "field 'btnCopy'", FrameLayout.class);
    view7f0902e6 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, de.landavik.app.R.id.share_link_button, "field 'btnShare' and method 'onShareClick'");
    target.btnShare = Utils.castView(view, de.landavik.app.R.id.share_link_button, "field 'btnShare'", RelativeLayout.class);
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // txtLink gets no listener, so it has no view field, and unbind only clears the activity's
    // reference to it.
    target.txtLink = Utils.findRequiredViewAsType(source, de.landavik.app.R.id.txt_link, "field 'txtLink'", TextView.class);
    view = Utils.findRequiredView(source, de.landavik.app.R.id.btn_copy, "field 'btnCopySmall' and method 'onCopyClick'");
    target.btnCopySmall = Utils.castView(view, de.landavik.app.R.id.btn_copy, "field 'btnCopySmall'", LinearLayout.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, de.landavik.app.R.id.img_askfriend, "field 'imgAskFriend' and method 'onCopyClick'");
    target.imgAskFriend = Utils.castView(view, de.landavik.app.R.id.img_askfriend, "field 'imgAskFriend'", ImageView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled, and a null
    // this.target is what marks the binding as spent.
    AskFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCopy = null;
    target.btnShare = null;
    target.txtLink = null;
    target.btnCopySmall = null;
    target.imgAskFriend = null;

    // Listeners are removed through the stored view fields, because the activity's own fields were
    // nulled just above.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
