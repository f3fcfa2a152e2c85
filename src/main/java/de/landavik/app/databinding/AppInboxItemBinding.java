/*
 * Binds the app_inbox_item layout, whose ConstraintLayout root contains a card, a close icon, an
 * image and two title texts. Both inflate methods end in bind, so inflating and wrapping an
 * existing view pass through the same checks. bind resolves the five children in a fixed order. It
 * succeeds only if every one is present, and otherwise throws a NullPointerException naming the
 * first missing resource.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class AppInboxItemBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtTitleOne;

  @NonNull
  public final TextView txtTitleTwo;

  /**
   * Only bind calls this constructor, after each lookup has come back non-null, so no field is
   * ever null.
   */
  private AppInboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icClose, @NonNull ImageView image, @NonNull TextView txtTitleOne,
      @NonNull TextView txtTitleTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icClose = icClose;
    this.image = image;
    this.txtTitleOne = txtTitleOne;
    this.txtTitleTwo = txtTitleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's own root, which bind needs.
    // When a parent is given, the root still gets layout parameters that fit that parent.
    View root = inflater.inflate(R.layout.app_inbox_item, parent, false);
    // A true flag with a null parent fails here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInboxItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches only below rootView, so an ID set on the root itself would not
      // be found here.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_title_one;
      TextView txtTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOne == null) {
        break missingId;
      }

      id = R.id.txt_title_two;
      TextView txtTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTwo == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the view passed in is not a
      // ConstraintLayout.
      return new AppInboxItemBinding((ConstraintLayout) rootView, cardView, icClose, image,
          txtTitleOne, txtTitleTwo);
    }
    // getResourceName turns the failing ID into a readable name. If the ID cannot be resolved,
    // that call throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
