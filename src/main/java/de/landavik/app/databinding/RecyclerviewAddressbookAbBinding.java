/*
 * Binds the address book list layout, which pairs an IndexFastScrollRecyclerView of contacts with
 * views named for an empty state: two ConstraintLayouts, an ImageView, a GradientTextView and a
 * TextView. Inflating leaves attaching to the caller's flag and passes the result to bind, which
 * looks up the six views in a fixed order and builds the binding only if all are found. Which of
 * the list and the empty-state views is visible is not decided here; both are bound whenever bind
 * returns.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class RecyclerviewAddressbookAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout; the view with this ID must be that type or bind fails on
   * assignment.
   */
  @NonNull
  public final ConstraintLayout btnAddAddressEmpty;

  @NonNull
  public final ConstraintLayout constEmptyAddressBookContacts;

  @NonNull
  public final ImageView imgAddAddressEmpty;

  /**
   * The view carrying this ID must be an IndexFastScrollRecyclerView, not a plain RecyclerView, or
   * the assignment in bind fails.
   */
  @NonNull
  public final IndexFastScrollRecyclerView recyclerViewAddressBookContacts;

  @NonNull
  public final GradientTextView txtAddAddressEmpty;

  @NonNull
  public final TextView txtEmptyAddressBookContacts;

  private RecyclerviewAddressbookAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddAddressEmpty,
      @NonNull ConstraintLayout constEmptyAddressBookContacts,
      @NonNull ImageView imgAddAddressEmpty,
      @NonNull IndexFastScrollRecyclerView recyclerViewAddressBookContacts,
      @NonNull GradientTextView txtAddAddressEmpty, @NonNull TextView txtEmptyAddressBookContacts) {
    this.rootView = rootView;
    this.btnAddAddressEmpty = btnAddAddressEmpty;
    this.constEmptyAddressBookContacts = constEmptyAddressBookContacts;
    this.imgAddAddressEmpty = imgAddAddressEmpty;
    this.recyclerViewAddressBookContacts = recyclerViewAddressBookContacts;
    this.txtAddAddressEmpty = txtAddAddressEmpty;
    this.txtEmptyAddressBookContacts = txtEmptyAddressBookContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewAddressbookAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewAddressbookAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the attach step below dereferences it, so true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_addressbook_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAddressbookAbBinding bind(@NonNull View rootView) {
    // id keeps the current lookup's ID so the error path can name it.
    int id;
    missingId: {
      // Lookups follow field order; the first null result breaks out of the block and skips the
      // rest.
      id = R.id.btnAddAddressEmpty;
      ConstraintLayout btnAddAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddressEmpty == null) {
        break missingId;
      }

      id = R.id.constEmptyAddressBookContacts;
      ConstraintLayout constEmptyAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (constEmptyAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.imgAddAddressEmpty;
      ImageView imgAddAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAddressEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddressBookContacts;
      IndexFastScrollRecyclerView recyclerViewAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.txtAddAddressEmpty;
      GradientTextView txtAddAddressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtAddAddressEmpty == null) {
        break missingId;
      }

      id = R.id.txtEmptyAddressBookContacts;
      TextView txtEmptyAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyAddressBookContacts == null) {
        break missingId;
      }

      // All six views exist here; the cast requires a ConstraintLayout root.
      return new RecyclerviewAddressbookAbBinding((ConstraintLayout) rootView, btnAddAddressEmpty,
          constEmptyAddressBookContacts, imgAddAddressEmpty, recyclerViewAddressBookContacts,
          txtAddAddressEmpty, txtEmptyAddressBookContacts);
    }
    // Example: if recyclerViewAddressBookContacts is missing, three lookups succeed, the fourth
    // breaks with id set to its ID, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
