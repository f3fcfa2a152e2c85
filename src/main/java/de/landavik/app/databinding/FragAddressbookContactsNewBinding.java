/*
 * Wraps the root of the frag_addressbook_contacts_new layout and exposes 22 views found beneath it
 * as typed final fields, so callers need no repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every id in a fixed order and then either calls the
 * private constructor or throws, naming the first id it could not find. Code that already holds an
 * inflated tree can call bind directly. Instances hold nothing but these references, which never
 * change after construction.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FragAddressbookContactsNewBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CoordinatorLayout, so this is only set when the layout's
   * outermost view has that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once, from a lookup that bind has already checked for null, so
   * callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout addContactEmpty;

  @NonNull
  public final LinearLayout addContactGroup;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final NestedScrollView bottomSheetPlus;

  @NonNull
  public final LinearLayout btnAskfriend;

  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final LinearLayout btnNewcontact;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView chosenContacts;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final IndexFastScrollRecyclerView contentListView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final AppCompatSpinner groupSpinner;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLupe;

  @NonNull
  public final ImageView imgRecipientCount;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout topButtonsLayout;

  @NonNull
  public final TextView txtContactlimit;

  @NonNull
  public final TextView txtNotloggedin;

  /**
   * Private, so instances come only from bind. Neighbouring parameters often share a type, for
   * example the three LinearLayouts, so a swapped argument in bind would still compile; keep this
   * order and bind's return statement in step.
   */
  private FragAddressbookContactsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addContactEmpty, @NonNull LinearLayout addContactGroup,
      @NonNull RelativeLayout bottomBar, @NonNull NestedScrollView bottomSheetPlus,
      @NonNull LinearLayout btnAskfriend, @NonNull LinearLayout btnImport,
      @NonNull LinearLayout btnNewcontact, @NonNull CheckBox checkAll,
      @NonNull TextView chosenContacts, @NonNull RelativeLayout contentLayout,
      @NonNull IndexFastScrollRecyclerView contentListView, @NonNull EditText editSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull AppCompatSpinner groupSpinner,
      @NonNull ImageView imgCancel, @NonNull ImageView imgLupe,
      @NonNull ImageView imgRecipientCount, @NonNull ImageView imgSearchClear,
      @NonNull RelativeLayout searchLayout, @NonNull LinearLayout topButtonsLayout,
      @NonNull TextView txtContactlimit, @NonNull TextView txtNotloggedin) {
    this.rootView = rootView;
    this.addContactEmpty = addContactEmpty;
    this.addContactGroup = addContactGroup;
    this.bottomBar = bottomBar;
    this.bottomSheetPlus = bottomSheetPlus;
    this.btnAskfriend = btnAskfriend;
    this.btnImport = btnImport;
    this.btnNewcontact = btnNewcontact;
    this.checkAll = checkAll;
    this.chosenContacts = chosenContacts;
    this.contentLayout = contentLayout;
    this.contentListView = contentListView;
    this.editSearch = editSearch;
    this.fabAdd = fabAdd;
    this.groupSpinner = groupSpinner;
    this.imgCancel = imgCancel;
    this.imgLupe = imgLupe;
    this.imgRecipientCount = imgRecipientCount;
    this.imgSearchClear = imgSearchClear;
    this.searchLayout = searchLayout;
    this.topButtonsLayout = topButtonsLayout;
    this.txtContactlimit = txtContactlimit;
    this.txtNotloggedin = txtNotloggedin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddressbookContactsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddressbookContactsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the call returns
    // the layout root rather than the parent. Attaching is done by hand below, which keeps bind
    // working on the right view. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.frag_addressbook_contacts_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddressbookContactsNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The return at the end of the block is the only exit that skips the throw, so every lookup
    // must stay inside the block.
    missingId: {
      id = R.id.add_contact_empty;
      // findChildViewById is generic, and the assignment casts its result to LinearLayout. A view
      // of another class under this id therefore throws ClassCastException rather than counting as
      // missing.
      LinearLayout addContactEmpty = ViewBindings.findChildViewById(rootView, id);
      if (addContactEmpty == null) {
        break missingId;
      }

      id = R.id.add_contact_group;
      LinearLayout addContactGroup = ViewBindings.findChildViewById(rootView, id);
      if (addContactGroup == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_plus;
      NestedScrollView bottomSheetPlus = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlus == null) {
        break missingId;
      }

      id = R.id.btn_askfriend;
      LinearLayout btnAskfriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAskfriend == null) {
        break missingId;
      }

      id = R.id.btn_import;
      LinearLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_newcontact;
      LinearLayout btnNewcontact = ViewBindings.findChildViewById(rootView, id);
      if (btnNewcontact == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.chosen_contacts;
      TextView chosenContacts = ViewBindings.findChildViewById(rootView, id);
      if (chosenContacts == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentListView;
      IndexFastScrollRecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both edit_search and fab_add were absent, the message
      // would name only edit_search, and fab_add would surface on the next run.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.group_spinner;
      AppCompatSpinner groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_lupe;
      ImageView imgLupe = ViewBindings.findChildViewById(rootView, id);
      if (imgLupe == null) {
        break missingId;
      }

      id = R.id.img_recipient_count;
      ImageView imgRecipientCount = ViewBindings.findChildViewById(rootView, id);
      if (imgRecipientCount == null) {
        break missingId;
      }

      id = R.id.img_search_clear;
      ImageView imgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClear == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topButtonsLayout;
      LinearLayout topButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsLayout == null) {
        break missingId;
      }

      id = R.id.txt_contactlimit;
      TextView txtContactlimit = ViewBindings.findChildViewById(rootView, id);
      if (txtContactlimit == null) {
        break missingId;
      }

      // If only txt_notloggedin were absent, the 21 lookups above would succeed and id would hold
      // R.id.txt_notloggedin when the break runs. No instance is created in that case.
      id = R.id.txt_notloggedin;
      TextView txtNotloggedin = ViewBindings.findChildViewById(rootView, id);
      if (txtNotloggedin == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast can still throw ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragAddressbookContactsNewBinding((CoordinatorLayout) rootView, addContactEmpty,
          addContactGroup, bottomBar, bottomSheetPlus, btnAskfriend, btnImport, btnNewcontact,
          checkAll, chosenContacts, contentLayout, contentListView, editSearch, fabAdd,
          groupSpinner, imgCancel, imgLupe, imgRecipientCount, imgSearchClear, searchLayout,
          topButtonsLayout, txtContactlimit, txtNotloggedin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Reusing the label's name for this local compiles because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
