/*
 * Binds a layout whose root is itself the one FragmentContainerView, so bind makes no child
 * lookups and only casts the given view. The private rootView and public fragConAddressBook
 * therefore refer to the same object; the inflate overloads both end in bind.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;

public final class ActAddressbookAbBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragConAddressBook;

  private ActAddressbookAbBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragConAddressBook) {
    this.rootView = rootView;
    this.fragConAddressBook = fragConAddressBook;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddressbookAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressbookAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind must
    // receive, rather than parent.
    View root = inflater.inflate(R.layout.act_addressbook_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddressbookAbBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts below unchanged and yield a binding whose
    // fields are null; instead the call fails at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FragmentContainerView fragConAddressBook = (FragmentContainerView) rootView;

    return new ActAddressbookAbBinding((FragmentContainerView) rootView, fragConAddressBook);
  }
}
