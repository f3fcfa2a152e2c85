/*
 * Connects ProductInfoFragment's annotated fields to the views of its inflated layout and routes
 * taps on the continue button to OnContinueClick. The constructor does every lookup at once, and
 * the quoted field descriptions appear in the error raised when a required view is missing or has
 * the wrong type. unbind then nulls every field and detaches the click listener, so the fragment's
 * async callbacks see null views afterwards.
 */
package de.landavik.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private ProductInfoFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's own field
   * has been nulled.
   */
  private View btnContinueView;

  @UiThread
  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.fragment_productinfo_img_header, "field 'header'", SimpleDraweeView.class);
    View view = Utils.findRequiredView(source, R.id.fragment_productinfo_btn_continue, "field 'btnContinue' and method 'OnContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.fragment_productinfo_btn_continue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    // The debouncing listener ignores further taps until the pending one has been handled, so a
    // quick double tap does not fire two redirects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnContinueClick(clickedView);
      }
    });
    target.txtProduct = Utils.findRequiredViewAsType(source, R.id.fragment_productinfo_txt_product, "field 'txtProduct'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.fragment_productinfo_txt_price, "field 'txtPrice'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.fragment_productinfo_txt_from, "field 'txtFrom'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.fragment_productinfo_txt_text, "field 'txtText'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
    target.imgEarth = Utils.findRequiredViewAsType(source, R.id.img_earth, "field 'imgEarth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.btnContinue = null;
    target.txtProduct = null;
    target.txtPrice = null;
    target.txtFrom = null;
    target.txtText = null;
    target.txtSubtitle = null;
    target.imgEarth = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
