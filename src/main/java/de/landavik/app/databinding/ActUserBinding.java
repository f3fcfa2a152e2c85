/*
 * Gives typed references to the views with ids that the act_user layout must contain, so callers
 * use final fields instead of looking each view up. An instance comes only from bind, either
 * directly on a view tree that already exists or through inflate, which builds R.layout.act_user
 * and passes its root to bind. bind searches for each id under the root in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name. If every lookup
 * succeeds, it hands all the views to the private constructor, which only stores them. getRoot
 * returns the ConstraintLayout the lookups ran against, which is the view a caller shows or
 * attaches.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

public final class ActUserBinding implements ViewBinding {
  /**
   * The top of the bound tree. It stays private and is reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets the visibility of all the views it references together.
   * Changing its visibility therefore affects each member, not one view; the members are listed in
   * the layout, not here.
   */
  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final ConstraintLayout btnAddressbook;

  @NonNull
  public final ConstraintLayout btnBuyCredits;

  @NonNull
  public final ConstraintLayout btnDrafts;

  @NonNull
  public final ConstraintLayout btnFaq;

  @NonNull
  public final ConstraintLayout btnFreeCredit;

  /**
   * Typed as a plain TextView, unlike the other btn fields, which are ConstraintLayout containers.
   * Code that treats every btn field the same way must allow for this.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout btnMyOrders;

  @NonNull
  public final ConstraintLayout btnOurOtherApps;

  @NonNull
  public final ConstraintLayout btnRateApp;

  @NonNull
  public final ConstraintLayout btnRedeemCode;

  @NonNull
  public final ConstraintLayout btnSupportFeedback;

  @NonNull
  public final ConstraintLayout btnTermsConditions;

  @NonNull
  public final ImageView circleLoggedOut;

  /**
   * Like badgeGroup, a Group whose member views are named in the layout rather than in this class.
   */
  @NonNull
  public final Group groupEmailBalance;

  @NonNull
  public final ImageView icAddressbook;

  @NonNull
  public final ImageView icDollar;

  @NonNull
  public final ImageView icDrafts;

  @NonNull
  public final ImageView icFaq;

  @NonNull
  public final ImageView icFreeCredit;

  @NonNull
  public final ImageView icMyOders;

  @NonNull
  public final ImageView icOtherApps;

  @NonNull
  public final ImageView icRateApp;

  @NonNull
  public final ImageView icRedeemCode;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView icSupport;

  @NonNull
  public final ImageView icTerms;

  @NonNull
  public final ImageView imgBadgeLevel;

  @NonNull
  public final ImageView imgProfile;

  /**
   * A LinearLayout, while the other container fields here are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout layoutGamification;

  @NonNull
  public final RecyclerView recyclerviewBadges;

  @NonNull
  public final TextView titleBadges;

  @NonNull
  public final TextView titleCodes;

  @NonNull
  public final TextView titleHelp;

  @NonNull
  public final TextView titleOrders;

  /**
   * The appcompat Toolbar rather than the platform android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAddressbook;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBuyCredits;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityAmount;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryAmount;

  @NonNull
  public final TextView txtDrafts;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFaq;

  @NonNull
  public final TextView txtFreeCredit;

  @NonNull
  public final TextView txtMyOrders;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOtherApps;

  @NonNull
  public final TextView txtRateApp;

  @NonNull
  public final TextView txtRedeemCode;

  /**
   * The only field whose type is a class from this app rather than from the platform or androidx.
   */
  @NonNull
  public final GradientTextView txtSeeAll;

  @NonNull
  public final TextView txtSent;

  @NonNull
  public final TextView txtSentAmount;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final TextView txtTerms;

  /**
   * Stores each argument unchanged and checks nothing itself. Every field being non-null rests on
   * bind having found all the views first, and the private access means only this class can create
   * an instance.
   */
  private ActUserBinding(@NonNull ConstraintLayout rootView, @NonNull Group badgeGroup,
      @NonNull ConstraintLayout btnAddressbook, @NonNull ConstraintLayout btnBuyCredits,
      @NonNull ConstraintLayout btnDrafts, @NonNull ConstraintLayout btnFaq,
      @NonNull ConstraintLayout btnFreeCredit, @NonNull TextView btnLogin,
      @NonNull ConstraintLayout btnMyOrders, @NonNull ConstraintLayout btnOurOtherApps,
      @NonNull ConstraintLayout btnRateApp, @NonNull ConstraintLayout btnRedeemCode,
      @NonNull ConstraintLayout btnSupportFeedback, @NonNull ConstraintLayout btnTermsConditions,
      @NonNull ImageView circleLoggedOut, @NonNull Group groupEmailBalance,
      @NonNull ImageView icAddressbook, @NonNull ImageView icDollar, @NonNull ImageView icDrafts,
      @NonNull ImageView icFaq, @NonNull ImageView icFreeCredit, @NonNull ImageView icMyOders,
      @NonNull ImageView icOtherApps, @NonNull ImageView icRateApp, @NonNull ImageView icRedeemCode,
      @NonNull ImageView icSettings, @NonNull ImageView icSupport, @NonNull ImageView icTerms,
      @NonNull ImageView imgBadgeLevel, @NonNull ImageView imgProfile,
      @NonNull LinearLayout layoutGamification, @NonNull RecyclerView recyclerviewBadges,
      @NonNull TextView titleBadges, @NonNull TextView titleCodes, @NonNull TextView titleHelp,
      @NonNull TextView titleOrders, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView txtAddressbook, @NonNull TextView txtBalance,
      @NonNull TextView txtBuyCredits, @NonNull TextView txtCity, @NonNull TextView txtCityAmount,
      @NonNull TextView txtCountry, @NonNull TextView txtCountryAmount, @NonNull TextView txtDrafts,
      @NonNull TextView txtEmail, @NonNull TextView txtFaq, @NonNull TextView txtFreeCredit,
      @NonNull TextView txtMyOrders, @NonNull TextView txtName, @NonNull TextView txtOtherApps,
      @NonNull TextView txtRateApp, @NonNull TextView txtRedeemCode,
      @NonNull GradientTextView txtSeeAll, @NonNull TextView txtSent,
      @NonNull TextView txtSentAmount, @NonNull TextView txtSupport, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.badgeGroup = badgeGroup;
    this.btnAddressbook = btnAddressbook;
    this.btnBuyCredits = btnBuyCredits;
    this.btnDrafts = btnDrafts;
    this.btnFaq = btnFaq;
    this.btnFreeCredit = btnFreeCredit;
    this.btnLogin = btnLogin;
    this.btnMyOrders = btnMyOrders;
    this.btnOurOtherApps = btnOurOtherApps;
    this.btnRateApp = btnRateApp;
    this.btnRedeemCode = btnRedeemCode;
    this.btnSupportFeedback = btnSupportFeedback;
    this.btnTermsConditions = btnTermsConditions;
    this.circleLoggedOut = circleLoggedOut;
    this.groupEmailBalance = groupEmailBalance;
    this.icAddressbook = icAddressbook;
    this.icDollar = icDollar;
    this.icDrafts = icDrafts;
    this.icFaq = icFaq;
    this.icFreeCredit = icFreeCredit;
    this.icMyOders = icMyOders;
    this.icOtherApps = icOtherApps;
    this.icRateApp = icRateApp;
    this.icRedeemCode = icRedeemCode;
    this.icSettings = icSettings;
    this.icSupport = icSupport;
    this.icTerms = icTerms;
    this.imgBadgeLevel = imgBadgeLevel;
    this.imgProfile = imgProfile;
    this.layoutGamification = layoutGamification;
    this.recyclerviewBadges = recyclerviewBadges;
    this.titleBadges = titleBadges;
    this.titleCodes = titleCodes;
    this.titleHelp = titleHelp;
    this.titleOrders = titleOrders;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAddressbook = txtAddressbook;
    this.txtBalance = txtBalance;
    this.txtBuyCredits = txtBuyCredits;
    this.txtCity = txtCity;
    this.txtCityAmount = txtCityAmount;
    this.txtCountry = txtCountry;
    this.txtCountryAmount = txtCountryAmount;
    this.txtDrafts = txtDrafts;
    this.txtEmail = txtEmail;
    this.txtFaq = txtFaq;
    this.txtFreeCredit = txtFreeCredit;
    this.txtMyOrders = txtMyOrders;
    this.txtName = txtName;
    this.txtOtherApps = txtOtherApps;
    this.txtRateApp = txtRateApp;
    this.txtRedeemCode = txtRedeemCode;
    this.txtSeeAll = txtSeeAll;
    this.txtSent = txtSent;
    this.txtSentAmount = txtSentAmount;
    this.txtSupport = txtSupport;
    this.txtTerms = txtTerms;
  }

  /**
   * Returns the same root on every call. The return type narrows the interface's View to
   * ConstraintLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes from the XML are
   * then not resolved against any container, so the three-argument form is the one to use when a
   * parent is known.
   */
  @NonNull
  public static ActUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller decides whether to attach. When attachToParent is true, the inflated root is added
   * as the parent's last child before binding, and parent must not be null.
   */
  @NonNull
  public static ActUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, which
    // bind needs because it casts that root. parent is still used to work out layout parameters.
    View root = inflater.inflate(R.layout.act_user, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, so attachToParent true needs a
      // real parent.
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree built elsewhere, as long as it carries these ids. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ActUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that failed. A
    // view that exists but has the wrong class throws ClassCastException at its assignment and
    // never reaches this exit.
    missingId: {
      // Lookups run in the alphabetical order of the ids. That order only decides which id is
      // reported when several are missing.
      id = R.id.badge_group;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // A Group is itself a View in the tree, so it is found like any other child.
      Group badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = R.id.btn_addressbook;
      ConstraintLayout btnAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressbook == null) {
        break missingId;
      }

      id = R.id.btn_buy_credits;
      ConstraintLayout btnBuyCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCredits == null) {
        break missingId;
      }

      id = R.id.btn_drafts;
      ConstraintLayout btnDrafts = ViewBindings.findChildViewById(rootView, id);
      if (btnDrafts == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if both btn_faq and toolbar were absent, id
      // would still hold R.id.btn_faq at the break, and toolbar would never be checked.
      id = R.id.btn_faq;
      ConstraintLayout btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_free_credit;
      ConstraintLayout btnFreeCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeCredit == null) {
        break missingId;
      }

      // Assigned as a TextView. A layout that made btn_login a container like its neighbours would
      // throw ClassCastException here rather than reach the missing-view exit.
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_my_orders;
      ConstraintLayout btnMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrders == null) {
        break missingId;
      }

      id = R.id.btn_our_other_apps;
      ConstraintLayout btnOurOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (btnOurOtherApps == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      ConstraintLayout btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_redeem_code;
      ConstraintLayout btnRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemCode == null) {
        break missingId;
      }

      id = R.id.btn_support_feedback;
      ConstraintLayout btnSupportFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportFeedback == null) {
        break missingId;
      }

      id = R.id.btn_terms_conditions;
      ConstraintLayout btnTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsConditions == null) {
        break missingId;
      }

      id = R.id.circle_logged_out;
      ImageView circleLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (circleLoggedOut == null) {
        break missingId;
      }

      // The second Group lookup, found the same way as badge_group.
      id = R.id.group_email_balance;
      Group groupEmailBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupEmailBalance == null) {
        break missingId;
      }

      id = R.id.ic_addressbook;
      ImageView icAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (icAddressbook == null) {
        break missingId;
      }

      id = R.id.ic_dollar;
      ImageView icDollar = ViewBindings.findChildViewById(rootView, id);
      if (icDollar == null) {
        break missingId;
      }

      id = R.id.ic_drafts;
      ImageView icDrafts = ViewBindings.findChildViewById(rootView, id);
      if (icDrafts == null) {
        break missingId;
      }

      id = R.id.ic_faq;
      ImageView icFaq = ViewBindings.findChildViewById(rootView, id);
      if (icFaq == null) {
        break missingId;
      }

      id = R.id.ic_free_credit;
      ImageView icFreeCredit = ViewBindings.findChildViewById(rootView, id);
      if (icFreeCredit == null) {
        break missingId;
      }

      id = R.id.ic_my_oders;
      ImageView icMyOders = ViewBindings.findChildViewById(rootView, id);
      if (icMyOders == null) {
        break missingId;
      }

      id = R.id.ic_other_apps;
      ImageView icOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (icOtherApps == null) {
        break missingId;
      }

      id = R.id.ic_rate_app;
      ImageView icRateApp = ViewBindings.findChildViewById(rootView, id);
      if (icRateApp == null) {
        break missingId;
      }

      id = R.id.ic_redeem_code;
      ImageView icRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (icRedeemCode == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.ic_support;
      ImageView icSupport = ViewBindings.findChildViewById(rootView, id);
      if (icSupport == null) {
        break missingId;
      }

      id = R.id.ic_terms;
      ImageView icTerms = ViewBindings.findChildViewById(rootView, id);
      if (icTerms == null) {
        break missingId;
      }

      id = R.id.img_badge_level;
      ImageView imgBadgeLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeLevel == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_gamification;
      LinearLayout layoutGamification = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamification == null) {
        break missingId;
      }

      id = R.id.recyclerview_badges;
      RecyclerView recyclerviewBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBadges == null) {
        break missingId;
      }

      id = R.id.title_badges;
      TextView titleBadges = ViewBindings.findChildViewById(rootView, id);
      if (titleBadges == null) {
        break missingId;
      }

      id = R.id.title_codes;
      TextView titleCodes = ViewBindings.findChildViewById(rootView, id);
      if (titleCodes == null) {
        break missingId;
      }

      id = R.id.title_help;
      TextView titleHelp = ViewBindings.findChildViewById(rootView, id);
      if (titleHelp == null) {
        break missingId;
      }

      id = R.id.title_orders;
      TextView titleOrders = ViewBindings.findChildViewById(rootView, id);
      if (titleOrders == null) {
        break missingId;
      }

      // Resolves to the appcompat Toolbar imported above. A platform Toolbar in the layout fails
      // the type check at this assignment, because the two classes are unrelated.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_addressbook;
      TextView txtAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressbook == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_buy_credits;
      TextView txtBuyCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyCredits == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_city_amount;
      TextView txtCityAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCityAmount == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_country_amount;
      TextView txtCountryAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryAmount == null) {
        break missingId;
      }

      id = R.id.txt_drafts;
      TextView txtDrafts = ViewBindings.findChildViewById(rootView, id);
      if (txtDrafts == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_faq;
      TextView txtFaq = ViewBindings.findChildViewById(rootView, id);
      if (txtFaq == null) {
        break missingId;
      }

      id = R.id.txt_free_credit;
      TextView txtFreeCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeCredit == null) {
        break missingId;
      }

      id = R.id.txt_my_orders;
      TextView txtMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtMyOrders == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_other_apps;
      TextView txtOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherApps == null) {
        break missingId;
      }

      id = R.id.txt_rate_app;
      TextView txtRateApp = ViewBindings.findChildViewById(rootView, id);
      if (txtRateApp == null) {
        break missingId;
      }

      id = R.id.txt_redeem_code;
      TextView txtRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemCode == null) {
        break missingId;
      }

      // The found view is cast to GradientTextView at this assignment, so the layout must use that
      // class for txt_see_all.
      id = R.id.txt_see_all;
      GradientTextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_sent;
      TextView txtSent = ViewBindings.findChildViewById(rootView, id);
      if (txtSent == null) {
        break missingId;
      }

      id = R.id.txt_sent_amount;
      TextView txtSentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSentAmount == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id above was found.
      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      return new ActUserBinding((ConstraintLayout) rootView, badgeGroup, btnAddressbook,
          btnBuyCredits, btnDrafts, btnFaq, btnFreeCredit, btnLogin, btnMyOrders, btnOurOtherApps,
          btnRateApp, btnRedeemCode, btnSupportFeedback, btnTermsConditions, circleLoggedOut,
          groupEmailBalance, icAddressbook, icDollar, icDrafts, icFaq, icFreeCredit, icMyOders,
          icOtherApps, icRateApp, icRedeemCode, icSettings, icSupport, icTerms, imgBadgeLevel,
          imgProfile, layoutGamification, recyclerviewBadges, titleBadges, titleCodes, titleHelp,
          titleOrders, toolbar, toolbarTitle, txtAddressbook, txtBalance, txtBuyCredits, txtCity,
          txtCityAmount, txtCountry, txtCountryAmount, txtDrafts, txtEmail, txtFaq, txtFreeCredit,
          txtMyOrders, txtName, txtOtherApps, txtRateApp, txtRedeemCode, txtSeeAll, txtSent,
          txtSentAmount, txtSupport, txtTerms);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example id/txt_terms when only that last view
    // is absent. The exception type is NullPointerException, not a resources or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
