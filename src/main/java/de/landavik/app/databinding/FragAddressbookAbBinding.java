/*
 * Looks up the eight descendant views of the frag_addressbook_ab layout by id and keeps them, with
 * the CoordinatorLayout root, in final fields so callers can reach them without repeated lookups.
 * Both inflate overloads build the view tree and hand its root to bind, so bind is the only place
 * views are resolved. bind either returns a fully filled instance or throws, so every public field
 * of a returned instance is non-null. The instance holds nothing but these references and never
 * reassigns them.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.ContactImageFab;
import de.landavik.app.widgets.ui.GradientTextView;

public final class FragAddressbookAbBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its CoordinatorLayout type rather than
   * as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarAddressBookContacts;

  @NonNull
  public final ContactImageFab contactImageFab;

  @NonNull
  public final TextInputEditText edTxtAddressBookSearch;

  @NonNull
  public final TabLayout tabLayoutAddressBookContacts;

  @NonNull
  public final MaterialToolbar tbAddressBookContacts;

  @NonNull
  public final TextInputLayout textInputAddressBookSearch;

  @NonNull
  public final GradientTextView txtToolbarAddAddressBookContacts;

  @NonNull
  public final ViewPager2 viewPagerAddressBookContacts;

  /**
   * Private, so bind is the only way to build an instance, and by then all eight views have
   * already been checked to be non-null.
   */
  private FragAddressbookAbBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarAddressBookContacts, @NonNull ContactImageFab contactImageFab,
      @NonNull TextInputEditText edTxtAddressBookSearch,
      @NonNull TabLayout tabLayoutAddressBookContacts,
      @NonNull MaterialToolbar tbAddressBookContacts,
      @NonNull TextInputLayout textInputAddressBookSearch,
      @NonNull GradientTextView txtToolbarAddAddressBookContacts,
      @NonNull ViewPager2 viewPagerAddressBookContacts) {
    this.rootView = rootView;
    this.appBarAddressBookContacts = appBarAddressBookContacts;
    this.contactImageFab = contactImageFab;
    this.edTxtAddressBookSearch = edTxtAddressBookSearch;
    this.tabLayoutAddressBookContacts = tabLayoutAddressBookContacts;
    this.tbAddressBookContacts = tbAddressBookContacts;
    this.textInputAddressBookSearch = textInputAddressBookSearch;
    this.txtToolbarAddAddressBookContacts = txtToolbarAddAddressBookContacts;
    this.viewPagerAddressBookContacts = viewPagerAddressBookContacts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddressbookAbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddressbookAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for that container, while attach stays
    // false so the returned View is the layout root that bind casts rather than the parent.
    View root = inflater.inflate(R.layout.frag_addressbook_ab, parent, false);
    if (attachToParent) {
      // Attachment happens only here, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout and must be a CoordinatorLayout; lookups search
   * beneath it, and the final cast throws ClassCastException for any other type.
   */
  @NonNull
  public static FragAddressbookAbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the search stops at the first null, so if both the
      // tab layout and the pager are absent, the error names only tabLayoutAddressBookContacts.
      id = R.id.appBarAddressBookContacts;
      AppBarLayout appBarAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.contactImageFab;
      ContactImageFab contactImageFab = ViewBindings.findChildViewById(rootView, id);
      if (contactImageFab == null) {
        break missingId;
      }

      id = R.id.edTxtAddressBookSearch;
      TextInputEditText edTxtAddressBookSearch = ViewBindings.findChildViewById(rootView, id);
      if (edTxtAddressBookSearch == null) {
        break missingId;
      }

      id = R.id.tabLayoutAddressBookContacts;
      TabLayout tabLayoutAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.tbAddressBookContacts;
      MaterialToolbar tbAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (tbAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.textInputAddressBookSearch;
      TextInputLayout textInputAddressBookSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddressBookSearch == null) {
        break missingId;
      }

      id = R.id.txtToolbarAddAddressBookContacts;
      GradientTextView txtToolbarAddAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarAddAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.viewPagerAddressBookContacts;
      ViewPager2 viewPagerAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAddressBookContacts == null) {
        break missingId;
      }

      return new FragAddressbookAbBinding((CoordinatorLayout) rootView, appBarAddressBookContacts,
          contactImageFab, edTxtAddressBookSearch, tabLayoutAddressBookContacts,
          tbAddressBookContacts, textInputAddressBookSearch, txtToolbarAddAddressBookContacts,
          viewPagerAddressBookContacts);
    }
    // The name has the "package:type/entry" form, for example
    // "de.landavik.app:id/contactImageFab" when the FAB is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing view as a NullPointerException that names the resource makes the
    // failure appear when bind runs, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
