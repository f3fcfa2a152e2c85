/*
 * Connects RedeemActivity's two buttons to its fields and click methods, and undoes this in
 * unbind. The constructor finds each required view, casts it into the activity's TextView field
 * and keeps it. It then sets a debouncing listener that calls the matching click method. unbind
 * clears the fields and listeners and may run only once.
 */
package de.landavik.app.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class RedeemActivity_ViewBinding implements Unbinder {
  private RedeemActivity target;

  private View redeemCodeView;
  private View grouponView;

  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.btn_redeem_code, "field 'redeemButton' and method 'onRedeemCodeClick'");
    target.redeemButton = Utils.castView(view, R.id.btn_redeem_code, "field 'redeemButton'", TextView.class);
    redeemCodeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled, so
    // one quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redeem_groupon, "field 'grouponButton' and method 'onRedeemGrouponClick'");
    target.grouponButton = Utils.castView(view, R.id.btn_redeem_groupon, "field 'grouponButton'", TextView.class);
    grouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemGrouponClick();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemButton = null;
    target.grouponButton = null;

    // Removing the listeners stops the views from keeping references to the activity.
    redeemCodeView.setOnClickListener(null);
    redeemCodeView = null;
    grouponView.setOnClickListener(null);
    grouponView = null;
  }
}
