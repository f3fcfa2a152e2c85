/*
 * Settings screen where the user picks a display currency, turns the newsletter and birthday
 * reminder on or off, edits their name, changes their password or logs out. onCreate binds the
 * views, hides the sections a logged-out or social-login user cannot use, and fills the widgets
 * from the stored currency and user model. Saving goes through onSaveChangesClickFunction. It
 * first applies push and currency locally, then, for logged-in users, sends two account requests
 * whose results are combined. onBackPressed compares the stored values with the widgets to decide
 * whether to prompt. All network subscriptions share one CompositeDisposable, which is cleared in
 * onStop.
 */
package de.landavik.app.features.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.activities.DataprotectionActivity;
import de.landavik.app.activities.MPCAMainActivity;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.dialogs.ThreeEditDialogFragment;
import de.landavik.app.events.LogoutEvent;
import de.landavik.app.ext.SystemSettingsExtKt;
import de.landavik.app.features.settings.viewmodel.SettingsViewModel;
import de.landavik.app.model.AuthFactory;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.UserModel;
import de.landavik.app.push.OneSignalManager;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.services.UserService;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.utils.dialog.DialogType;
import de.landavik.app.utils.dialog.LoadSuccessFailDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.greenrobot.eventbus.EventBus;
import org.koin.android.compat.ViewModelCompat;

/**
 * The view fields below are null until ButterKnife.bind runs in onCreate, so none of the methods
 * here may be called before that.
 */
