/*
 * Binds a SentViewHolder to a country statistics row. The constructor finds the rank, city count
 * and sent count text views and the flag image by ID and stores them in the holder. unbind clears
 * them once and throws if it is called again.
 */
package de.landavik.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.R;

public class CardsSentAdapter$SentViewHolder_ViewBinding implements Unbinder {
  private CardsSentAdapter.SentViewHolder target;

  public CardsSentAdapter$SentViewHolder_ViewBinding(CardsSentAdapter.SentViewHolder target,
      View source) {
    this.target = target;

    target.txtPagination = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtPagination'", TextView.class);
    target.txtCityAmount = Utils.findRequiredViewAsType(source, R.id.txt_city_amount, "field 'txtCityAmount'", TextView.class);
    target.txtSentAmount = Utils.findRequiredViewAsType(source, R.id.txt_sent_amount, "field 'txtSentAmount'", TextView.class);
    // The flag view must be a SimpleDraweeView; the lookup fails with the field name if the layout
    // uses another type.
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_country_flag, "field 'imgFlag'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CardsSentAdapter.SentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPagination = null;
    target.txtCityAmount = null;
    target.txtSentAmount = null;
    target.imgFlag = null;
  }
}
