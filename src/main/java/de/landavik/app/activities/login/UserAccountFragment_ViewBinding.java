/*
 * Wires UserAccountFragment to its layout. The constructor looks up each view by id and stores it
 * in the fragment's field. For the nine clickable views it also sets a debounced listener that
 * calls the matching fragment method and keeps that view in a private field. unbind reverses this:
 * it nulls the fragment's view fields and removes each listener, so the fragment no longer holds
 * views after its layout is gone. Many field names differ from their ids, for example
 * btn_my_orders binds mArchive, so the pairs here are the reference when either side is renamed.
 */
package de.landavik.app.activities.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

/** ButterKnife binding of UserAccountFragment: its @BindView fields and @OnClick methods. */
public class UserAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private UserAccountFragment target;

  /**
   * Kept only so that unbind can remove the listeners; the fragment's own fields may point at the
   * same views.
   */
  private View view_btn_buy_credits;
  private View view_btn_redeem_code;
  private View view_btn_free_credit;
  private View view_btn_my_orders;
  private View view_txt_see_all_badges;
  private View view_btn_support_feedback;
  private View view_btn_terms_conditions;
  private View view_img_profile;
  private View view_layout_extend_action;

  /**
   * source is the root view to search. Each findRequired* call throws IllegalStateException when
   * the id is missing or the view has the wrong type, naming the field or method from its
   * description string.
   */
  public UserAccountFragment_ViewBinding(final UserAccountFragment target, View source) {
    this.target = target;

    View view;
    target.tbAccount = Utils.findRequiredViewAsType(source, R.id.tbAccount, "field 'tbAccount'", Toolbar.class);
    // A view that has both a field and a click method is looked up once and then cast, so the
    // field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.btn_my_orders, "field 'mArchive' and method 'onArchiveClick'");
    target.mArchive = Utils.castView(view, R.id.btn_my_orders, "field 'mArchive'", ConstraintLayout.class);
    view_btn_my_orders = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting for the main thread to re-enable clicking, so a double tap calls onArchiveClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArchiveClick();
      }
    });
    // Id btn_buy_credits binds field mChargeDeposite and method onChargeDepositeClick.
    view = Utils.findRequiredView(source, R.id.btn_buy_credits, "field 'mChargeDeposite' and method 'onChargeDepositeClick'");
    target.mChargeDeposite = Utils.castView(view, R.id.btn_buy_credits, "field 'mChargeDeposite'", ConstraintLayout.class);
    view_btn_buy_credits = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChargeDepositeClick();
      }
    });
    // Id btn_free_credit binds field mInviteFriends and method onInviteFriendClick.
    view = Utils.findRequiredView(source, R.id.btn_free_credit, "field 'mInviteFriends' and method 'onInviteFriendClick'");
    target.mInviteFriends = Utils.castView(view, R.id.btn_free_credit, "field 'mInviteFriends'", ConstraintLayout.class);
    view_btn_free_credit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_support_feedback, "field 'mSupportFeedback' and method 'onSupportFeedbackClick'");
    target.mSupportFeedback = Utils.castView(view, R.id.btn_support_feedback, "field 'mSupportFeedback'", ConstraintLayout.class);
    view_btn_support_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_terms_conditions, "field 'mTermsConditions' and method 'onTermsConditionsClick'");
    target.mTermsConditions = Utils.castView(view, R.id.btn_terms_conditions, "field 'mTermsConditions'", ConstraintLayout.class);
    view_btn_terms_conditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsConditionsClick();
      }
    });
    // Id btn_redeem_code binds field mRedeemCredit and method onRedeemCreditClick.
    view = Utils.findRequiredView(source, R.id.btn_redeem_code, "field 'mRedeemCredit' and method 'onRedeemCreditClick'");
    target.mRedeemCredit = Utils.castView(view, R.id.btn_redeem_code, "field 'mRedeemCredit'", ConstraintLayout.class);
    view_btn_redeem_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemCreditClick();
      }
    });
    target.sentAmount = Utils.findRequiredViewAsType(source, R.id.txt_sent_amount, "field 'sentAmount'", TextView.class);
    target.userDeposit = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'userDeposit'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Id layout_extend_action is a LinearLayout; a different view type at that id fails in
    // castView.
    view = Utils.findRequiredView(source, R.id.layout_extend_action, "field 'extendLayout' and method 'onExtendLayoutClick'");
    target.extendLayout = Utils.castView(view, R.id.layout_extend_action, "field 'extendLayout'", LinearLayout.class);
    view_layout_extend_action = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtendLayoutClick();
      }
    });
    target.txt_show = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'txt_show'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameText'", TextView.class);
    // Id txt_email binds the field named mpcid_text.
    target.mpcid_text = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'mpcid_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'profilePicture' and method 'onProfilePictureClick'");
    target.profilePicture = Utils.castView(view, R.id.img_profile, "field 'profilePicture'", ImageView.class);
    view_img_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePictureClick();
      }
    });
    target.countryAmount = Utils.findRequiredViewAsType(source, R.id.txt_country_amount, "field 'countryAmount'", TextView.class);
    target.cityAmount = Utils.findRequiredViewAsType(source, R.id.txt_city_amount, "field 'cityAmount'", TextView.class);
    target.recyclerviewSent = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerviewSent'", RecyclerView.class);
    target.badgeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_badges, "field 'badgeRecycler'", RecyclerView.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'countryTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'cityTxt'", TextView.class);
    target.badgeLevelImageView = Utils.findRequiredViewAsType(source, R.id.img_badge_level, "field 'badgeLevelImageView'", ImageView.class);
    target.badgeViewGroup = Utils.findRequiredViewAsType(source, R.id.badge_group, "field 'badgeViewGroup'", Group.class);
    // This view has only a click method and no fragment field, so nothing on the fragment is
    // assigned here, and unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.txt_see_all_badges, "method 'onSeeAllBadges'");
    view_txt_see_all_badges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllBadges();
      }
    });
  }

  /**
   * A second call throws "Bindings already cleared." because target is set to null before anything
   * else.
   */
  @Override
  public void unbind() {
    UserAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old views be collected once the fragment's
    // layout is destroyed; the fragment must not touch these fields after unbind.
    target.tbAccount = null;
    target.mArchive = null;
    target.mChargeDeposite = null;
    target.mInviteFriends = null;
    target.mSupportFeedback = null;
    target.mTermsConditions = null;
    target.mRedeemCredit = null;
    target.sentAmount = null;
    target.userDeposit = null;
    target.constraintLayout = null;
    target.extendLayout = null;
    target.txt_show = null;
    target.nameText = null;
    target.mpcid_text = null;
    target.profilePicture = null;
    target.countryAmount = null;
    target.cityAmount = null;
    target.recyclerviewSent = null;
    target.badgeRecycler = null;
    target.countryTxt = null;
    target.cityTxt = null;
    target.badgeLevelImageView = null;
    target.badgeViewGroup = null;

    // Removing each listener drops its reference to the fragment. The views are stored in their
    // own fields because target no longer exposes the ones without a field, such as
    // txt_see_all_badges.
    view_btn_buy_credits.setOnClickListener(null);
    view_btn_buy_credits = null;
    view_btn_redeem_code.setOnClickListener(null);
    view_btn_redeem_code = null;
    view_btn_free_credit.setOnClickListener(null);
    view_btn_free_credit = null;
    view_btn_my_orders.setOnClickListener(null);
    view_btn_my_orders = null;
    view_txt_see_all_badges.setOnClickListener(null);
    view_txt_see_all_badges = null;
    view_btn_support_feedback.setOnClickListener(null);
    view_btn_support_feedback = null;
    view_btn_terms_conditions.setOnClickListener(null);
    view_btn_terms_conditions = null;
    view_img_profile.setOnClickListener(null);
    view_img_profile = null;
    view_layout_extend_action.setOnClickListener(null);
    view_layout_extend_action = null;
  }
}