public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.radioGroup_currency)
    RadioGroup mRadioGroupCurrency;

    @BindView(R.id.firstname_textview)
    TextView mFirstName;

    @BindView(R.id.lastname_textview)
    TextView mLastName;

    @BindView(R.id.top_edittexts_layout)
    LinearLayout mUserLayout;

    @BindView(R.id.management_layout)
    RelativeLayout mManagementLayout;

    @BindView(R.id.radio_gbp)
    RadioButton mRadioGBP;

    @BindView(R.id.radio_usd)
    RadioButton mRadioUSD;

    @BindView(R.id.radio_chf)
    RadioButton mRadioCHF;

    @BindView(R.id.radio_eur)
    RadioButton mRadioEUR;

    @BindView(R.id.radio_aud)
    RadioButton mRadioAUD;

    @BindView(R.id.radio_cad)
    RadioButton mRadioCAD;

    @BindView(R.id.newsletter_switch)
    Switch newsletterSwitch;

    @BindView(R.id.bdayreminder_switch)
    Switch birthdayReminderSwitch;

    @BindView(R.id.bdayreminder_layout)
    LinearLayout mBdayReminderLayout;

    @BindView(R.id.newsletter_layout)
    LinearLayout mNewsletterLayout;

    @BindView(R.id.subscription_layout)
    ConstraintLayout mSubscriptionLayout;

    @BindView(R.id.change_pwd_button)
    LinearLayout mChangePassword;

    @BindView(R.id.btn_logout)
    TextView mLogout;

    @BindView(R.id.save_changes_button)
    LinearLayout mSaveChanges;

    @BindView(R.id.txt_to_dataprotection)
    TextView mToDataProtection;

    /**
     * Created in onCreate and holds the password and account-settings requests. Clearing it in
     * onStop drops any pending result, so no dialog is shown after the screen stops.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * A single dialog instance is reused for the loading, success and dismissed states of every
     * request, and dialogType switches it between them.
     */
    private final LoadSuccessFailDialog loadSuccessFailDialog = new LoadSuccessFailDialog();

    private SettingsViewModel viewModel;

    /**
     * Radio buttons are checked in a fixed order and the first checked one wins. With none checked
     * the result is EUR. For example, a stored currency of JPY clears the group in onCreate, so
     * saving would store EUR.
     */
    public String getSelectedCurrencyIso() {
        if (mRadioGBP.isChecked())
            return "GBP";
        if (mRadioCHF.isChecked())
            return "CHF";
        if (mRadioUSD.isChecked())
            return "USD";
        if (mRadioEUR.isChecked())
            return "EUR";
        if (mRadioAUD.isChecked())
            return "AUD";
        if (mRadioCAD.isChecked())
            return "CAD";
        return "EUR";
    }

    @OnClick(R.id.layout_push_notifications)
    public void onNotificationButtonClick(View v) {
        showNotificationSettings(this);
    }

    @OnClick(R.id.save_changes_button)
    public void onSaveChangesClick(View v) {
        // Haptic feedback comes first, then the same save path the unsaved-changes dialog uses.
        VibrateUtils.vibrateShortFeedback(v);
        onSaveChangesClickFunction();
    }

    @OnClick(R.id.subscription_layout)
    public void onSubscriptionSettingsClick() {
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=de.landavik.app");
        // The subscription management address for this package opens in whatever app handles
        // ACTION_VIEW for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        // The order matters: the analytics logout, then a sticky LogoutEvent, which EventBus keeps
        // and also delivers to subscribers that register later, then the auth logout, then a fresh
        // main activity. finish removes this screen from the back stack.
        Braze.userLoggedOut();
        EventBus.getDefault().postSticky(new LogoutEvent());
        AuthFactory.getInstance().logout();
        startActivity(new Intent(this, MPCAMainActivity.class));
        finish();
    }

    @OnClick(R.id.txt_to_dataprotection)
    public void onToDataProtectionClick() {
        startActivity(new Intent(this, DataprotectionActivity.class));
    }

    @OnClick(R.id.change_pwd_button)
    public void onChangePasswordClick() {
        // One listener serves both buttons. Because dismiss-on-click is off, the dialog stays open
        // after a validation toast so the user can correct the input.
        BaseDialogFragment.OnClickListener onChangePasswordClickListener = new BaseDialogFragment.OnClickListener<ThreeEditDialogFragment>() {
            @Override
            public void onLeftButton(ThreeEditDialogFragment dialogFragment, String tag) {
                dialogFragment.dismiss();
            }

            @Override
            public void onRightButton(ThreeEditDialogFragment dialogFragment, String tag) {
                String currentPw = dialogFragment.getFirstText();
                String newPw = dialogFragment.getSecondText();
                String newPwRepeat = dialogFragment.getThirdText();

                // The mismatch check runs before the length check. For example, "abc12" typed
                // twice is equal but only 5 characters long, so it gets the too-short toast and is
                // not sent.
                if(!newPw.equals(newPwRepeat)) {
                    Toast.makeText(SettingsActivity.this, SettingsActivity.this.getResources().getString(R.string.label_pwd_not_equal), Toast.LENGTH_LONG).show();
                } else if(newPw.length()<6 || newPwRepeat.length()<6) {
                    Toast.makeText(SettingsActivity.this, SettingsActivity.this.getResources().getString(R.string.label_pwd_error_short), Toast.LENGTH_LONG).show();
                } else {
                    // The request starts and the dialog closes at once. Its outcome is reported
                    // later through loadSuccessFailDialog, a dialog or a toast.
                    changeAccountPassword(currentPw, newPw, newPwRepeat);
                    dialogFragment.dismiss();
                }
            }
        };
        // withDismissOnClick(false) means the dialog closes only through the explicit dismiss
        // calls in the listener.
        new ThreeEditDialogFragment()
                .withTag("changePW")
                .withTitle(getString(R.string.act_change_pwd))
                .withCancelable(false)
                .withDismissOnClick(false)
                .setFirstEditTextHint(getString(R.string.label_current_pwd))
                .setSecondEditTextHint(getString(R.string.label_new_pwd))
                .setThirdEditTextHint(getString(R.string.label_new_pwd_repeat))
                .setPasswordInputType(true)
                .withLeftButton(getString(R.string.cancel), onChangePasswordClickListener)
                .withRightButton(getString(R.string.diag_button_ok), onChangePasswordClickListener)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before configureToolbar looks up the toolbar and before
        // ButterKnife binds the annotated fields.
        setContentView(R.layout.act_account_settings);

        configureToolbar();

        ButterKnife.bind(this);

        viewModel = ViewModelCompat.getViewModel(this, SettingsViewModel.class);
        Analytics.logScreenView(getClass().getSimpleName());
        Braze.openedUserSettingsEvent();
        compositeDisposable = new CompositeDisposable();

        // Logged-out users lose the management, newsletter, birthday-reminder and name sections.
        // The currency choice and push settings stay visible.
        if (!Utils.userLoggedIn()) {
            mManagementLayout.setVisibility(View.GONE);
            mNewsletterLayout.setVisibility(View.GONE);
            mBdayReminderLayout.setVisibility(View.GONE);
            mUserLayout.setVisibility(View.GONE);
        }

        if (!VariableManager.isSubscriptionEnabled()) {
            mSubscriptionLayout.setVisibility(View.GONE);
        }

        // The change-password entry stays only for logged-in users whose login type is neither
        // FACEBOOK nor GOOGLE. Short-circuit evaluation means the user model is read only when
        // someone is logged in.
        if (!Utils.userLoggedIn()
                || PostCardFactory.getUserModel().getLoginType().equals(UserModel.LoginType.FACEBOOK)
                || PostCardFactory.getUserModel().getLoginType().equals(UserModel.LoginType.GOOGLE)) {
            mChangePassword.setVisibility(View.GONE);
        }

        // Preselects the radio button for the stored currency. Any other code clears the group,
        // and getSelectedCurrencyIso then reports EUR.
        switch (CurrencyUtils.INSTANCE.getCurrencyISO()) {
            case "EUR":
                mRadioEUR.setChecked(true);
                break;
            case "GBP":
                mRadioGBP.setChecked(true);
                break;
            case "USD":
                mRadioUSD.setChecked(true);
                break;
            case "CHF":
                mRadioCHF.setChecked(true);
                break;
            case "AUD":
                mRadioAUD.setChecked(true);
                break;
            case "CAD":
                mRadioCAD.setChecked(true);
                break;
            default:
                mRadioGroupCurrency.clearCheck();
        }

        if (Utils.userLoggedIn()) {
            newsletterSwitch.setChecked(PostCardFactory.getUserModel().getNewsletter());
            // The birthday reminder is stored as a string, and the switch is on only for exactly
            // "1".
            birthdayReminderSwitch.setChecked(PostCardFactory.getUserModel().getBirthdayReminder().equals("1"));

            mFirstName.setText(PostCardFactory.getUserModel().getFirstName());
            mLastName.setText(PostCardFactory.getUserModel().getName());
        }

    }

    private void changeAccountPassword(final String currentPw, final String newPw, String newPwRepeat) {
        // Starts from the stored login credentials, then sets the password key to the current
        // password the user typed and the email to the signed-in user's address. The new password
        // and its repeat go as separate arguments.
        Map<String, String> params = Utils.getLoginCredentials();
        params.put("password", currentPw);
        params.put("email", AuthFactory.getInstance().getUserModel().getEmail());

        compositeDisposable.add(MpcApi.getUserService().changeAccountPassword(params, newPw, newPwRepeat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading dialog appears when the request starts, unless the activity is
                    // already finishing.
                    if (!isFinishing()) {
                        loadSuccessFailDialog.dialogType(DialogType.Load.INSTANCE)
                                .showUseThis(getSupportFragmentManager());
                    }
                })
                .subscribe(response -> {
                    // When the server accepts the change, AuthFactory stores the new password for
                    // this uid. The in-memory user model is updated only if that store succeeds,
                    // but the success dialog shows either way.
                    if (response.success) {
                        UserModel userModel = AuthFactory.getInstance().getUserModel();
                        boolean success = AuthFactory.getInstance().setUserPassword(userModel.getUid(), newPw);
                        if (success) {
                            userModel.setPassword(newPw);
                        }
                        loadSuccessFailDialog.dialogType(DialogType.Success.INSTANCE).showUseThis(getSupportFragmentManager());
                    } else {
                        // A rejected request closes the loading dialog and asks the user to check
                        // their mail and password.
                        loadSuccessFailDialog.dismissUseThis();
                        new TextDialogFragment().withTag("pwError")
                                .withTitle(getString(R.string.diag_title_save_error))
                                .withText(getString(R.string.diag_message_check_mail_pwd))
                                .withRightButton(getString(R.string.diag_button_ok), null)
                                .show(getSupportFragmentManager());
                    }
                }, e -> {
                    // A transport or other error closes the loading dialog, shows the connection
                    // toast and vibrates.
                    loadSuccessFailDialog.dismissUseThis();
                    Toast.makeText(this, getResources().getString(R.string.message_check_inet), Toast.LENGTH_LONG).show();
                    VibrateUtils.vibrateError();
                }));
    }

    private void updateAccountSettings() {
        UserModel userModel = AuthFactory.getInstance().getUserModel();
        String firstName = mFirstName.getText().toString();
        String familyName = mLastName.getText().toString();
        // The switches map to "1" or "0", the same encoding onBackPressed uses and the one the
        // birthday reminder is read with.
        String newsletter = newsletterSwitch.isChecked() ? "1" : "0";
        String birthdayReminder = birthdayReminderSwitch.isChecked() ? "1" : "0";

        UserService userService = MpcApi.getUserService();
        // zip emits only after both requests succeed, pairing the account-info response on the
        // left with the currency response on the right. An error from either request skips the
        // success handler.
        Disposable disposable = Single.zip(
                userService.updateAccountInfo(Utils.getLoginCredentials(), firstName, familyName, newsletter, userModel.getEmail(), birthdayReminder),
                userService.updateAccountCurrency(Utils.getLoginCredentials(), "change_currency"),
                Pair::of)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    if (!isFinishing()) {
                        loadSuccessFailDialog.dialogType(DialogType.Load.INSTANCE)
                                .showUseThis(getSupportFragmentManager());
                    }
                })
                .subscribe(MPCReponse -> {
                    // Both response flags must be true. If either is false, the loading dialog
                    // closes and the generic error dialog shows.
                    if (MPCReponse.getLeft().success && MPCReponse.getRight().success) {
                        loadSuccessFailDialog.dialogType(DialogType.Success.INSTANCE).showUseThis(getSupportFragmentManager());

                        // After a successful save the login is re-established with a callback that
                        // ignores every outcome, so no further UI follows from it.
                        AuthFactory.getInstance().reestablishActiveLogin(new AuthFactory.LoginCallback() {
                            @Override
                            public void onPreLogin() { }

                            @Override
                            public void onLoginSuccess(UserModel userModel) { }

                            @Override
                            public void onLoginError(AuthFactory.LoginError error) { }
                        });
                    } else {
                        loadSuccessFailDialog.dismissUseThis();
                        showErrorDialog();
                    }
                }, e -> {
                    loadSuccessFailDialog.dismissUseThis();
                    showErrorDialog();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Shown when back is pressed with unsaved changes. Discard finishes the activity, while Save
     * runs the normal save path and leaves the screen open.
     */
    private void showUnsavedChangesDialog() {
        BaseDialogFragment.OnClickListener onClickListener = new BaseDialogFragment.OnClickListener<TextDialogFragment>() {
            @Override
            public void onLeftButton(TextDialogFragment dialogFragment, String tag) {
                finish();
            }

            @Override
            public void onRightButton(TextDialogFragment dialogFragment, String tag) {
                onSaveChangesClickFunction();
            }
        };

        new TextDialogFragment().withTag("save_changes_group")
                .withTitle(getString(R.string.diag_title_hint))
                .withText(getString(R.string.diag_addressbook_save))
                .withRightButton(getString(R.string.diag_button_save), onClickListener)
                .withLeftButton(getString(R.string.diag_button_discard), onClickListener)
                .show(getSupportFragmentManager());
    }

    public void onSaveChangesClickFunction() {
        // Push is switched on or off to match the birthday-reminder switch. Push and currency are
        // applied locally before any network call, so they stay changed even if the account
        // request later fails.
        OneSignalManager.getInstance().enablePush(birthdayReminderSwitch.isChecked());
        CurrencyUtils.INSTANCE.parseCurrencyResult(getSelectedCurrencyIso());
        Braze.setUserCurrency(getSelectedCurrencyIso());
        if (Utils.userLoggedIn()) {
            updateAccountSettings();
        } else {
            // Logged-out users have nothing to send to the server, so success is shown straight
            // away.
            loadSuccessFailDialog.dialogType(DialogType.Success.INSTANCE).showUseThis(getSupportFragmentManager());
        }
    }


    @Override
    public void onBackPressed() {
        // The current push state is compared with the birthday-reminder switch, matching how
        // saving sets push from that switch. The stored currency is compared with the selected
        // radio button.
        boolean isPushEnabledInit = OneSignalManager.getInstance().isPushEnabled();
        boolean isPushEnabledChanged = birthdayReminderSwitch.isChecked();
        String currencyInit = CurrencyUtils.INSTANCE.getCurrencyISO();
        String currencyChanged = getSelectedCurrencyIso();
        boolean hasChanges;

        if(Utils.userLoggedIn()) {
            // nullToEmpty makes a null stored name equal to an empty text field, so an untouched
            // blank name does not count as a change.
            String firstNameInit = Strings.nullToEmpty(PostCardFactory.getUserModel().getFirstName());
            String lastNameInit = Strings.nullToEmpty(PostCardFactory.getUserModel().getName());
            String newsletterInit = PostCardFactory.getUserModel().getNewsletter() ? "1" : "0";
            String birthdayReminderInit = PostCardFactory.getUserModel().getBirthdayReminder();

            String firstNameChanged = Strings.nullToEmpty(mFirstName.getText().toString());
            String lastNameChanged = Strings.nullToEmpty(mLastName.getText().toString());
            String newsletterChanged = newsletterSwitch.isChecked() ? "1" : "0";
            String birthdayReminderChanged = birthdayReminderSwitch.isChecked() ? "1" : "0";

            // Any single difference, including push or currency, is enough to show the
            // unsaved-changes prompt instead of leaving.
            hasChanges = !firstNameInit.equals(firstNameChanged) || !lastNameInit.equals(lastNameChanged) ||
                    !newsletterInit.equals(newsletterChanged) || !birthdayReminderInit.equals(birthdayReminderChanged) ||
                    isPushEnabledInit != isPushEnabledChanged || !currencyInit.equals(currencyChanged);
        } else {
            // Without a login only push and currency can differ, since the user fields are hidden
            // and unused.
            hasChanges = isPushEnabledInit != isPushEnabledChanged || !currencyInit.equals(currencyChanged);
        }
        if (hasChanges) {
            showUnsavedChangesDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear, not dispose, is used so the container stays usable and later requests added after
        // the activity restarts still run.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tbSettings);
        // The toolbar's navigation button goes through onBackPressed so that the unsaved-changes
        // check applies there too.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void showNotificationSettings(Context context) {
        SystemSettingsExtKt.showAppSystemPushSettings(context);
    }

    /**
     * Generic error dialog used when either account-settings request fails or returns a false
     * success flag.
     */
    private void showErrorDialog() {
        new TextDialogFragment().withTag("GenErr")
                .withTitle(getString(R.string.diag_title_oops))
                .withText(getString(R.string.error_tryagain))
                .withRightButton(getString(R.string.diag_button_ok), null)
                .show(getSupportFragmentManager());
    }

}
