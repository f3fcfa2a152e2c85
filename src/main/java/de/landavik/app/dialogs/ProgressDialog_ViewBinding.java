/*
 * Looks up ProgressDialog's three views and its spinner drawable in the inflated layout and writes
 * them into the dialog's fields, then clears the views again on unbind. Each view lookup throws,
 * naming the field, if the id is missing or the view has the wrong type.
 */
package de.landavik.app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.message_sub = Utils.findRequiredViewAsType(source, R.id.message_sub, "field 'message_sub'", TextView.class);
    target.spinnerImageView = Utils.findRequiredViewAsType(source, R.id.spinnerImageView, "field 'spinnerImageView'", ImageView.class);
    target.drawableSpinner = ContextCompat.getDrawable(source.getContext(), R.drawable.spinner);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three views are reset; drawableSpinner keeps its value.
    target.message = null;
    target.message_sub = null;
    target.spinnerImageView = null;
  }
}
