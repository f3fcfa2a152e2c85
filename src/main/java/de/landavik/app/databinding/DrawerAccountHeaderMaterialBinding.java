/*
 * Collects typed references to the twenty-one child views of the drawer_account_header_material
 * layout, whose root is a ConstraintLayout, so drawer code can set the header's texts, images,
 * badges and indicator through fields instead of lookups. Both inflate overloads create the view
 * hierarchy and hand it to bind, and bind may also wrap a hierarchy inflated elsewhere. bind
 * fetches each child by id in a fixed sequence and calls the private constructor only after all
 * are found, so every public field of a returned instance is non-null and, being final, never
 * reassigned. The first absent id aborts the whole bind with a NullPointerException naming that
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.materialdrawer.view.BezelImageView;

import de.landavik.app.R;
import de.landavik.app.widgets.CircleImageView;
import de.landavik.app.widgets.LoginIndicator;

public final class DrawerAccountHeaderMaterialBinding implements ViewBinding {
  /**
   * This is the very object passed to bind and is exposed only through getRoot.
   * materialDrawerAccountHeader is a separate ConstraintLayout found below it, because the lookup
   * never matches the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final LoginIndicator loginIndicator;

  @NonNull
  public final ConstraintLayout materialDrawerAccountHeader;

  @NonNull
  public final ImageView materialDrawerAccountHeaderBackground;

  @NonNull
  public final TextView materialDrawerAccountHeaderBalance;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderCurrent;

  @NonNull
  public final TextView materialDrawerAccountHeaderCurrentBadge;

  @NonNull
  public final TextView materialDrawerAccountHeaderEmail;

  @NonNull
  public final TextView materialDrawerAccountHeaderLogin;

  @NonNull
  public final TextView materialDrawerAccountHeaderName;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallFirst;

  @NonNull
  public final TextView materialDrawerAccountHeaderSmallFirstBadge;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallSecond;

  @NonNull
  public final TextView materialDrawerAccountHeaderSmallSecondBadge;

  @NonNull
  public final BezelImageView materialDrawerAccountHeaderSmallThird;

  @NonNull
  public final TextView materialDrawerAccountHeaderSmallThirdBadge;

  @NonNull
  public final LinearLayout materialDrawerAccountHeaderTextSection;

  @NonNull
  public final ImageView materialDrawerAccountHeaderTextSwitcher;

  @NonNull
  public final Guideline materialDrawerStatusbarGuideline;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Declared as a plain View, so any widget class the layout gives this id is accepted without a
   * cast failure, and only its absence can make bind throw.
   */
  @NonNull
  public final View seperator;

  /**
   * Private, so bind is the only producer of instances. Arguments are positional, and the list
   * holds eight TextView and four BezelImageView parameters, so a reordered call in bind would
   * still compile while wiring fields to the wrong views.
   */
  private DrawerAccountHeaderMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull LoginIndicator loginIndicator,
      @NonNull ConstraintLayout materialDrawerAccountHeader,
      @NonNull ImageView materialDrawerAccountHeaderBackground,
      @NonNull TextView materialDrawerAccountHeaderBalance,
      @NonNull BezelImageView materialDrawerAccountHeaderCurrent,
      @NonNull TextView materialDrawerAccountHeaderCurrentBadge,
      @NonNull TextView materialDrawerAccountHeaderEmail,
      @NonNull TextView materialDrawerAccountHeaderLogin,
      @NonNull TextView materialDrawerAccountHeaderName,
      @NonNull BezelImageView materialDrawerAccountHeaderSmallFirst,
      @NonNull TextView materialDrawerAccountHeaderSmallFirstBadge,
      @NonNull BezelImageView materialDrawerAccountHeaderSmallSecond,
      @NonNull TextView materialDrawerAccountHeaderSmallSecondBadge,
      @NonNull BezelImageView materialDrawerAccountHeaderSmallThird,
      @NonNull TextView materialDrawerAccountHeaderSmallThirdBadge,
      @NonNull LinearLayout materialDrawerAccountHeaderTextSection,
      @NonNull ImageView materialDrawerAccountHeaderTextSwitcher,
      @NonNull Guideline materialDrawerStatusbarGuideline, @NonNull CircleImageView profileImage,
      @NonNull View seperator) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.loginIndicator = loginIndicator;
    this.materialDrawerAccountHeader = materialDrawerAccountHeader;
    this.materialDrawerAccountHeaderBackground = materialDrawerAccountHeaderBackground;
    this.materialDrawerAccountHeaderBalance = materialDrawerAccountHeaderBalance;
    this.materialDrawerAccountHeaderCurrent = materialDrawerAccountHeaderCurrent;
    this.materialDrawerAccountHeaderCurrentBadge = materialDrawerAccountHeaderCurrentBadge;
    this.materialDrawerAccountHeaderEmail = materialDrawerAccountHeaderEmail;
    this.materialDrawerAccountHeaderLogin = materialDrawerAccountHeaderLogin;
    this.materialDrawerAccountHeaderName = materialDrawerAccountHeaderName;
    this.materialDrawerAccountHeaderSmallFirst = materialDrawerAccountHeaderSmallFirst;
    this.materialDrawerAccountHeaderSmallFirstBadge = materialDrawerAccountHeaderSmallFirstBadge;
    this.materialDrawerAccountHeaderSmallSecond = materialDrawerAccountHeaderSmallSecond;
    this.materialDrawerAccountHeaderSmallSecondBadge = materialDrawerAccountHeaderSmallSecondBadge;
    this.materialDrawerAccountHeaderSmallThird = materialDrawerAccountHeaderSmallThird;
    this.materialDrawerAccountHeaderSmallThirdBadge = materialDrawerAccountHeaderSmallThirdBadge;
    this.materialDrawerAccountHeaderTextSection = materialDrawerAccountHeaderTextSection;
    this.materialDrawerAccountHeaderTextSwitcher = materialDrawerAccountHeaderTextSwitcher;
    this.materialDrawerStatusbarGuideline = materialDrawerStatusbarGuideline;
    this.profileImage = profileImage;
    this.seperator = seperator;
  }

  /**
   * Returns the object passed to bind, typed as ConstraintLayout. After inflate, it is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerAccountHeaderMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout params
    // and must be added to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerAccountHeaderMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself, which bind needs. parent
    // still supplies layout params, and the later addView attaches the view. A true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.drawer_account_header_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerAccountHeaderMaterialBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, and that order only decides which id is
      // reported when several are absent. findChildViewById searches the descendants of rootView,
      // never rootView itself, and returns null for a root that is not a ViewGroup, so such a root
      // fails at this first id.
      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.login_indicator;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException here instead of reaching the null check.
      LoginIndicator loginIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loginIndicator == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header;
      ConstraintLayout materialDrawerAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeader == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_background;
      ImageView materialDrawerAccountHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderBackground == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_balance;
      TextView materialDrawerAccountHeaderBalance = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderBalance == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_current;
      BezelImageView materialDrawerAccountHeaderCurrent = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderCurrent == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_current_badge;
      TextView materialDrawerAccountHeaderCurrentBadge = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderCurrentBadge == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_email;
      TextView materialDrawerAccountHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderEmail == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_login;
      TextView materialDrawerAccountHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderLogin == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_name;
      TextView materialDrawerAccountHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderName == null) {
        break missingId;
      }

      // The first, second and third small images and their badge texts are checked one after
      // another. A layout with fewer than three such slots fails at the first missing one rather
      // than producing null fields.
      id = R.id.material_drawer_account_header_small_first;
      BezelImageView materialDrawerAccountHeaderSmallFirst = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallFirst == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_first_badge;
      TextView materialDrawerAccountHeaderSmallFirstBadge = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallFirstBadge == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_second;
      BezelImageView materialDrawerAccountHeaderSmallSecond = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallSecond == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_second_badge;
      TextView materialDrawerAccountHeaderSmallSecondBadge = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallSecondBadge == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_third;
      BezelImageView materialDrawerAccountHeaderSmallThird = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallThird == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_small_third_badge;
      TextView materialDrawerAccountHeaderSmallThirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderSmallThirdBadge == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_text_section;
      LinearLayout materialDrawerAccountHeaderTextSection = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderTextSection == null) {
        break missingId;
      }

      id = R.id.material_drawer_account_header_text_switcher;
      ImageView materialDrawerAccountHeaderTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerAccountHeaderTextSwitcher == null) {
        break missingId;
      }

      id = R.id.material_drawer_statusbar_guideline;
      Guideline materialDrawerStatusbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (materialDrawerStatusbarGuideline == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camelCase. The R field mirrors the layout's id spelling,
      // so renaming the id in the layout removes R.id.profileImage and this line stops compiling.
      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, so any other root class throws
      // ClassCastException even after all twenty-one lookups succeeded.
      return new DrawerAccountHeaderMaterialBinding((ConstraintLayout) rootView, avatarLayout,
          loginIndicator, materialDrawerAccountHeader, materialDrawerAccountHeaderBackground,
          materialDrawerAccountHeaderBalance, materialDrawerAccountHeaderCurrent,
          materialDrawerAccountHeaderCurrentBadge, materialDrawerAccountHeaderEmail,
          materialDrawerAccountHeaderLogin, materialDrawerAccountHeaderName,
          materialDrawerAccountHeaderSmallFirst, materialDrawerAccountHeaderSmallFirstBadge,
          materialDrawerAccountHeaderSmallSecond, materialDrawerAccountHeaderSmallSecondBadge,
          materialDrawerAccountHeaderSmallThird, materialDrawerAccountHeaderSmallThirdBadge,
          materialDrawerAccountHeaderTextSection, materialDrawerAccountHeaderTextSwitcher,
          materialDrawerStatusbarGuideline, profileImage, seperator);
    }
    // Example: if avatar_layout through material_drawer_account_header_name are found but
    // material_drawer_account_header_small_first is not, id holds
    // R.id.material_drawer_account_header_small_first and the message ends with a name of the form
    // package:id/material_drawer_account_header_small_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
