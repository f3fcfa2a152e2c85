/*
 * Connects LegacyOrderDetailBottomSheet's fields and click handlers to views in its inflated
 * layout by resource id. The constructor looks up each required view, stores the three field views
 * on the target, and installs debouncing listeners that forward to the matching @OnClick method.
 * It keeps its own references to the four clickable views so unbind can detach their listeners.
 * unbind clears the target's fields and these references, and only one call per binding is
 * allowed.
 */
package de.landavik.app.dialogs.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class LegacyOrderDetailBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LegacyOrderDetailBottomSheet target;

  private View loadOrderView;

  private View shareOrderView;

  private View deleteOrderView;

  private View cancelView;

  public LegacyOrderDetailBottomSheet_ViewBinding(final LegacyOrderDetailBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field or method description if the id is missing
    // from source, so a layout that drops an id fails at bind time.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_orderitem, "field 'productImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_load_order_button, "field 'loadOrderLayout' and method 'onLoadOrderClick'");
    target.loadOrderLayout = Utils.castView(view, R.id.layout_load_order_button, "field 'loadOrderLayout'", LinearLayout.class);
    loadOrderView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the sheet's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_button, "field 'shareOrderLayout' and method 'onShareClick'");
    target.shareOrderLayout = Utils.castView(view, R.id.layout_share_button, "field 'shareOrderLayout'", LinearLayout.class);
    shareOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // Delete and cancel have a handler but no field, so only these private references keep track
    // of them for unbind.
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onDeleteOrderClick'");
    deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    LegacyOrderDetailBottomSheet target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.loadOrderLayout = null;
    target.shareOrderLayout = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the target, reachable.
    loadOrderView.setOnClickListener(null);
    loadOrderView = null;
    shareOrderView.setOnClickListener(null);
    shareOrderView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
