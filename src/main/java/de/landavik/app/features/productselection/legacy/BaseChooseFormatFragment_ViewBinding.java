/*
 * Binds the format chooser's ten views to the fragment's fields and routes taps on the two card
 * layouts to the fragment's click methods; unbind clears them again. Only a constructor with an
 * explicit root view exists, and the fragment passes its inflated layout as that root.
 */
package de.landavik.app.features.productselection.legacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class BaseChooseFormatFragment_ViewBinding implements Unbinder {
  private BaseChooseFormatFragment target;

  /**
   * This view and the next are the two card layouts, kept so unbind can detach their listeners.
   */
  private View view2131363357;

  private View view2131362590;

  public BaseChooseFormatFragment_ViewBinding(final BaseChooseFormatFragment target, View source) {
    this.target = target;

    View view;
    target.mImagePostcard = Utils.findRequiredViewAsType(source, R.id.img_postcard, "field 'mImagePostcard'", ImageView.class);
    target.mImageFoldingcard = Utils.findRequiredViewAsType(source, R.id.img_greetcard, "field 'mImageFoldingcard'", ImageView.class);
    target.mProgressPostcard = Utils.findRequiredViewAsType(source, R.id.progress_postcard, "field 'mProgressPostcard'", ProgressBar.class);
    target.mProgressFoldingcard = Utils.findRequiredViewAsType(source, R.id.progress_greetcard, "field 'mProgressFoldingcard'", ProgressBar.class);
    target.mTextFoldingcard = Utils.findRequiredViewAsType(source, R.id.text_greetcard, "field 'mTextFoldingcard'", TextView.class);
    target.mTextPostcard = Utils.findRequiredViewAsType(source, R.id.text_postcard, "field 'mTextPostcard'", TextView.class);
    target.mTextPriceFoldingcard = Utils.findRequiredViewAsType(source, R.id.txt_price_greetingcard, "field 'mTextPriceFoldingcard'", TextView.class);
    target.mTextPricePostcard = Utils.findRequiredViewAsType(source, R.id.txt_price_postcard, "field 'mTextPricePostcard'", TextView.class);
    // The lookup and the cast are split so the raw view can be kept alongside the typed field.
    view = Utils.findRequiredView(source, R.id.postcard_layout, "field 'mLayoutPostcard' and method 'onContinuePostcardClick'");
    target.mLayoutPostcard = Utils.castView(view, R.id.postcard_layout, "field 'mLayoutPostcard'", ConstraintLayout.class);
    view2131363357 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // continue cannot fire twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinuePostcardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.greetcard_layout, "field 'mLayoutFlipcard' and method 'onContinueFlipcardClick'");
    target.mLayoutFlipcard = Utils.castView(view, R.id.greetcard_layout, "field 'mLayoutFlipcard'", ConstraintLayout.class);
    view2131362590 = view;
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
    // A second unbind throws rather than clearing fields that are already null.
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

    // Removing the listeners releases the views' hold on the anonymous classes, which reference
    // the fragment.
    view2131363357.setOnClickListener(null);
    view2131363357 = null;
    view2131362590.setOnClickListener(null);
    view2131362590 = null;
  }
}
