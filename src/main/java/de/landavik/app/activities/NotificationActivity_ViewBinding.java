/*
 * Connects NotificationActivity's annotated fields and click handlers to its views. The
 * constructor looks up each required view under the given root, casts it to the field's type and
 * stores it on the target. It then attaches debouncing listeners that call onButtonClick and
 * onCloseClick on the two clickable views. The one-argument constructor uses the window's decor
 * view as the root. unbind undoes all of this and may run only once.
 */
package de.landavik.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Kept so that unbind can remove the button's click listener.
   */
  private View view7f0a0165;

  /**
   * Kept so that unbind can remove the close icon's click listener.
   */
  private View view7f0a03b2;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, and the given field description appears in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", AutofitTextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onButtonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0a0165 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a fast
    // double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f0a03b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.button = null;
    target.imgClose = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    view7f0a03b2.setOnClickListener(null);
    view7f0a03b2 = null;
  }
}
