/*
 * Connects SettingsActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view under the given root, by default the window's decor view, casts it
 * to the field's type and stores it on the activity; for the five clickable views it also installs
 * a DebouncingOnClickListener that calls the matching handler. The lookup descriptions name the
 * field and method, so a missing or mistyped view fails with a readable message. unbind undoes
 * this once: it nulls every field and detaches the listeners, and a second call throws.
 */
package de.landavik.app.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Each of these five fields keeps a clickable view so unbind can remove its listener; the
   * change-notification view has no activity field, so its field here is its only reference.
   */
  private View view2131362158;

  private View view2131364389;

  private View view2131362286;

  private View view2131363706;

  private View view2131362285;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the decor view as root, so any id in the layout set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the type, and the same
    // view receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mLogout' and method 'onLogoutClick'");
    target.mLogout = Utils.castView(view, R.id.btn_logout, "field 'mLogout'", TextView.class);
    view2131362158 = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a fast
    // double tap on logout calls onLogoutClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstname_textview, "field 'mFirstName'", TextView.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.lastname_textview, "field 'mLastName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_to_dataprotection, "field 'mToDataProtection' and method 'onToDataProtectionClick'");
    target.mToDataProtection = Utils.castView(view, R.id.txt_to_dataprotection, "field 'mToDataProtection'", TextView.class);
    view2131364389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDataProtectionClick();
      }
    });
    target.newsletterSwitch = Utils.findRequiredViewAsType(source, R.id.newsletter_switch, "field 'newsletterSwitch'", Switch.class);
    target.birthdayReminderSwitch = Utils.findRequiredViewAsType(source, R.id.bdayreminder_switch, "field 'birthdayReminderSwitch'", Switch.class);
    target.mRadioGroupCurrency = Utils.findRequiredViewAsType(source, R.id.radioGroup_currency, "field 'mRadioGroupCurrency'", RadioGroup.class);
    target.mRadioGBP = Utils.findRequiredViewAsType(source, R.id.radio_gbp, "field 'mRadioGBP'", RadioButton.class);
    target.mRadioCHF = Utils.findRequiredViewAsType(source, R.id.radio_chf, "field 'mRadioCHF'", RadioButton.class);
    target.mRadioEUR = Utils.findRequiredViewAsType(source, R.id.radio_eur, "field 'mRadioEUR'", RadioButton.class);
    target.mRadioUSD = Utils.findRequiredViewAsType(source, R.id.radio_usd, "field 'mRadioUSD'", RadioButton.class);
    target.mRadioAUD = Utils.findRequiredViewAsType(source, R.id.radio_aud, "field 'mRadioAUD'", RadioButton.class);
    target.mRadioCAD = Utils.findRequiredViewAsType(source, R.id.radio_cad, "field 'mRadioCAD'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.change_pwd_button, "field 'mChangePassword' and method 'onChangePasswordClick'");
    target.mChangePassword = Utils.castView(view, R.id.change_pwd_button, "field 'mChangePassword'", LinearLayout.class);
    view2131362286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_changes_button, "field 'mSaveChanges' and method 'onSaveChangesClick'");
    target.mSaveChanges = Utils.castView(view, R.id.save_changes_button, "field 'mSaveChanges'", LinearLayout.class);
    view2131363706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onSaveChangesClick uses it for haptic feedback.
        target.onSaveChangesClick(p0);
      }
    });
    target.mManagementLayout = Utils.findRequiredViewAsType(source, R.id.management_layout, "field 'mManagementLayout'", RelativeLayout.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.top_edittexts_layout, "field 'mUserLayout'", LinearLayout.class);
    target.mNewsletterLayout = Utils.findRequiredViewAsType(source, R.id.newsletter_layout, "field 'mNewsletterLayout'", LinearLayout.class);
    target.mBdayReminderLayout = Utils.findRequiredViewAsType(source, R.id.bdayreminder_layout, "field 'mBdayReminderLayout'", LinearLayout.class);
    // Only a click handler is bound here; no activity field refers to this view.
    view = Utils.findRequiredView(source, R.id.change_notification_button, "method 'onNotificationButtonClick'");
    view2131362285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The target is cleared right after this check, so the guard makes unbind single-use and a
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogout = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mToDataProtection = null;
    target.newsletterSwitch = null;
    target.birthdayReminderSwitch = null;
    target.mRadioGroupCurrency = null;
    target.mRadioGBP = null;
    target.mRadioCHF = null;
    target.mRadioEUR = null;
    target.mRadioUSD = null;
    target.mRadioAUD = null;
    target.mRadioCAD = null;
    target.mChangePassword = null;
    target.mSaveChanges = null;
    target.mManagementLayout = null;
    target.mUserLayout = null;
    target.mNewsletterLayout = null;
    target.mBdayReminderLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the unbound activity.
    view2131362158.setOnClickListener(null);
    view2131362158 = null;
    view2131364389.setOnClickListener(null);
    view2131364389 = null;
    view2131362286.setOnClickListener(null);
    view2131362286 = null;
    view2131363706.setOnClickListener(null);
    view2131363706 = null;
    view2131362285.setOnClickListener(null);
    view2131362285 = null;
  }
}
