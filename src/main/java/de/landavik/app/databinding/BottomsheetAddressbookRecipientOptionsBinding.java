/*
 * Binds the bottomsheet_addressbook_recipient_options layout, a ConstraintLayout root with
 * thirteen required children: four ConstraintLayouts, a constraint Group, five ImageViews and
 * three separator Views. inflate creates the tree and calls bind, which looks each id up in the
 * order the fields are declared and builds the binding only once all are found. A missing id stops
 * the lookups at that point and raises a NullPointerException carrying the resource name. The
 * reported view is therefore the first missing one in that order.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetAddressbookRecipientOptionsBinding implements ViewBinding {
  /**
   * Same object as the cast root passed to bind, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constDeleteBottomsheetRecipientOptions;

  @NonNull
  public final ConstraintLayout constDetailViewBottomsheetRecipientOptions;

  @NonNull
  public final ConstraintLayout constEditBottomsheetRecipientOptions;

  @NonNull
  public final ConstraintLayout constSelectBottomsheetRecipientOptions;

  /**
   * A constraint Group draws nothing itself. It lists other view ids in the XML and applies its
   * visibility to them, so toggling it hides or shows those views together.
   */
  @NonNull
  public final Group groupDetailViewEnabledBottomsheetRecipientOptions;

  @NonNull
  public final ImageView imgCancelBottomsheetRecipientOptions;

  @NonNull
  public final ImageView imgDeleteBottomsheetRecipientOptions;

  @NonNull
  public final ImageView imgDetailViewBottomsheetRecipientOptions;

  @NonNull
  public final ImageView imgEditBottomsheetRecipientOptions;

  @NonNull
  public final ImageView imgSelectBottomsheetRecipientOptions;

  /**
   * The three separators are typed as plain View, so only base View methods are available without
   * a cast; there is no separator field for the delete entry.
   */
  @NonNull
  public final View seperatorDetailViewBottomsheetRecipientOptions;

  @NonNull
  public final View seperatorEditBottomsheetRecipientOptions;

  @NonNull
  public final View seperatorSelectBottomsheetRecipientOptions;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups returned non-null
   * views; the fields are assigned without further checks.
   */
  private BottomsheetAddressbookRecipientOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constDeleteBottomsheetRecipientOptions,
      @NonNull ConstraintLayout constDetailViewBottomsheetRecipientOptions,
      @NonNull ConstraintLayout constEditBottomsheetRecipientOptions,
      @NonNull ConstraintLayout constSelectBottomsheetRecipientOptions,
      @NonNull Group groupDetailViewEnabledBottomsheetRecipientOptions,
      @NonNull ImageView imgCancelBottomsheetRecipientOptions,
      @NonNull ImageView imgDeleteBottomsheetRecipientOptions,
      @NonNull ImageView imgDetailViewBottomsheetRecipientOptions,
      @NonNull ImageView imgEditBottomsheetRecipientOptions,
      @NonNull ImageView imgSelectBottomsheetRecipientOptions,
      @NonNull View seperatorDetailViewBottomsheetRecipientOptions,
      @NonNull View seperatorEditBottomsheetRecipientOptions,
      @NonNull View seperatorSelectBottomsheetRecipientOptions) {
    this.rootView = rootView;
    this.constDeleteBottomsheetRecipientOptions = constDeleteBottomsheetRecipientOptions;
    this.constDetailViewBottomsheetRecipientOptions = constDetailViewBottomsheetRecipientOptions;
    this.constEditBottomsheetRecipientOptions = constEditBottomsheetRecipientOptions;
    this.constSelectBottomsheetRecipientOptions = constSelectBottomsheetRecipientOptions;
    this.groupDetailViewEnabledBottomsheetRecipientOptions = groupDetailViewEnabledBottomsheetRecipientOptions;
    this.imgCancelBottomsheetRecipientOptions = imgCancelBottomsheetRecipientOptions;
    this.imgDeleteBottomsheetRecipientOptions = imgDeleteBottomsheetRecipientOptions;
    this.imgDetailViewBottomsheetRecipientOptions = imgDetailViewBottomsheetRecipientOptions;
    this.imgEditBottomsheetRecipientOptions = imgEditBottomsheetRecipientOptions;
    this.imgSelectBottomsheetRecipientOptions = imgSelectBottomsheetRecipientOptions;
    this.seperatorDetailViewBottomsheetRecipientOptions = seperatorDetailViewBottomsheetRecipientOptions;
    this.seperatorEditBottomsheetRecipientOptions = seperatorEditBottomsheetRecipientOptions;
    this.seperatorSelectBottomsheetRecipientOptions = seperatorSelectBottomsheetRecipientOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static BottomsheetAddressbookRecipientOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddressbookRecipientOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the layout's
    // own root. The inflater's attach mode would return the parent instead, which bind would then
    // cast and search in place of the layout root.
    View root = inflater.inflate(R.layout.bottomsheet_addressbook_recipient_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddressbookRecipientOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error lines,
    // with id left holding the id that failed.
    missingId: {
      id = R.id.constDeleteBottomsheetRecipientOptions;
      // The generic lookup casts to the declared type, so a view of the wrong class at this id
      // throws ClassCastException rather than taking the break.
      ConstraintLayout constDeleteBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (constDeleteBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.constDetailViewBottomsheetRecipientOptions;
      ConstraintLayout constDetailViewBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (constDetailViewBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.constEditBottomsheetRecipientOptions;
      ConstraintLayout constEditBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (constEditBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.constSelectBottomsheetRecipientOptions;
      ConstraintLayout constSelectBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (constSelectBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.groupDetailViewEnabledBottomsheetRecipientOptions;
      // The Group is found by id like any other child, since it sits among the ConstraintLayout
      // root's children.
      Group groupDetailViewEnabledBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailViewEnabledBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.imgCancelBottomsheetRecipientOptions;
      ImageView imgCancelBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.imgDeleteBottomsheetRecipientOptions;
      ImageView imgDeleteBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.imgDetailViewBottomsheetRecipientOptions;
      ImageView imgDetailViewBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailViewBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.imgEditBottomsheetRecipientOptions;
      ImageView imgEditBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBottomsheetRecipientOptions == null) {
        break missingId;
      }

      // If imgSelect and every separator were missing, the break here would leave id at
      // imgSelectBottomsheetRecipientOptions, and the separators would never be looked up.
      id = R.id.imgSelectBottomsheetRecipientOptions;
      ImageView imgSelectBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBottomsheetRecipientOptions == null) {
        break missingId;
      }

      // Separator lookups come last, so a missing separator is only reported once all images and
      // containers above were found.
      id = R.id.seperatorDetailViewBottomsheetRecipientOptions;
      View seperatorDetailViewBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (seperatorDetailViewBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.seperatorEditBottomsheetRecipientOptions;
      View seperatorEditBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (seperatorEditBottomsheetRecipientOptions == null) {
        break missingId;
      }

      id = R.id.seperatorSelectBottomsheetRecipientOptions;
      View seperatorSelectBottomsheetRecipientOptions = ViewBindings.findChildViewById(rootView, id);
      if (seperatorSelectBottomsheetRecipientOptions == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all children are found. A root of
      // another class therefore fails here with ClassCastException rather than with the missing-id
      // message.
      return new BottomsheetAddressbookRecipientOptionsBinding((ConstraintLayout) rootView,
          constDeleteBottomsheetRecipientOptions, constDetailViewBottomsheetRecipientOptions,
          constEditBottomsheetRecipientOptions, constSelectBottomsheetRecipientOptions,
          groupDetailViewEnabledBottomsheetRecipientOptions,
          imgCancelBottomsheetRecipientOptions, imgDeleteBottomsheetRecipientOptions,
          imgDetailViewBottomsheetRecipientOptions, imgEditBottomsheetRecipientOptions,
          imgSelectBottomsheetRecipientOptions,
          seperatorDetailViewBottomsheetRecipientOptions,
          seperatorEditBottomsheetRecipientOptions,
          seperatorSelectBottomsheetRecipientOptions);
    }
    // getResourceName gives a string in package:id/entry form, for example ending
    // id/seperatorEditBottomsheetRecipientOptions, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
