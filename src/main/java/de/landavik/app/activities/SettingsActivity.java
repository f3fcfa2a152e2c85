/*
 * Shows and edits account settings: first and last name, newsletter and birthday-reminder
 * switches, display currency, password change and logout. onCreate binds the views, hides the
 * account-only sections when no user is logged in, and fills the currency radio group and the
 * switches from CurrencyUtils and PostCardFactory's user model. Saving, from the button or from
 * the unsaved-changes dialog, first applies push and currency locally and then, for a logged-in
 * user, sends account info and currency as two zipped requests under one shared load/success
 * dialog. onBackPressed compares the form with the stored values and leaves directly only when
 * nothing differs. Every request is added to compositeDisposable, which onStop clears.
 */
package de.landavik.app.activities;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.dialogs.ThreeEditDialogFragment;
import de.landavik.app.events.LogoutEvent;
import de.landavik.app.ext.SystemSettingsExtKt;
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

public class SettingsActivity extends AppCompatActivity {

    /**
     * Holds each request subscription started here; it is created in onCreate and cleared in
     * onStop, so a request still running when the screen stops is disposed and its result
     * callbacks are not delivered.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Filled by ButterKnife.bind in onCreate; these fields stay null before that call and after
     * the binding is unbound.
     */
    @BindView(R.id.newsletter_switch)
    Switch newsletterSwitch;
    @BindView(R.id.bdayreminder_switch)
    Switch birthdayReminderSwitch;

    @BindView(R.id.btn_logout)
    TextView mLogout;
    @BindView(R.id.firstname_textview)
    TextView mFirstName;
    @BindView(R.id.lastname_textview)
    TextView mLastName;
    @BindView(R.id.txt_to_dataprotection)
    TextView mToDataProtection;

    @BindView(R.id.radioGroup_currency)
    RadioGroup mRadioGroupCurrency;
    @BindView(R.id.radio_gbp)
    RadioButton mRadioGBP;
    @BindView(R.id.radio_chf)
    RadioButton mRadioCHF;
    @BindView(R.id.radio_eur)
    RadioButton mRadioEUR;
    @BindView(R.id.radio_usd)
    RadioButton mRadioUSD;
    @BindView(R.id.radio_cad)
    RadioButton mRadioCAD;
    @BindView(R.id.radio_aud)
    RadioButton mRadioAUD;

    @BindView(R.id.change_pwd_button)
    LinearLayout mChangePassword;
    @BindView(R.id.save_changes_button)
    LinearLayout mSaveChanges;

    @BindView(R.id.management_layout)
    RelativeLayout mManagementLayout;
    @BindView(R.id.top_edittexts_layout)
    LinearLayout mUserLayout;
    @BindView(R.id.newsletter_layout)
    LinearLayout mNewsletterLayout;
    @BindView(R.id.bdayreminder_layout)
    LinearLayout mBdayReminderLayout;

    /**
     * One dialog instance is reused for the load, success and dismiss states of both the password
     * change and the save, so each request switches this same dialog instead of stacking new ones.
     */
    private final LoadSuccessFailDialog loadSuccessFailDialog = new LoadSuccessFailDialog();

    /**
     * Checks the radio buttons in the order GBP, CHF, USD, EUR, AUD, CAD and returns the first
     * checked code. With nothing checked, as after clearCheck in onCreate for an unknown stored
     * code, it falls back to EUR; so a stored "JPY" yields "EUR" here and onBackPressed treats the
     * currency as changed.
     */
    public String getSelectedCurrencyIso() {
        String selectedCurrency;
        if (mRadioGBP.isChecked()) {
            selectedCurrency = "GBP";
        } else if (mRadioCHF.isChecked()) {
            selectedCurrency = "CHF";
        } else if (mRadioUSD.isChecked()) {
            selectedCurrency = "USD";
        } else if (mRadioEUR.isChecked()) {
            selectedCurrency = "EUR";
        } else if (mRadioAUD.isChecked()) {
            selectedCurrency = "AUD";
        } else if (mRadioCAD.isChecked()) {
            selectedCurrency = "CAD";
        } else {
            selectedCurrency = "EUR";
        }
        return selectedCurrency;
    }

