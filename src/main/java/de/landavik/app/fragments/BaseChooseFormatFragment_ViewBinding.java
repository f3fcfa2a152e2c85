/*
 * Binds BaseChooseFormatFragment's ten view fields and two click handlers to views in its inflated
 * layout by resource id. The constructor first looks up eight image, progress and text views by
 * type. It then looks up the two card layouts, which serve both as fields and as click targets
 * forwarding to onContinuePostcardClick and onContinueFlipcardClick. unbind is allowed once: it
 * nulls every field and detaches both listeners.
 */
package de.landavik.app.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.R;

public class BaseChooseFormatFragment_ViewBinding implements Unbinder {
  private BaseChooseFormatFragment target;

  private View postcardLayoutView;

  private View flipcardLayoutView;

  public BaseChooseFormatFragment_ViewBinding(final BaseChooseFormatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mImagePostcard = Utils.findRequiredViewAsType(source, R.id.img_postcard, "field 'mImagePostcard'", SimpleDraweeView.class);
    target.mImageFoldingcard = Utils.findRequiredViewAsType(source, R.id.img_foldingcard, "field 'mImageFoldingcard'", SimpleDraweeView.class);
    target.mProgressPostcard = Utils.findRequiredViewAsType(source, R.id.progress_postcard, "field 'mProgressPostcard'", ProgressBar.class);
    target.mProgressFoldingcard = Utils.findRequiredViewAsType(source, R.id.progress_foldingcard, "field 'mProgressFoldingcard'", ProgressBar.class);
    target.mTextFoldingcard = Utils.findRequiredViewAsType(source, R.id.text_foldingcard, "field 'mTextFoldingcard'", TextView.class);
    target.mTextPostcard = Utils.findRequiredViewAsType(source, R.id.text_postcard, "field 'mTextPostcard'", TextView.class);
    // The greeting-card price id fills the folding-card price field, so this id and field must be
    // changed together.
    target.mTextPriceFoldingcard = Utils.findRequiredViewAsType(source, R.id.txt_price_greetingcard, "field 'mTextPriceFoldingcard'", TextView.class);
    target.mTextPricePostcard = Utils.findRequiredViewAsType(source, R.id.txt_price_postcard, "field 'mTextPricePostcard'", TextView.class);
    // The same layout view is stored as a field and kept privately so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.postcard_layout, "field 'mLayoutPostcard' and method 'onContinuePostcardClick'");
    target.mLayoutPostcard = Utils.castView(view, R.id.postcard_layout, "field 'mLayoutPostcard'", ConstraintLayout.class);
    postcardLayoutView = view;
    // Debouncing suppresses rapid repeated taps, so a continue action is not fired twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuePostcardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flipcard_layout, "field 'mLayoutFlipcard' and method 'onContinueFlipcardClick'");
    target.mLayoutFlipcard = Utils.castView(view, R.id.flipcard_layout, "field 'mLayoutFlipcard'", ConstraintLayout.class);
    flipcardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueFlipcardClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseChooseFormatFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagePostcard = null;
    target.mImageFoldingcard = null;
    target.mProgressPostcard = null;
    target.mProgressFoldingcard = null;
    target.mTextFoldingcard = null;
    target.mTextPostcard = null;
    target.mTextPriceFoldingcard = null;
    target.mTextPricePostcard = null;
    target.mLayoutPostcard = null;
    target.mLayoutFlipcard = null;

    // Removing the listeners stops the layouts from keeping the fragment reachable after its view
    // is destroyed.
    postcardLayoutView.setOnClickListener(null);
    postcardLayoutView = null;
    flipcardLayoutView.setOnClickListener(null);
    flipcardLayoutView = null;
  }
}
