/*
 * Wires two views of the address-book fragment to handlers, on top of the bindings the parent
 * class makes. The check-all toggle forwards its checked state to onAllCheckedChange, and the
 * import button forwards clicks to onImportClick. Both views are kept in fields so unbind can
 * detach their listeners before handing off to the parent's unbind.
 */
package de.landavik.app.addressbook.rework;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressBookFragment_ViewBinding extends BaseAddressBookFragment_ViewBinding {
  private AddressBookFragment target;

  private View view7f09004f;

  private View view7f0903d2;

  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails here at bind time instead of later
    // on first use.
    view = Utils.findRequiredView(source, de.landavik.app.R.id.check_all, "method 'onAllCheckedChange'");
    view7f09004f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAllCheckedChange(p1);
      }
    });
    view = Utils.findRequiredView(source, de.landavik.app.R.id.btn_import, "method 'onImportClick'");
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view7f09004f).setOnCheckedChangeListener(null);
    view7f09004f = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;

    // The parent unbinds last, after this class's own listeners are cleared.
    super.unbind();
  }
}
