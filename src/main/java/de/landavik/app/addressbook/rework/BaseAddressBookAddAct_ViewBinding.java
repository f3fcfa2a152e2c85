/*
 * Binds the views of the address-book add screen to fields of a BaseAddressBookAddAct and sends
 * their clicks to its handler methods. The constructor finds each view by resource ID under a
 * source view and stores it in the activity's fields. It then attaches debounced click listeners,
 * each of which calls one activity method. Each view that gets a listener is also kept in a field
 * of this object, so that unbind can later detach that listener. unbind may run only once; after
 * it, every bound activity field is null and no bound view calls back.
 */
package de.landavik.app.addressbook.rework;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.shawnlin.numberpicker.NumberPicker;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.StateSpinner;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BaseAddressBookAddAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses a
   * null value here to detect a second call.
   */
  private BaseAddressBookAddAct target;

  /**
   * Each view7f0a... field holds one view that got a click listener, whether or not the activity
   * also keeps that view in a field. These references exist so unbind can clear the listeners,
   * because each listener captures the activity.
   */
  private View view7f0a095c;

  private View view7f0a048c;

  private View view7f0a048b;

  private View view7f0a01f6;

  private View view7f0a013f;

  private View view7f0a09ec;

  private View view7f0a0143;

  private View view7f0a0184;

  private View view7f0a0147;

  private View view7f0a0164;

  private View view7f0a0185;

  private View view7f0a0148;

  private View view7f0a09ab;

  private View view7f0a03c9;

  private View view7f0a014f;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set. Otherwise the required lookups below find nothing and throw.
   */
  public BaseAddressBookAddAct_ViewBinding(BaseAddressBookAddAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source must be a root whose subtree contains every ID below. Each lookup is required, so a
   * missing ID or a view of another type throws at once, with the quoted field or method
   * description in the message, instead of leaving a null field.
   */
  public BaseAddressBookAddAct_ViewBinding(final BaseAddressBookAddAct target, View source) {
    this.target = target;

    View view;
    // A view bound only as a field is looked up and cast in one step by findRequiredViewAsType.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.textinput_name, "field 'mNameLayout'", TextInputLayout.class);
    target.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.textinput_company, "field 'mCompanyLayout'", TextInputLayout.class);
    target.mAddress1Layout = Utils.findRequiredViewAsType(source, R.id.textinput_addressline1, "field 'mAddress1Layout'", TextInputLayout.class);
    target.mAddress2Layout = Utils.findRequiredViewAsType(source, R.id.textinput_addressline2, "field 'mAddress2Layout'", TextInputLayout.class);
    target.mZipLayout = Utils.findRequiredViewAsType(source, R.id.textinput_zip, "field 'mZipLayout'", TextInputLayout.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.textinput_city, "field 'mCityLayout'", TextInputLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.textinput_state, "field 'mStateLayout'", TextInputLayout.class);
    target.mDayPicker = Utils.findRequiredViewAsType(source, R.id.numberpicker_day, "field 'mDayPicker'", NumberPicker.class);
    target.mMonthPicker = Utils.findRequiredViewAsType(source, R.id.numberpicker_month, "field 'mMonthPicker'", NumberPicker.class);
    target.mStateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'mStateSpinner'", StateSpinner.class);
    target.mBottomSheetLogIn = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_not_loggedin, "field 'mBottomSheetLogIn'", NestedScrollView.class);
    target.mBottomSheetGroup = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_group, "field 'mBottomSheetGroup'", NestedScrollView.class);
    target.mBottomSheetBDay = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_bday, "field 'mBottomSheetBDay'", NestedScrollView.class);
    target.mAddressExpandable = Utils.findRequiredViewAsType(source, R.id.content_address, "field 'mAddressExpandable'", ExpandableLayout.class);
    target.mGroupPicker = Utils.findRequiredViewAsType(source, R.id.numberpicker_group, "field 'mGroupPicker'", NumberPicker.class);
    target.mFlagImage = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'mFlagImage'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.recipient_name_text, "field 'mNameView'", EditText.class);
    target.mCompanyView = Utils.findRequiredViewAsType(source, R.id.recipient_company_text, "field 'mCompanyView'", EditText.class);
    // This view is both the field mCountryView and a click target. It is found once with
    // findRequiredView and cast separately with castView, so the same instance gets the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_country, "field 'mCountryView' and method 'onCountryClick'");
    target.mCountryView = Utils.castView(view, R.id.txt_country, "field 'mCountryView'", TextView.class);
    view7f0a095c = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the previous click has finished dispatching. A quick double tap therefore runs a handler
    // such as onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick(p0);
      }
    });
    target.mAddressLine1View = Utils.findRequiredViewAsType(source, R.id.addressline1_text, "field 'mAddressLine1View'", EditText.class);
    target.mAddressLine2View = Utils.findRequiredViewAsType(source, R.id.addressline2_text, "field 'mAddressLine2View'", EditText.class);
    target.mZipView = Utils.findRequiredViewAsType(source, R.id.zip_text, "field 'mZipView'", EditText.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityView'", EditText.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.zip_state, "field 'mStateView'", EditText.class);
    target.mYearSpinner = Utils.findRequiredViewAsType(source, R.id.year_spinner, "field 'mYearSpinner'", Spinner.class);
    target.mTextAddressFront = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTextAddressFront'", TextView.class);
    target.mTextGroupFront = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'mTextGroupFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_group, "field 'mDeleteGroup' and method 'onGroupDeleteClick'");
    target.mDeleteGroup = Utils.castView(view, R.id.img_delete_group, "field 'mDeleteGroup'", ImageView.class);
    view7f0a048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupDeleteClick(p0);
      }
    });
    target.mTextBdayFront = Utils.findRequiredViewAsType(source, R.id.txt_bday, "field 'mTextBdayFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_bday, "field 'mDeleteBirthday' and method 'onBirthdayDeleteClick'");
    target.mDeleteBirthday = Utils.castView(view, R.id.img_delete_bday, "field 'mDeleteBirthday'", ImageView.class);
    view7f0a048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayDeleteClick(p0);
      }
    });
    // The checkbox reacts to clicks, not to changes of its checked state. So onBirthdayCheck runs
    // only on user taps and gets no view argument, and calling setChecked in code does not invoke
    // it.
    view = Utils.findRequiredView(source, R.id.checkbox_bday, "field 'mBirthdayReminderCheck' and method 'onBirthdayCheck'");
    target.mBirthdayReminderCheck = Utils.castView(view, R.id.checkbox_bday, "field 'mBirthdayReminderCheck'", CheckBox.class);
    view7f0a01f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayCheck();
      }
    });
    // From here on, each view is bound only for its click handler and gets no activity field. The
    // view7f0a... field is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'onAddressClick'");
    view7f0a013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    view7f0a09ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bday, "method 'onBirthdayClick'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick(p0);
      }
    });
    // The birthday sheet has separate save and cancel buttons with their own handlers; the group
    // sheet below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_save_bday, "method 'onBirthdayCloseClick'");
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_bday, "method 'onBirthdayCancelClick'");
    view7f0a0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group, "method 'onGroupClick'");
    view7f0a0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_group, "method 'onGroupCloseClick'");
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_group, "method 'onGroupCancelClick'");
    view7f0a0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "method 'onLoginSheetLoginClick'");
    view7f0a09ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSheetLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cancel, "method 'onLoginSheetCancelClick'");
    view7f0a03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSheetCancelClick(p0);
      }
    });
    // This is a second binding for onCountryClick. A tap on either btn_country or txt_country
    // reaches the same method, with the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.btn_country, "method 'onCountryClick'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field. The nulling below can still reach the
    // activity, while a second call to unbind sees null and throws IllegalStateException.
    BaseAddressBookAddAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity holds no references to views
    // that may since have been destroyed. Activity code that reads these fields after unbind gets
    // null.
    target.mNameLayout = null;
    target.mCompanyLayout = null;
    target.mAddress1Layout = null;
    target.mAddress2Layout = null;
    target.mZipLayout = null;
    target.mCityLayout = null;
    target.mStateLayout = null;
    target.mDayPicker = null;
    target.mMonthPicker = null;
    target.mStateSpinner = null;
    target.mBottomSheetLogIn = null;
    target.mBottomSheetGroup = null;
    target.mBottomSheetBDay = null;
    target.mAddressExpandable = null;
    target.mGroupPicker = null;
    target.mFlagImage = null;
    target.mNameView = null;
    target.mCompanyView = null;
    target.mCountryView = null;
    target.mAddressLine1View = null;
    target.mAddressLine2View = null;
    target.mZipView = null;
    target.mCityView = null;
    target.mStateView = null;
    target.mYearSpinner = null;
    target.mTextAddressFront = null;
    target.mTextGroupFront = null;
    target.mDeleteGroup = null;
    target.mTextBdayFront = null;
    target.mDeleteBirthday = null;
    target.mBirthdayReminderCheck = null;

    // Removes each listener before dropping the reference to its view. The anonymous listeners
    // hold the target captured in the constructor, so a view that outlives this binding would
    // otherwise still call into the activity. Each pair of lines is independent, so their order
    // does not matter.
    view7f0a095c.setOnClickListener(null);
    view7f0a095c = null;
    view7f0a048c.setOnClickListener(null);
    view7f0a048c = null;
    view7f0a048b.setOnClickListener(null);
    view7f0a048b = null;
    view7f0a01f6.setOnClickListener(null);
    view7f0a01f6 = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
    view7f0a09ec.setOnClickListener(null);
    view7f0a09ec = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a0148.setOnClickListener(null);
    view7f0a0148 = null;
    view7f0a09ab.setOnClickListener(null);
    view7f0a09ab = null;
    view7f0a03c9.setOnClickListener(null);
    view7f0a03c9 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
  }
}
