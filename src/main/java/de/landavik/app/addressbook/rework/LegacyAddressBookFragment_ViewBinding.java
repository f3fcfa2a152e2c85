/*
 * Connects a LegacyAddressBookFragment to its views on top of the base class's bindings. The
 * check_all toggle forwards its new state to onAllCheckedChange, and the import button forwards
 * taps to onImportClick, with rapid repeated taps debounced. unbind drops the target, detaches
 * both listeners and then clears the base bindings.
 */
package de.landavik.app.addressbook.rework;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LegacyAddressBookFragment_ViewBinding extends BaseAddressBookFragment_ViewBinding {
  private LegacyAddressBookFragment target;

  private View viewCheckAll;

  private View viewImport;

  public LegacyAddressBookFragment_ViewBinding(final LegacyAddressBookFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the view is absent, and the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, de.landavik.app.R.id.check_all, "method 'onAllCheckedChange'");
    viewCheckAll = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAllCheckedChange(p1);
      }
    });
    view = Utils.findRequiredView(source, de.landavik.app.R.id.btn_import, "method 'onImportClick'");
    viewImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) viewCheckAll).setOnCheckedChangeListener(null);
    viewCheckAll = null;
    viewImport.setOnClickListener(null);
    viewImport = null;

    super.unbind();
  }
}
