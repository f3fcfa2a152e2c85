/*
 * Lets a signed-in user redeem either a single prepaid code or a two-part code (security code plus
 * code) through the MpcApi user service. ButterKnife.bind in onCreate wires each button to a click
 * method. That method opens an edit dialog whose right-button listener checks the input, shows the
 * shared loadSuccessFailDialog in its load state and enqueues a Retrofit call. The async callback
 * then either switches that same dialog to success or dismisses it. After dismissing, it shows a
 * text dialog with the server's error texts, or the generic error from showRedeemError when there
 * is no body or the call fails.
 */
package de.landavik.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.OneEditDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.dialogs.TwoEditDialogFragment;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.MpcApi.MPCEnhancedSuccessResponse;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.dialog.DialogType;
import de.landavik.app.utils.dialog.LoadSuccessFailDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity {

    /**
     * One dialog instance is shared by both redeem flows and by showRedeemError. It is switched
     * between load and success with dialogType(...).showUseThis and removed with dismissUseThis,
     * so a request from either button drives the same dialog.
     */
    private final LoadSuccessFailDialog loadSuccessFailDialog = new LoadSuccessFailDialog();

    /**
     * Filled in by ButterKnife.bind in onCreate; the click listener set on this view calls
     * onRedeemCodeClick.
     */
    @BindView(R.id.btn_redeem_code)
    TextView redeemButton;
    @BindView(R.id.btn_redeem_groupon)
    TextView grouponButton;

    /**
     * Opens a one-field dialog for a prepaid code. The listener built here does nothing on the
     * left (cancel) button and does all its work on the right button.
     */
    @OnClick(R.id.btn_redeem_code)
    public void onRedeemCodeClick() {
        BaseDialogFragment.OnClickListener onButtonClickListener = new BaseDialogFragment.OnClickListener<OneEditDialogFragment>() {

            @Override
            public void onLeftButton(OneEditDialogFragment dialogFragment, String tag) {
            }

            @Override
            public void onRightButton(OneEditDialogFragment dialogFragment, String tag) {
                // Null or empty input skips the network call and shows the local "empty" error
                // dialog from the else branch instead. Text is not trimmed, so a single space
                // counts as non-empty and is sent as typed.
                if (!Strings.isNullOrEmpty(dialogFragment.getFirstText())) {
                    final Call<MPCEnhancedSuccessResponse> call = MpcApi.getUserService().redeemPrepaidCode(Utils.getLoginCredentials(), dialogFragment.getFirstText());
                    // The load state is shown before enqueue so it is visible while the request
                    // runs; each outcome below either replaces it with success or dismisses it.
                    loadSuccessFailDialog.dialogType(DialogType.Load.INSTANCE).showUseThis(getSupportFragmentManager());
                    call.enqueue(new Callback<MPCEnhancedSuccessResponse>() {
                        @Override
                        public void onResponse(Call<MPCEnhancedSuccessResponse> call, Response<MPCEnhancedSuccessResponse> response) {
                            // The callback arrives later; if the activity is finishing by then, no
                            // dialog is shown through its fragment manager.
                            if (!isFinishing()) {
                                // Retrofit gives a null body for non-2xx responses, and those fall
                                // through to the generic error.
                                if (response.body() != null) {
                                    if (response.body().success) {
                                        // Success reuses the same dialog instance, switching it
                                        // from load to success rather than dismissing it.
                                        loadSuccessFailDialog.dialogType(DialogType.Success.INSTANCE).showUseThis(getSupportFragmentManager());
                                    } else {
                                        // The load dialog is dismissed before the server's error
                                        // dialog is shown; nullToEmpty turns a null errortitle or
                                        // errormessage into "" before it reaches the dialog.
                                        loadSuccessFailDialog.dismissUseThis();
                                        new TextDialogFragment()
                                                .withTag("errorRedeem")
                                                .withLeftButton(getString(R.string.diag_button_ok), null)
                                                .withTitle(Strings.nullToEmpty(response.body().errortitle))
                                                .withText(Strings.nullToEmpty(response.body().errormessage))
                                                .show(getSupportFragmentManager());
                                    }
                                } else {
                                    showRedeemError();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MPCEnhancedSuccessResponse> call, Throwable t) {
                            // Network or parsing failure: the loading dialog is removed and an error is shown.
                            if (!isFinishing()) {
                                showRedeemError();
                            }
                        }
                    });
                } else {
                        // This is a local validation error: no request was made and the load
                        // dialog was never shown, so nothing needs dismissing.
                        new TextDialogFragment()
                        .withTag("errorRedeem")
                        .withLeftButton(getString(R.string.diag_button_ok), null)
                        .withTitle(getString(R.string.redeem_dialog_error))
                        .withText(getString(R.string.redeem_dialog_empty))
                        .show(getSupportFragmentManager());
                }
            }
        };

        // The same listener instance is passed for both buttons, and which callback fires depends
        // on the button pressed. The input hint is left empty.
        new OneEditDialogFragment()
                .withTag("redeemCode").withLeftButton(getString(R.string.diag_button_cancel), onButtonClickListener).withRightButton(getString(R.string.redeem_dialog_ok), onButtonClickListener)
                .withTitle(getString(R.string.label_charge_code))
                .withText(getString(R.string.redeem_dialog_text))
                .setFirstEditTextHint("")
                .show(getSupportFragmentManager());

    }

    /**
     * Opens a two-field dialog and checks both fields before any request. The first field is the
     * security code and the second the prepaid code, matching the hints set below.
     */
    @OnClick(R.id.btn_redeem_groupon)
    public void onRedeemGrouponClick() {
        BaseDialogFragment.OnClickListener onButtonClickListener = new BaseDialogFragment.OnClickListener<TwoEditDialogFragment>() {

            @Override
            public void onLeftButton(TwoEditDialogFragment dialogFragment, String tag) {
            }

            @Override
            public void onRightButton(TwoEditDialogFragment dialogFragment, String tag) {

                // The first field is read as the security code and the second as the code. The API
                // call below receives them in the opposite order: code, then security code.
                final String prepaidSec = dialogFragment.getFirstText();
                final String prepaidCode = dialogFragment.getSecondText();

                // The security code needs at least 9 characters and must not contain spaces
                if (prepaidSec == null || prepaidSec.isEmpty() || prepaidCode == null || prepaidCode.isEmpty()) {
                    // This check comes first, so an empty field reports "fill all fields" even if
                    // the other field is also too short. For example, security "" with code "ABC"
                    // lands here.
                    new TextDialogFragment()
                            .withTag("SecErr4")
                            .withTitle(getString(R.string.redeem_dialog_error))
                            .withText(getString(R.string.diag_message_fill_all_fields))
                            .withRightButton(getString(R.string.diag_button_ok), null)
                            .show(getSupportFragmentManager());
                } else if (prepaidSec.length() < 9) {

                    // For example, "12345678" (8 characters) lands here, while "1234 5678" (9
                    // characters) passes this check and reaches the space check next.
                    new TextDialogFragment()
                            .withTag("SecErr")
                            .withTitle(getString(R.string.diag_title_oops))
                            .withText(getString(R.string.redeem_dialog_error2))
                            .withRightButton(getString(R.string.diag_button_ok), null)
                            .show(getSupportFragmentManager());

                } else if (prepaidSec.length() >= 9 && prepaidSec.contains(" ")){

                        // Only the plain space character is tested here. For example, "1234 5678"
                        // lands in this branch, while "123456789" goes on to the request.
                        new TextDialogFragment()
                                .withTag("SecErr2")
                                .withTitle(getString(R.string.diag_title_oops))
                                .withText(getString(R.string.redeem_dialog_error3))
                                .withRightButton(getString(R.string.diag_button_ok), null)
                                .show(getSupportFragmentManager());
                    }
                else {
                    // Reached only when both fields are non-empty and the security code has at
                    // least 9 characters and no space.
                    final Call<MPCEnhancedSuccessResponse> call = MpcApi.getUserService().redeemGrouponPrepaidCode(Utils.getLoginCredentials(), prepaidCode, prepaidSec);
                    loadSuccessFailDialog.dialogType(DialogType.Load.INSTANCE).showUseThis(getSupportFragmentManager());
                    call.enqueue(new Callback<MPCEnhancedSuccessResponse>() {
                        @Override
                        public void onResponse(Call<MPCEnhancedSuccessResponse> call, Response<MPCEnhancedSuccessResponse> response) {

                            // The response is handled as in the single-code flow: a null body
                            // gives the generic error, a success flag switches to the success
                            // state, and otherwise the server's error texts are shown.
                            if (response.body() != null) {
                                if (response.body().success) {
                                    loadSuccessFailDialog.dialogType(DialogType.Success.INSTANCE).showUseThis(getSupportFragmentManager());
                                } else {
                                    loadSuccessFailDialog.dismissUseThis();
                                    new TextDialogFragment()
                                            .withTag("errorRedeem")
                                            .withLeftButton(getString(R.string.diag_button_ok), null)
                                            .withTitle(Strings.nullToEmpty(response.body().errortitle))
                                            .withText(Strings.nullToEmpty(response.body().errormessage))
                                            .show(getSupportFragmentManager());
                                }
                            } else {
                                showRedeemError();
                            }
                        }

                        @Override
                        public void onFailure(Call<MPCEnhancedSuccessResponse> call, Throwable t) {
                            if (!isFinishing()) {
                                showRedeemError();
                            }
                        }
                    });
                }
            }
        };

        // The left button cancels with no action and the right button runs the checks above; the
        // hints tell the user which field holds which value.
        new TwoEditDialogFragment()
                .withTag("RedeemGrp").withLeftButton(getString(R.string.cancel), onButtonClickListener).withRightButton(getString(R.string.drawer_redeem), onButtonClickListener)
                .withText(getString(R.string.redeem_groupon_title))
                .withTitle(getString(R.string.drawer_redeem))
                .setFirstEditTextHint(getString(R.string.redeem_groupon_security))
                .setSecondEditTextHint(getString(R.string.redeem_groupon_code))
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before configureToolbar and ButterKnife.bind, because both look
        // up views in the inflated act_redeem layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_redeem);
        configureToolbar();
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up tbRedeem in the current layout and makes its navigation icon finish the activity.
     */
    private void configureToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tbRedeem);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shared fallback for a missing response body or a failed call. It dismisses the load dialog
     * and shows only the generic error title with an empty message.
     */
    private void showRedeemError() {
        loadSuccessFailDialog.dismissUseThis();
        new TextDialogFragment()
                .withTag("errorRedeem")
                .withLeftButton(getString(R.string.diag_button_ok), null)
                .withTitle(getString(R.string.redeem_dialog_error))
                .withText("")
                .show(getSupportFragmentManager());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view each time the activity starts, named after the runtime class, so
        // "RedeemActivity" for this class.
        Analytics.logScreenView(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
