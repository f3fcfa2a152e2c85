/*
 * Holds typed references to the views of the recipients header layout, so callers can reach its
 * cards, switch, chip and text views without repeated lookups. Callers get an instance only
 * through inflate or bind. inflate turns the layout resource into a view tree and hands its root
 * to bind. bind looks up every required child by id in a fixed order, then either passes all
 * twenty-five children to the private constructor or throws, naming the first id it could not
 * find. All references are final, so a binding stays tied to the one view tree it was built from.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.ContactCardView;
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract;
import de.landavik.app.widgets.ui.GradientTextView;

public final class RecyclerviewRecipientsHeaderViewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot. It is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, this is never null after construction, because bind throws before
   * reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final Barrier MyAddressBarrier;

  @NonNull
  public final MaterialCardView cardMyAddress;

  @NonNull
  public final MaterialCardView cardNewRecipient;

  @NonNull
  public final MaterialCardView cardRequestAddress;

  @NonNull
  public final ConstraintLayout constMyAddress;

  @NonNull
  public final ConstraintLayout constMyAddressCardView;

  @NonNull
  public final ConstraintLayout constNewRecipient;

  @NonNull
  public final ConstraintLayout constRequestAddress;

  @NonNull
  public final ImageView imgCardMyAddress;

  @NonNull
  public final ImageView imgCardNewRecipient;

  @NonNull
  public final ImageView imgCardRequestAddress;

  @NonNull
  public final ImageView imgPlusMyAddress;

  @NonNull
  public final ImageView imgReturnAddressInfo;

  @NonNull
  public final LinearLayout linearReturnAddress;

  /**
   * The field is typed with the app's own view class. findChildViewById is generic and the cast
   * happens at the assignment in bind, so a layout declaring a different view class under this id
   * fails there with ClassCastException.
   */
  @NonNull
  public final PlusChipAbstract plusChip;

  @NonNull
  public final ContactCardView recipientCardViewItem;

  @NonNull
  public final SwitchMaterial switchUseReturnAddressMyAddress;

  @NonNull
  public final TextView txtSelectAllAddressBookContacts;

  @NonNull
  public final TextView txtSelectModeHintAddressBookContacts;

  @NonNull
  public final TextView txtSubTitleCardMyAddress;

  @NonNull
  public final TextView txtTextCardRequestAddress;

  @NonNull
  public final TextView txtTitleCardMyAddress;

  /**
   * This is the only title typed as the app's GradientTextView rather than a plain TextView, so
   * the layout must declare this id with that class or bind fails with ClassCastException.
   */
  @NonNull
  public final GradientTextView txtTitleCardNewRecipient;

  @NonNull
  public final TextView txtTitleCardRequestAddress;

  @NonNull
  public final TextView txtUseReturnAddressMyAddress;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. It only stores references and does no lookups or checks of its
   * own.
   */
  private RecyclerviewRecipientsHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier MyAddressBarrier, @NonNull MaterialCardView cardMyAddress,
      @NonNull MaterialCardView cardNewRecipient, @NonNull MaterialCardView cardRequestAddress,
      @NonNull ConstraintLayout constMyAddress, @NonNull ConstraintLayout constMyAddressCardView,
      @NonNull ConstraintLayout constNewRecipient, @NonNull ConstraintLayout constRequestAddress,
      @NonNull ImageView imgCardMyAddress, @NonNull ImageView imgCardNewRecipient,
      @NonNull ImageView imgCardRequestAddress, @NonNull ImageView imgPlusMyAddress,
      @NonNull ImageView imgReturnAddressInfo, @NonNull LinearLayout linearReturnAddress,
      @NonNull PlusChipAbstract plusChip, @NonNull ContactCardView recipientCardViewItem,
      @NonNull SwitchMaterial switchUseReturnAddressMyAddress,
      @NonNull TextView txtSelectAllAddressBookContacts,
      @NonNull TextView txtSelectModeHintAddressBookContacts,
      @NonNull TextView txtSubTitleCardMyAddress, @NonNull TextView txtTextCardRequestAddress,
      @NonNull TextView txtTitleCardMyAddress, @NonNull GradientTextView txtTitleCardNewRecipient,
      @NonNull TextView txtTitleCardRequestAddress,
      @NonNull TextView txtUseReturnAddressMyAddress) {
    this.rootView = rootView;
    this.MyAddressBarrier = MyAddressBarrier;
    this.cardMyAddress = cardMyAddress;
    this.cardNewRecipient = cardNewRecipient;
    this.cardRequestAddress = cardRequestAddress;
    this.constMyAddress = constMyAddress;
    this.constMyAddressCardView = constMyAddressCardView;
    this.constNewRecipient = constNewRecipient;
    this.constRequestAddress = constRequestAddress;
    this.imgCardMyAddress = imgCardMyAddress;
    this.imgCardNewRecipient = imgCardNewRecipient;
    this.imgCardRequestAddress = imgCardRequestAddress;
    this.imgPlusMyAddress = imgPlusMyAddress;
    this.imgReturnAddressInfo = imgReturnAddressInfo;
    this.linearReturnAddress = linearReturnAddress;
    this.plusChip = plusChip;
    this.recipientCardViewItem = recipientCardViewItem;
    this.switchUseReturnAddressMyAddress = switchUseReturnAddressMyAddress;
    this.txtSelectAllAddressBookContacts = txtSelectAllAddressBookContacts;
    this.txtSelectModeHintAddressBookContacts = txtSelectModeHintAddressBookContacts;
    this.txtSubTitleCardMyAddress = txtSubTitleCardMyAddress;
    this.txtTextCardRequestAddress = txtTextCardRequestAddress;
    this.txtTitleCardMyAddress = txtTitleCardMyAddress;
    this.txtTitleCardNewRecipient = txtTitleCardNewRecipient;
    this.txtTitleCardRequestAddress = txtTitleCardRequestAddress;
    this.txtUseReturnAddressMyAddress = txtUseReturnAddressMyAddress;
  }

  /**
   * Returns the narrowed ConstraintLayout type rather than View, so callers can use
   * ConstraintLayout methods on the header without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout attributes are therefore not
   * turned into layout params against any container, and the caller must add the returned root to
   * a parent itself.
   */
  @NonNull
  public static RecyclerviewRecipientsHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRecipientsHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params for the
    // root. With true, inflate would return parent instead of the inflated view, and bind would
    // then receive the wrong root.
    View root = inflater.inflate(R.layout.recyclerview_recipients_header_view, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and stops at the first absent one. Before each lookup, id
   * is set to the id being searched for, so the error path can name it. Example: if
   * MyAddressBarrier and cardMyAddress are found but cardNewRecipient is not, the block is left
   * with id equal to R.id.cardNewRecipient, and the exception names that resource.
   */
  @NonNull
  public static RecyclerviewRecipientsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failure a single exit. Each break skips the constructor call
    // and lands on the shared error path after the block, instead of repeating a throw twenty-five
    // times.
    missingId: {
      id = R.id.MyAddressBarrier;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It returns null when no view has this id.
      Barrier MyAddressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (MyAddressBarrier == null) {
        break missingId;
      }

      id = R.id.cardMyAddress;
      MaterialCardView cardMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardMyAddress == null) {
        break missingId;
      }

      id = R.id.cardNewRecipient;
      MaterialCardView cardNewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (cardNewRecipient == null) {
        break missingId;
      }

      id = R.id.cardRequestAddress;
      MaterialCardView cardRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestAddress == null) {
        break missingId;
      }

      id = R.id.constMyAddress;
      ConstraintLayout constMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (constMyAddress == null) {
        break missingId;
      }

      id = R.id.constMyAddressCardView;
      ConstraintLayout constMyAddressCardView = ViewBindings.findChildViewById(rootView, id);
      if (constMyAddressCardView == null) {
        break missingId;
      }

      id = R.id.constNewRecipient;
      ConstraintLayout constNewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (constNewRecipient == null) {
        break missingId;
      }

      id = R.id.constRequestAddress;
      ConstraintLayout constRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (constRequestAddress == null) {
        break missingId;
      }

      id = R.id.imgCardMyAddress;
      ImageView imgCardMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgCardMyAddress == null) {
        break missingId;
      }

      id = R.id.imgCardNewRecipient;
      ImageView imgCardNewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgCardNewRecipient == null) {
        break missingId;
      }

      id = R.id.imgCardRequestAddress;
      ImageView imgCardRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRequestAddress == null) {
        break missingId;
      }

      id = R.id.imgPlusMyAddress;
      ImageView imgPlusMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusMyAddress == null) {
        break missingId;
      }

      id = R.id.imgReturnAddressInfo;
      ImageView imgReturnAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnAddressInfo == null) {
        break missingId;
      }

      id = R.id.linearReturnAddress;
      LinearLayout linearReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearReturnAddress == null) {
        break missingId;
      }

      id = R.id.plusChip;
      PlusChipAbstract plusChip = ViewBindings.findChildViewById(rootView, id);
      if (plusChip == null) {
        break missingId;
      }

      id = R.id.recipientCardViewItem;
      ContactCardView recipientCardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recipientCardViewItem == null) {
        break missingId;
      }

      id = R.id.switchUseReturnAddressMyAddress;
      SwitchMaterial switchUseReturnAddressMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchUseReturnAddressMyAddress == null) {
        break missingId;
      }

      id = R.id.txtSelectAllAddressBookContacts;
      TextView txtSelectAllAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAllAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.txtSelectModeHintAddressBookContacts;
      TextView txtSelectModeHintAddressBookContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectModeHintAddressBookContacts == null) {
        break missingId;
      }

      id = R.id.txtSubTitleCardMyAddress;
      TextView txtSubTitleCardMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleCardMyAddress == null) {
        break missingId;
      }

      id = R.id.txtTextCardRequestAddress;
      TextView txtTextCardRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtTextCardRequestAddress == null) {
        break missingId;
      }

      id = R.id.txtTitleCardMyAddress;
      TextView txtTitleCardMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCardMyAddress == null) {
        break missingId;
      }

      id = R.id.txtTitleCardNewRecipient;
      GradientTextView txtTitleCardNewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCardNewRecipient == null) {
        break missingId;
      }

      id = R.id.txtTitleCardRequestAddress;
      TextView txtTitleCardRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCardRequestAddress == null) {
        break missingId;
      }

      id = R.id.txtUseReturnAddressMyAddress;
      TextView txtUseReturnAddressMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtUseReturnAddressMyAddress == null) {
        break missingId;
      }

      // This line is reached only when all twenty-five lookups succeeded. The cast requires the
      // layout's root to be a ConstraintLayout; any other root class throws ClassCastException
      // here instead of the missing-view error.
      return new RecyclerviewRecipientsHeaderViewBinding((ConstraintLayout) rootView,
          MyAddressBarrier, cardMyAddress, cardNewRecipient, cardRequestAddress, constMyAddress,
          constMyAddressCardView, constNewRecipient, constRequestAddress, imgCardMyAddress,
          imgCardNewRecipient, imgCardRequestAddress, imgPlusMyAddress, imgReturnAddressInfo,
          linearReturnAddress, plusChip, recipientCardViewItem, switchUseReturnAddressMyAddress,
          txtSelectAllAddressBookContacts, txtSelectModeHintAddressBookContacts,
          txtSubTitleCardMyAddress, txtTextCardRequestAddress, txtTitleCardMyAddress,
          txtTitleCardNewRecipient, txtTitleCardRequestAddress, txtUseReturnAddressMyAddress);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. id is always assigned at this point, because every break follows an assignment to
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, not later
    // when the null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