    @OnClick(R.id.change_notification_button)
    public void onNotificationButtonClick(View view) {
        showNotificationSettings(this);
    }

    /**
     * Gives short haptic feedback on the tapped view, then runs the same save path that the
     * unsaved-changes dialog's Save button uses.
     */
    @OnClick(R.id.save_changes_button)
    public void onSaveChangesClick(View view) {
        VibrateUtils.vibrateShortFeedback(view);
        onSaveChangesClickFunction();
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        // The analytics logout and the sticky LogoutEvent go out before AuthFactory clears the
        // session; because the event is sticky, EventBus also delivers it to subscribers that
        // register after this post.
        Braze.userLoggedOut();
        EventBus.getDefault().postSticky(new LogoutEvent());
        AuthFactory.getInstance().logout();

        // finish removes this screen from the back stack, so back from the main activity does not
        // return to these settings.
        startActivity(new Intent(this, MPCAMainActivity.class));
        finish();
    }

    @OnClick(R.id.txt_to_dataprotection)
    public void onToDataProtectionClick() {
        startActivity(new Intent(SettingsActivity.this, DataprotectionActivity.class));
    }

    @OnClick(R.id.change_pwd_button)
    public void onChangePasswordClick() {
        // The dialog is built with dismissOnClick false, so this listener decides when it closes:
        // Cancel always dismisses, while OK keeps it open on a validation error so the user can
        // correct the fields.
        BaseDialogFragment.OnClickListener onClickListener =
                new BaseDialogFragment.OnClickListener<ThreeEditDialogFragment>() {
                    @Override
                    public void onLeftButton(ThreeEditDialogFragment dialog, String mTag) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButton(ThreeEditDialogFragment dialog, String mTag) {
                        String currentPassword = dialog.getFirstText();
                        String newPassword = dialog.getSecondText();
                        String newPasswordRepeat = dialog.getThirdText();

                        // The match check runs first; only matching new passwords reach the length
                        // rule below.
                        if (!newPassword.equals(newPasswordRepeat)) {
                            Toast.makeText(
                                    SettingsActivity.this,
                                    getResources().getString(R.string.label_pwd_not_equal),
                                    Toast.LENGTH_LONG
                            ).show();
                        } else {
                            // Both new values must have at least 6 characters; e.g. "abc12" (5)
                            // shows the too-short toast and the dialog stays open. On success the
                            // dialog is dismissed right after the request starts, not after the
                            // server answers.
                            if (newPassword.length() >= 6 && newPasswordRepeat.length() >= 6) {
                                changeAccountPassword(currentPassword, newPassword, newPasswordRepeat);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(SettingsActivity.this,
                                        getResources().getString(R.string.label_pwd_error_short),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                };
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons act,
        // both through the listener above.
        new ThreeEditDialogFragment()
                .withTag("changePW")
                .withTitle(getString(R.string.act_change_pwd))
                .withCancelable(false)
                .withDismissOnClick(false)
                .setFirstEditTextHint(getString(R.string.label_current_pwd))
                .setSecondEditTextHint(getString(R.string.label_new_pwd))
                .setThirdEditTextHint(getString(R.string.label_new_pwd_repeat))
                .setPasswordInputType(true)
                .withLeftButton(getString(R.string.cancel), onClickListener)
                .withRightButton(getString(R.string.diag_button_ok), onClickListener)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_settings);

        // configureToolbar looks the toolbar up with findViewById itself, so it does not depend on
        // the ButterKnife binding that follows.
        configureToolbar();

        // Every @BindView field used below is only valid from here on.
        ButterKnife.bind(this);

        Analytics.logScreenView(getClass().getSimpleName());
        Braze.openedUserSettingsEvent();

        compositeDisposable = new CompositeDisposable();

        // A guest sees only currency, password-free actions and notification settings; the save
        // path then skips the server update for guests.
        if (!Utils.userLoggedIn()) {
            mManagementLayout.setVisibility(View.GONE);
            mNewsletterLayout.setVisibility(View.GONE);
            mBdayReminderLayout.setVisibility(View.GONE);
            mUserLayout.setVisibility(View.GONE);
        }

        // The || order matters: the user model's login type is read only when someone is logged
        // in. Password change stays visible only for a logged-in user whose login type is neither
        // Facebook nor Google.
        if (!Utils.userLoggedIn()
                || PostCardFactory.getUserModel().getLoginType().equals(UserModel.LoginType.FACEBOOK)
                || PostCardFactory.getUserModel().getLoginType().equals(UserModel.LoginType.GOOGLE)) {
            mChangePassword.setVisibility(View.GONE);
        }

        // Preselects the radio for the stored currency; an unknown code leaves none checked, which
        // getSelectedCurrencyIso then reports as EUR.
        String currencyIso = CurrencyUtils.getCurrencyISO();
        switch (currencyIso) {
            case "GBP":
                mRadioGBP.setChecked(true);
                break;
            case "CHF":
                mRadioCHF.setChecked(true);
                break;
            case "EUR":
                mRadioEUR.setChecked(true);
                break;
            case "USD":
                mRadioUSD.setChecked(true);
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

        // Seeds the form from the stored user model; the birthday reminder is stored as a string
        // and the switch is on only for exactly "1". onBackPressed later compares the form against
        // these same model values.
        if (Utils.userLoggedIn()) {
            newsletterSwitch.setChecked(PostCardFactory.getUserModel().getNewsletter());
            birthdayReminderSwitch.setChecked(PostCardFactory.getUserModel().getBirthdayReminder().equals("1"));
            mFirstName.setText(PostCardFactory.getUserModel().getFirstName());
            mLastName.setText(PostCardFactory.getUserModel().getName());
        }
    }

    /**
     * The current password and the account email are put into the login-credential map, and the
     * new password is sent twice as separate arguments. A response with success set updates the
     * stored password in AuthFactory and, only if that store call returns true, the in-memory
     * model too. A response without success shows the check-mail-and-password dialog; a transport
     * error shows the connection toast and an error vibration.
     */
    private void changeAccountPassword(String currentPassword, final String newPassword, String newPasswordRepeat) {
        Map<String, String> params = Utils.getLoginCredentials();
        params.put("password", currentPassword);
        params.put("email", AuthFactory.getInstance().getUserModel().getEmail());

        // subscribeOn(io) runs the request off the main thread; observeOn(mainThread) lets the
        // callbacks touch views and dialogs.
        compositeDisposable.add(
                MpcApi.getUserService()
                        .changeAccountPassword(params, newPassword, newPasswordRepeat)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // The isFinishing guard skips showing a fragment dialog on an activity
                            // that is already closing.
                            if (!isFinishing()) {
                                loadSuccessFailDialog
                                        .dialogType(DialogType.Load.INSTANCE)
                                        .showUseThis(getSupportFragmentManager());
                            }
                        })
                        .subscribe(
                                success -> {
                                    if (success.success) {
                                        UserModel userModel = AuthFactory.getInstance().getUserModel();

                                        if (AuthFactory.getInstance().setUserPassword(userModel.getUid(), newPassword)) {
                                            userModel.setPassword(newPassword);
                                        }

                                        loadSuccessFailDialog
                                                .dialogType(DialogType.Success.INSTANCE)
                                                .showUseThis(getSupportFragmentManager());
                                    } else {
                                        // The loading dialog is dismissed before the error dialog
                                        // appears so the two do not overlap.
                                        loadSuccessFailDialog.dismissUseThis();
                                        new TextDialogFragment()
                                                .withTag("pwError")
                                                .withTitle(getString(R.string.diag_title_save_error))
                                                .withText(getString(R.string.diag_message_check_mail_pwd))
                                                .withRightButton(getString(R.string.diag_button_ok), null)
                                                .show(getSupportFragmentManager());
                                    }
                                },
                                error -> {
                                    loadSuccessFailDialog.dismissUseThis();
                                    Toast.makeText(
                                            SettingsActivity.this,
                                            getResources().getString(R.string.message_check_inet),
                                            Toast.LENGTH_LONG
                                    ).show();
                                    VibrateUtils.vibrateError();
                                }
                        )
        );
    }

    /**
     * Reads the form into the account-info request, with each switch sent as "1" or "0", and zips
     * it with the currency request, so the callback runs once after both finish. Success needs
     * both responses to have success set; a failed response on either side, or an error from
     * either request, shows the generic error dialog.
     */
    private void updateAccountSettings() {
        UserModel userModel = AuthFactory.getInstance().getUserModel();
        String firstName = mFirstName.getText().toString();
        String lastName = mLastName.getText().toString();
        String newsletter = newsletterSwitch.isChecked() ? "1" : "0";
        String birthdayReminder = birthdayReminderSwitch.isChecked() ? "1" : "0";
        UserService userService = MpcApi.getUserService();

        Disposable disposable = Single
                .zip(
                        userService.updateAccountInfo(
                                Utils.getLoginCredentials(),
                                firstName,
                                lastName,
                                newsletter,
                                userModel.getEmail(),
                                birthdayReminder
                        ),
                        userService.updateAccountCurrency(Utils.getLoginCredentials(), "change_currency"),
                        Pair::of
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    if (!isFinishing()) {
                        loadSuccessFailDialog
                                .dialogType(DialogType.Load.INSTANCE)
                                .showUseThis(getSupportFragmentManager());
                    }
                })
                .subscribe(
                        success -> {
                            // Pair.of puts the account-info response on the left and the currency
                            // response on the right.
                            if (success.getLeft().success && success.getRight().success) {
                                loadSuccessFailDialog
                                        .dialogType(DialogType.Success.INSTANCE)
                                        .showUseThis(getSupportFragmentManager());

                                // Every callback of this login step is empty, so neither its
                                // success nor its error shows anything on this screen.
                                AuthFactory.getInstance().reestablishActiveLogin(new AuthFactory.LoginCallback() {
                                    @Override
                                    public void onPreLogin() {
                                    }

                                    @Override
                                    public void onLoginSuccess(UserModel userModel) {
                                    }

                                    @Override
                                    public void onLoginError(AuthFactory.LoginError loginError) {
                                    }
                                });
                            } else {
                                loadSuccessFailDialog.dismissUseThis();
                                showErrorDialog();
                            }
                        },
                        error -> {
                            loadSuccessFailDialog.dismissUseThis();
                            showErrorDialog();
                        }
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Save runs the save path and leaves the activity open; Discard finishes the activity without
     * saving anything.
     */
    private void showUnsavedChangesDialog() {
        BaseDialogFragment.OnClickListener onClickListener =
                new BaseDialogFragment.OnClickListener<TextDialogFragment>() {
                    @Override
                    public void onLeftButton(TextDialogFragment dialog, String mTag) {
                        finish();
                    }

                    @Override
                    public void onRightButton(TextDialogFragment dialog, String mTag) {
                        onSaveChangesClickFunction();
                    }
                };
        new TextDialogFragment()
                .withTag("save_changes_group")
                .withTitle(getString(R.string.diag_title_hint))
                .withText(getString(R.string.diag_addressbook_save))
                .withRightButton(getString(R.string.diag_button_save), onClickListener)
                .withLeftButton(getString(R.string.diag_button_discard), onClickListener)
                .show(getSupportFragmentManager());
    }

    /**
     * Push enabling follows the birthday-reminder switch, for guests too. The selected currency is
     * applied through CurrencyUtils and reported to Braze before any network call, so both take
     * effect even if the server update later fails. Guests get the success dialog at once because
     * nothing is sent to the server.
     */
    public void onSaveChangesClickFunction() {
        OneSignalManager.getInstance().enablePush(birthdayReminderSwitch.isChecked());

        CurrencyUtils.parseCurrencyResult(getSelectedCurrencyIso());
        Braze.setUserCurrency(getSelectedCurrencyIso());

        if (Utils.userLoggedIn()) {
            updateAccountSettings();
        } else {
            loadSuccessFailDialog
                    .dialogType(DialogType.Success.INSTANCE)
                    .showUseThis(SettingsActivity.this.getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves only when nothing differs from the stored state; otherwise it asks via the
        // unsaved-changes dialog. For a logged-in user that covers name, newsletter, birthday
        // reminder, push state and currency; for a guest only push state and currency. Push counts
        // as changed when OneSignal's enabled flag differs from the birthday switch, e.g. push on
        // and switch off.
        boolean pushEnabled = OneSignalManager.getInstance().isPushEnabled();
        boolean birthdayReminderChecked = birthdayReminderSwitch.isChecked();
        String currencyIsoOld = CurrencyUtils.getCurrencyISO();
        String currencyIsoActual = getSelectedCurrencyIso();

        if (Utils.userLoggedIn()) {
            // nullToEmpty makes a null stored name equal to an empty text field, so an empty field
            // over a missing name is not treated as a change.
            String singleUserFirstName = Strings.nullToEmpty(PostCardFactory.getUserModel().getFirstName());
            String singleUserLastName = Strings.nullToEmpty(PostCardFactory.getUserModel().getName());
            String singleUserNewsLetter = PostCardFactory.getUserModel().getNewsletter() ? "1" : "0";
            // Compared as a string with the switch's "1" or "0", matching how onCreate set the
            // switch from this value.
            String singleUserBirthdayReminder = PostCardFactory.getUserModel().getBirthdayReminder();

            String currentFirstName = Strings.nullToEmpty(mFirstName.getText().toString());
            String currentLastName = Strings.nullToEmpty(mLastName.getText().toString());
            String currentNewsLetter = newsletterSwitch.isChecked() ? "1" : "0";
            String currentBirthdayReminder = birthdayReminderSwitch.isChecked() ? "1" : "0";

            if (singleUserFirstName.equals(currentFirstName) &&
                    singleUserLastName.equals(currentLastName) &&
                    singleUserNewsLetter.equals(currentNewsLetter) &&
                    singleUserBirthdayReminder.equals(currentBirthdayReminder) &&
                    pushEnabled == birthdayReminderChecked &&
                    currencyIsoOld.equals(currencyIsoActual)) {
                super.onBackPressed();
            } else {
                showUnsavedChangesDialog();
            }
        } else {
            if (pushEnabled == birthdayReminderChecked &&
            currencyIsoOld.equals(currencyIsoActual)) {
                super.onBackPressed();
            } else {
                showUnsavedChangesDialog();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // clear disposes each running request but leaves the container usable, so requests started
        // after the screen is shown again are still tracked.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    private void configureToolbar() {
        Toolbar toolbar = findViewById(R.id.tbSettings);
        // The navigation icon goes through onBackPressed, so it gets the same unsaved-changes
        // check as the system back key.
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
     * Shown by both failure branches of updateAccountSettings, after the loading dialog has been
     * dismissed.
     */
    private void showErrorDialog() {
        new TextDialogFragment()
                .withTag("GenErr")
                .withTitle(getString(R.string.diag_title_oops))
                .withText(getString(R.string.error_tryagain))
                .withRightButton(getString(R.string.diag_button_ok), null)
                .show(getSupportFragmentManager());
    }
}
