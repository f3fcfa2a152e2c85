/*
 * Connects an ArchiveAdapter.ViewHolder to the views of one inflated archive row. The constructor
 * looks up each required view by ID, stores the typed views in the holder's fields and attaches
 * debounced click listeners that call the holder's handlers. The image and the overflow menu both
 * lead to onShowOrderClick, the sync icon to onUploadOrderClick and the content area to
 * onRecipientClick. The four clickable views are kept in fields so that unbind, which may run only
 * once, can detach their listeners and drop its references to the holder and the views.
 */
package de.landavik.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.OrderStatusIndicator;

public class ArchiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ArchiveAdapter.ViewHolder target;

  private View view2131362796;

  private View view2131362818;

  private View view2131362298;

  private View view2131362776;

  public ArchiveAdapter$ViewHolder_ViewBinding(final ArchiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the layout lacks the ID, so
    // a missing view shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.iv_archive_image, "field 'productPreviewImage' and method 'onShowOrderClick'");
    target.productPreviewImage = Utils.castView(view, R.id.iv_archive_image, "field 'productPreviewImage'", ImageView.class);
    view2131362796 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself through a
    // task posted to the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOrderClick();
      }
    });
    target.orderType = Utils.findRequiredViewAsType(source, R.id.txt_ordertype, "field 'orderType'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'orderNumber'", TextView.class);
    target.orderCreationDate = Utils.findRequiredViewAsType(source, R.id.txt_datetime, "field 'orderCreationDate'", TextView.class);
    target.orderCreationTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'orderCreationTime'", TextView.class);
    target.recipientAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'recipientAddress'", TextView.class);
    target.additionalRecipients = Utils.findRequiredViewAsType(source, R.id.txt_morerecipients, "field 'additionalRecipients'", TextView.class);
    target.orderStatusIndicator = Utils.findRequiredViewAsType(source, R.id.order_status_indicator, "field 'orderStatusIndicator'", OrderStatusIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_sync, "field 'syncStatus' and method 'onUploadOrderClick'");
    target.syncStatus = Utils.castView(view, R.id.img_sync, "field 'syncStatus'", ImageView.class);
    view2131362818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadOrderClick();
      }
    });
    // The content view is not stored on the holder; only this binding keeps it, so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.content, "method 'onRecipientClick'");
    view2131362298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecipientClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_overflowmenu, "method 'onShowOrderClick'");
    view2131362776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    ArchiveAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPreviewImage = null;
    target.orderType = null;
    target.orderNumber = null;
    target.orderCreationDate = null;
    target.orderCreationTime = null;
    target.recipientAddress = null;
    target.additionalRecipients = null;
    target.orderStatusIndicator = null;
    target.syncStatus = null;

    view2131362796.setOnClickListener(null);
    view2131362796 = null;
    view2131362818.setOnClickListener(null);
    view2131362818 = null;
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
    view2131362776.setOnClickListener(null);
    view2131362776 = null;
  }
}
