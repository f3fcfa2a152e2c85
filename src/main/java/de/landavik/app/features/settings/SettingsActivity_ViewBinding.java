/*
 * Connects the settings screen's views to fields of a SettingsActivity and sends clicks on six of
 * them to its handler methods; unbind undoes both. The constructor finds each view by id inside a
 * source view and casts it to the declared widget type. It stores the view on the activity and,
 * for clickable views, also keeps it in a field of this object so the listener can be removed
 * later. unbind may run only once after binding: it clears the activity's fields, then detaches
 * and drops every listener this object attached.
 */
package de.landavik.app.features.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;

/**
 * Holds the bound activity and the clickable views; target stays non-null from construction until
 * unbind, which uses it as the already-unbound flag.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View logoutView;

  private View dataProtectionView;

  private View changePasswordView;

  private View saveChangesView;

  private View subscriptionView;

  /**
   * The only reference to the notification button: the activity gets no field for it, just the
   * click callback.
   */
  private View notificationButtonView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method that needed it; castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mLogout' and method 'onLogoutClick'");
    target.mLogout = Utils.castView(view, R.id.btn_logout, "field 'mLogout'", TextView.class);
    logoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the handler once.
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
    dataProtectionView = view;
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
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_changes_button, "field 'mSaveChanges' and method 'onSaveChangesClick'");
    target.mSaveChanges = Utils.castView(view, R.id.save_changes_button, "field 'mSaveChanges'", LinearLayout.class);
    saveChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler and the notification handler receive the clicked view; the logout, data
        // protection, password and subscription handlers take no argument.
        target.onSaveChangesClick(p0);
      }
    });
    // Layout containers get no listeners, so unbind only has to clear their fields.
    target.mManagementLayout = Utils.findRequiredViewAsType(source, R.id.management_layout, "field 'mManagementLayout'", RelativeLayout.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.top_edittexts_layout, "field 'mUserLayout'", LinearLayout.class);
    target.mNewsletterLayout = Utils.findRequiredViewAsType(source, R.id.newsletter_layout, "field 'mNewsletterLayout'", LinearLayout.class);
    target.mBdayReminderLayout = Utils.findRequiredViewAsType(source, R.id.bdayreminder_layout, "field 'mBdayReminderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscription_layout, "field 'mSubscriptionLayout' and method 'onSubscriptionSettingsClick'");
    target.mSubscriptionLayout = Utils.castView(view, R.id.subscription_layout, "field 'mSubscriptionLayout'", ConstraintLayout.class);
    subscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscriptionSettingsClick();
      }
    });
    // This view is required only for its click method; if it is missing, construction fails just
    // as it does for a missing field.
    view = Utils.findRequiredView(source, R.id.change_notification_button, "method 'onNotificationButtonClick'");
    notificationButtonView = view;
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
    // A second unbind throws here instead of touching the views again; target is nulled before the
    // rest so that flag is set first.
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
    target.mSubscriptionLayout = null;

    // Removing each listener drops the anonymous callback, which holds the activity, so the views
    // no longer reach the activity through it.
    logoutView.setOnClickListener(null);
    logoutView = null;
    dataProtectionView.setOnClickListener(null);
    dataProtectionView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
    subscriptionView.setOnClickListener(null);
    subscriptionView = null;
    notificationButtonView.setOnClickListener(null);
    notificationButtonView = null;
  }
}
