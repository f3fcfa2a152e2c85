/*
 * Binds a RecipientViewHolder to one recipient row by looking up its name, address and country
 * text views by ID and storing them in the holder. unbind may run only once: it clears those
 * fields and throws if it is called again.
 */
package de.landavik.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class ArchiveRecipientAdapter$RecipientViewHolder_ViewBinding implements Unbinder {
  private ArchiveRecipientAdapter.RecipientViewHolder target;

  public ArchiveRecipientAdapter$RecipientViewHolder_ViewBinding(
      ArchiveRecipientAdapter.RecipientViewHolder target, View source) {
    this.target = target;

    // If a view is missing from the layout, the lookup fails here with the field name in the
    // message.
    target.recipientName = Utils.findRequiredViewAsType(source, R.id.txt_recipientname, "field 'recipientName'", TextView.class);
    target.recipientAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'recipientAddress'", TextView.class);
    target.recipientCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'recipientCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    ArchiveRecipientAdapter.RecipientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientName = null;
    target.recipientAddress = null;
    target.recipientCountry = null;
  }
}
