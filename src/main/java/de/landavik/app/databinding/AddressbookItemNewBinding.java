/*
 * Holds typed references to the views of the addressbook_item_new layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind finds
 * ten child views by ID in a fixed order and hands them, with the root cast to FrameLayout, to the
 * private constructor. The fields are final, so a binding always points at the view tree it was
 * built from. If any required ID is absent, bind throws instead of returning a partly filled
 * binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class AddressbookItemNewBinding implements ViewBinding {
  /**
   * The inflated root; it is reached only through getRoot, which returns it as its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarCheckedDelete;

  @NonNull
  public final FrameLayout avatarCheckedProccess;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final RelativeLayout contactItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private AddressbookItemNewBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull ImageView avatar, @NonNull FrameLayout avatarCheckedDelete,
      @NonNull FrameLayout avatarCheckedProccess, @NonNull RelativeLayout avatarContainer,
      @NonNull RelativeLayout contactItem, @NonNull LinearLayout contentLayout,
      @NonNull ImageView countryFlag, @NonNull ImageView edit, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.avatarCheckedDelete = avatarCheckedDelete;
    this.avatarCheckedProccess = avatarCheckedProccess;
    this.avatarContainer = avatarContainer;
    this.contactItem = contactItem;
    this.contentLayout = contentLayout;
    this.countryFlag = countryFlag;
    this.edit = edit;
    this.name = name;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // its layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attach is always
    // false here because an attaching inflate returns the parent rather than the new root, and
    // bind must receive the root.
    View root = inflater.inflate(R.layout.addressbook_item_new, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and IDs later in the order are not checked.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_checked_delete;
      FrameLayout avatarCheckedDelete = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheckedDelete == null) {
        break missingId;
      }

      id = R.id.avatar_checked_proccess;
      FrameLayout avatarCheckedProccess = ViewBindings.findChildViewById(rootView, id);
      if (avatarCheckedProccess == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.contact_item;
      RelativeLayout contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // given root is not a FrameLayout, for example a view from another layout.
      return new AddressbookItemNewBinding((FrameLayout) rootView, address, avatar,
          avatarCheckedDelete, avatarCheckedProccess, avatarContainer, contactItem, contentLayout,
          countryFlag, edit, name);
    }
    // Runs only after a break. It turns the failing numeric ID into its full resource name, in the
    // form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
