/*
 * Connects BaseAddressBookFragment's fields and handler methods to views in an inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type, keeps the view
 * and attaches a listener that forwards to the matching fragment method. Click listeners are
 * ButterKnife's debouncing kind, which drops rapid repeat clicks, while the group spinner gets a
 * plain touch listener whose return value decides whether the event is consumed. unbind reverses
 * all of this, and it can succeed only once. Utils here is ButterKnife's internal helper, not the
 * app's class of the same name.
 */
package de.landavik.app.addressbook.rework;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class BaseAddressBookFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, which is how a second unbind is detected.
   */
  private BaseAddressBookFragment target;

  /**
   * Each view that gets a listener is kept in its own field, so unbind can still detach the
   * listener after the fragment's fields have been nulled.
   */
  private View viewGroupSpinner;

  private View viewCancelBottomSheet;

  private View viewSearchClear;

  private View viewAddContactEmpty;

  private View viewAddContactGroup;

  private View viewFabAdd;

  private View viewLoginSheetButton;

  private View viewLoginGroupText;

  /**
   * btn_newcontact has no field on the fragment, only a click handler, so this reference is the
   * binding's only link to it.
   */
  private View viewNewContact;

  private View viewAskFriend;

  private View viewLoginSheetCancel;

  public BaseAddressBookFragment_ViewBinding(final BaseAddressBookFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with this description, which names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.group_spinner, "field 'mGroupDropdown' and method 'onGroupSpinnerClick'");
    target.mGroupDropdown = Utils.castView(view, R.id.group_spinner, "field 'mGroupDropdown'", Spinner.class);
    viewGroupSpinner = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's boolean is passed back unchanged: true consumes the touch and keeps the
        // spinner from reacting, false lets it handle the event.
        return target.onGroupSpinnerClick(p0, p1);
      }
    });
    // These views take no handler, so the lookup and the type cast happen in a single call.
    target.mBottomSheetAdd = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_plus, "field 'mBottomSheetAdd'", NestedScrollView.class);
    target.mContactRecycler = Utils.findRequiredViewAsType(source, R.id.contentListView, "field 'mContactRecycler'", IndexFastScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mCancelBottomSheet' and method 'onCancelClick'");
    target.mCancelBottomSheet = Utils.castView(view, R.id.img_cancel, "field 'mCancelBottomSheet'", ImageView.class);
    viewCancelBottomSheet = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap closes the sheet
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", RelativeLayout.class);
    target.mAllCheck = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'mAllCheck'", CheckBox.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'mSearchClear' and method 'onSearchClearClick'");
    target.mSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'mSearchClear'", ImageView.class);
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClearClick(p0);
      }
    });
    target.mTextChosenContacts = Utils.findRequiredViewAsType(source, R.id.chosen_contacts, "field 'mTextChosenContacts'", TextView.class);
    target.mRecipientCount = Utils.findRequiredViewAsType(source, R.id.img_recipient_count, "field 'mRecipientCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_contact_empty, "field 'mAddContactEmptyView' and method 'onAddEmptyClick'");
    target.mAddContactEmptyView = Utils.castView(view, R.id.add_contact_empty, "field 'mAddContactEmptyView'", LinearLayout.class);
    viewAddContactEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEmptyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_contact_group, "field 'mAddContactGroupView' and method 'onAddGroupContactClick'");
    target.mAddContactGroupView = Utils.castView(view, R.id.add_contact_group, "field 'mAddContactGroupView'", LinearLayout.class);
    viewAddContactGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGroupContactClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onFabClick'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    viewFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick(p0);
      }
    });
    target.mBottomSheetLogIn = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_not_loggedin, "field 'mBottomSheetLogIn'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'mLoginSheetButton' and method 'onLoginSheetLoginClick'");
    target.mLoginSheetButton = Utils.castView(view, R.id.txt_login, "field 'mLoginSheetButton'", TextView.class);
    viewLoginSheetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSheetLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notloggedin, "field 'mLoginGroupText' and method 'onLoginTextClick'");
    target.mLoginGroupText = Utils.castView(view, R.id.txt_notloggedin, "field 'mLoginGroupText'", TextView.class);
    viewLoginGroupText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginTextClick(p0);
      }
    });
    // Bound only for its click method. The fragment gets no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_newcontact, "method 'onAddContactClick'");
    viewNewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_askfriend, "method 'onAskFriendClick'");
    viewAskFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskFriendClick(p0);
      }
    });
    // ic_cancel closes the login prompt sheet, unlike img_cancel above, which closes the
    // add-contact sheet.
    view = Utils.findRequiredView(source, R.id.ic_cancel, "method 'onLoginSheetCancelClick'");
    viewLoginSheetCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSheetCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseAddressBookFragment target = this.target;
    // A second unbind fails here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above holds even if clearing fails
    // partway.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be garbage-collected after
    // onDestroyView. Any fragment code that uses these fields later will see null.
    target.mGroupDropdown = null;
    target.mBottomSheetAdd = null;
    target.mContactRecycler = null;
    target.mCancelBottomSheet = null;
    target.mBottomBar = null;
    target.mAllCheck = null;
    target.mSearchEdit = null;
    target.mSearchClear = null;
    target.mTextChosenContacts = null;
    target.mRecipientCount = null;
    target.mAddContactEmptyView = null;
    target.mAddContactGroupView = null;
    target.mFabAdd = null;
    target.mBottomSheetLogIn = null;
    target.mLoginSheetButton = null;
    target.mLoginGroupText = null;

    // Removing the listeners breaks the views' references back to the fragment through the
    // anonymous listener classes.
    viewGroupSpinner.setOnTouchListener(null);
    viewGroupSpinner = null;
    viewCancelBottomSheet.setOnClickListener(null);
    viewCancelBottomSheet = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewAddContactEmpty.setOnClickListener(null);
    viewAddContactEmpty = null;
    viewAddContactGroup.setOnClickListener(null);
    viewAddContactGroup = null;
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
    viewLoginSheetButton.setOnClickListener(null);
    viewLoginSheetButton = null;
    viewLoginGroupText.setOnClickListener(null);
    viewLoginGroupText = null;
    viewNewContact.setOnClickListener(null);
    viewNewContact = null;
    viewAskFriend.setOnClickListener(null);
    viewAskFriend = null;
    viewLoginSheetCancel.setOnClickListener(null);
    viewLoginSheetCancel = null;
  }
}
