/*
 * Shows the confirmation screen after a payment. It reads the CheckoutBuilder from the launching
 * intent and styles and orders the Home and send-again buttons from the VariableManager config. It
 * then asks the PaymentSuccessViewModel to load the order by job ID and reacts to its LiveData
 * streams. Those observers switch the share and download layouts, show the product preview, open a
 * downloaded PDF or a share chooser, show cashback sheets and error toasts, and send Braze
 * purchase events. The order confirmation mail is sent at once or asked for through a dialog. Home
 * resets the card model and returns to MPCAMainActivity with a flush flag, while back and
 * send-again return with a continue flag.
 */
package de.landavik.app.features.order.checkout.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ablanco.zoomy.Zoomy;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.activities.MPCAMainActivity;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.arch.domain.calendar.CalendarDesign;
import de.landavik.app.arch.domain.cashback.model.CashbackStatus;
import de.landavik.app.arch.domain.exception.Failure;
import de.landavik.app.arch.domain.model.orders.Order;
import de.landavik.app.arch.domain.model.orders.OrderData;
import de.landavik.app.arch.domain.model.orders.OrderProperties;
import de.landavik.app.arch.domain.product.model.ProductType;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.OneEditDialogFragment;
import de.landavik.app.features.order.cashback.CashbackDialogs;
import de.landavik.app.features.subscription.SubscriptionActivity;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.resources.FramedPrintFrameColor;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.services.UserService;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.utils.dialog.DialogType;
import de.landavik.app.utils.dialog.LoadSuccessFailDialog;
import de.landavik.app.viewmodels.PaymentSuccessViewModel;
import de.landavik.app.widgets.product.UmbraPreviewView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import org.koin.android.compat.ViewModelCompat;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentSuccessActivity extends AppCompatActivity {

    /**
     * These are two alternative download layouts whose visibility is driven by separate view model
     * LiveData. The enabled one starts the PDF download and the disabled one opens the
     * subscription screen.
     */
    @BindView(R.id.layout_download_card) ConstraintLayout layoutDownloadCard;
    @BindView(R.id.layout_download_card_disabled) ConstraintLayout layoutDownloadCardDisabled;

    @BindView(R.id.txt_subtitle) TextView textSubtitle;
    @BindView(R.id.txt_confirmation) TextView textConfirmation;
    @BindView(R.id.txt_home) TextView actionButtonHome;
    @BindView(R.id.txt_send_again) TextView actionButtonSendAgain;
    @BindView(R.id.btn_share) ConstraintLayout actionButtonShare;
    @BindView(R.id.btn_download_card) ConstraintLayout actionButtonDownload;

    @Optional
    @OnClick(R.id.layout_download_card)
    public void onDownloadClick() {
        // Below Android 10 the download goes through the dispatcher, which checks
        // WRITE_EXTERNAL_STORAGE first. It either downloads at once or requests the permission and
        // downloads later from onRequestPermissionsResult. From Q on it downloads directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            PaymentSuccessActivityPermissionsDispatcher.downloadPrintPDFWithPermissionCheck(this);
        else downloadPrintPDFImplementation();
    }

    @Optional
    @OnClick(R.id.layout_download_card_disabled)
    public void onDisabledDownloadClick() {
        startActivity(new Intent(this, SubscriptionActivity.class));
        // The string passed to Braze names the source of the subscription click.
        Braze.clickedSubscription("Download PDF (PaymentSuccess)");
    }

    @BindView(R.id.lottie_confetti) LottieAnimationView confettiView;

    /**
     * The first two children of this flexbox are the Home and send-again buttons, which
     * prepareTest casts to TextView, styles and reorders.
     */
    @BindView(R.id.flexBoxLayout) FlexboxLayout mFlexBoxLayout;

    private PaymentSuccessViewModel paymentSuccessViewModel;

    /**
     * A single static dialog is shared by every instance of this activity and created once in the
     * static block. Each use first sets its DialogType, then shows or dismisses it.
     */
    private final static LoadSuccessFailDialog loadSuccessFailDialog;

    /**
     * These are intent extra keys read by MPCAMainActivity. Each is built from this class name
     * plus a suffix and is always put with the value true.
     */
    public static final String CONTINUE_CREATION = PaymentSuccessActivity.class.getName() + "_creat";
    public static final String FLUSH_CREATRION = PaymentSuccessActivity.class.getName() + "_flush";

    private static final String PORTRAIT_SHARE_ASSET = "file:///android_asset/mpc_pics/shareBasePortrait.png";
    private static final String LANDSCAPE_SHARE_ASSET = "file:///android_asset/mpc_pics/shareBaseLandscape.png";

    @BindView(R.id.img_preview) ImageView productImage;

    @BindView(R.id.umbra_preview_view) UmbraPreviewView umbraPreviewView;

    static {
        loadSuccessFailDialog = new LoadSuccessFailDialog();
    }

    private CheckoutBuilder mCheckout;

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();
        prepareTest();

        // Koin supplies the view model scoped to this activity. It must exist before
        // prepareConfirmationMail and registerObservers, which both rely on it.
        paymentSuccessViewModel = ViewModelCompat.getViewModel(this, PaymentSuccessViewModel.class);
        compositeDisposable = new CompositeDisposable();

        // Resets the static coupon code held by DeeplinkHandler once the payment has gone through.
        DeeplinkHandler.couponcode = "";

        if (mCheckout != null) {
            // The second argument is true for every product except PhotoBox.
            Analytics.logScreenView(
                    this.getClass().getSimpleName(),
                    !mCheckout.getProduct().equals(PaymentHelper.Product.PhotoBox)
            );
        }

        // Both previews start hidden, overriding the VISIBLE set in initLayout. The share image
        // observer later shows exactly one of them, chosen by product type.
        productImage.setVisibility(View.INVISIBLE);
        umbraPreviewView.setVisibility(View.INVISIBLE);

        // This runs after initLayout because sendConfirmationMail reads the job ID from mCheckout.
        prepareConfirmationMail();
        registerObservers();
        registerOnBackPressedDispatcher();
    }

    private void registerOnBackPressedDispatcher() {
        // The callback is enabled from the start and tied to this activity's lifecycle. Back
        // therefore never just finishes the screen; it always goes through continueCreation.
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        continueCreation();
                    }
                }
        );
    }

    private void registerObservers() {

        // Starts loading the order for this checkout's job ID. Results arrive through
        // getCurrentOrder, getCashback and getFailure, which are observed below.
        paymentSuccessViewModel.queryOrder(mCheckout.getJobID());

        paymentSuccessViewModel.getShareButtonVisible().observe(
                this,
                isVisible -> {
                    if (actionButtonShare != null) {
                        actionButtonShare.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                }
        );

        // A true value shows the disabled, subscription-gated download layout, and false hides it.
        paymentSuccessViewModel.getDownloadOrderDisabledVisible().observe(
                this,
                isEnabled -> {
                    if (layoutDownloadCardDisabled != null) {
                        layoutDownloadCardDisabled.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                    }
                }
        );

        paymentSuccessViewModel.getDownloadOrderVisible().observe(
                this,
                isVisible -> {
                    if (layoutDownloadCard != null) {
                        layoutDownloadCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                }
        );

        paymentSuccessViewModel.getLocalPrintPdfUri().observe(
                this,
                localPrintPdfUri -> {
                    // Null emissions are ignored. Otherwise the PDF opens in an external viewer,
                    // and FLAG_GRANT_READ_URI_PERMISSION lets that app read the content URI.
                    if (localPrintPdfUri != null) {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, localPrintPdfUri);
                        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(viewIntent);
                    }
                }
        );

        paymentSuccessViewModel.getCurrentOrder().observe(
                this,
                order -> {
                    // On each order emission the order is marked paid and the share image is
                    // requested, which feeds getCurrentOrderShareImage below. Purchase events are
                    // then sent, and trackBoughtEvent skips a null order.
                    paymentSuccessViewModel.setOrderPayed();
                    paymentSuccessViewModel.queryOrderShareImage();
                    trackBoughtEvent(order);
                }
        );

        paymentSuccessViewModel.getCashback().observe(
                this,
                cashback -> {
                    if (cashback != null) {
                        // APPLIED shows the applied sheet and reports the amount to Braze, while
                        // PENDING only shows the pending sheet. Any other status, or a null
                        // cashback, shows nothing.
                        if (cashback.getStatus() == CashbackStatus.APPLIED) {
                            CashbackDialogs.INSTANCE.showAppliedBottomSheet(
                                    getSupportFragmentManager(),
                                    cashback.getAmount()
                            );
                            Braze.receivedCashback(cashback.getAmount());
                        }
                        else if (cashback.getStatus() == CashbackStatus.PENDING) {
                            CashbackDialogs.INSTANCE.showPendingBottomSheet(
                                    getSupportFragmentManager(),
                                    cashback.getAmount()
                            );
                        }
                    }
                }
        );

        // This emits after prepareShareImage is called from the share button and opens a system
        // chooser with an image share intent built from the URI string.
        paymentSuccessViewModel.getShareProductContentUri().observe(
                this,
                uri -> PaymentSuccessActivity.this.startActivity(Intent.createChooser(
                        Utils.getImageShareIntent(uri.toString()),
                        getResources().getString(R.string.share)
                ))
        );

        paymentSuccessViewModel.getCurrentOrderShareImage().observe(
                this,
                shareImage -> {
                    if (productImage != null) {
                        // set complete preview picture
                        Order currentOrder = paymentSuccessViewModel.getCurrentOrder().getValue();

                        if (currentOrder != null) {
                            OrderProperties props = currentOrder.getData().get(0).getProperties();

                            // Umbra A6 frames use the dedicated preview view, with the frame
                            // colour looked up by the name stored in the order properties. Every
                            // other product loads into the plain ImageView.
                            if (currentOrder.getType() instanceof ProductType.UmbraFrameA6) {
                                umbraPreviewView.setVisibility(View.VISIBLE);
                                FramedPrintFrameColor obtainedColor = FramedPrintFrameColor.getPostcardUmbraByName(props.getFrameColorUmbra());
                                umbraPreviewView.setImageAndUmbraColor(obtainedColor, shareImage.getImageUri(), true);
                            }
                            else {
                                productImage.setVisibility(View.VISIBLE);

                                // Glide's disk and memory caches are both skipped, so the image is
                                // always fetched again from its URI. The Zoomy registration below
                                // adds pinch-zoom to the preview.
                                Glide.with(PaymentSuccessActivity.this)
                                        .load(shareImage.getImageUri())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .transition(DrawableTransitionOptions.withCrossFade()) // crossfade transition
                                        .into(productImage);

                                new Zoomy.Builder(PaymentSuccessActivity.this).target(productImage).register();
                            }
                        }
                    }
                }
        );

        paymentSuccessViewModel.getFailure().observe(
                this,
                it -> {
                    if (it == null) return;

                    // Timeout and network failures show the internet error toast. Every other
                    // failure type shows the generic inquiry error.
                    if (it instanceof Failure.Timeout || it instanceof Failure.Network) {
                        Toast.makeText(this,
                                getString(R.string.diag_title_internet_error),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                    else Toast.makeText(this, getString(R.string.label_error_inquiry), Toast.LENGTH_LONG).show();
                }
        );
    }

    /**
     * The checks are independent ifs, so one order could send more than one Braze event. PhotoBox
     * uses the first data entry and sends the amount as a string. The calendar design comes from
     * the global card model, not from the order.
     */
    private void trackBoughtEvent(Order order) {

        if (order == null) return;

        if (order.isPhotoBox()) {
            OrderData data = order.getData().get(0);

            if (data != null) {
                Braze.boughtPhotoPrints(
                        data.getProperties().getPhotoBoxType(),
                        String.valueOf(data.getProperties().getPhotoBoxAmount())
                );
            }
        }

        if (order.getType() instanceof ProductType.AudioCard) {
            Braze.boughtAudioCard();
        }

        if (order.getType() instanceof ProductType.Calendar) {
            CalendarDesign design = PostCardFactory.getCardModel().getCalendarDesign();

            if (design != null) {
                Braze.boughtCalendarDesign(design.getOrientation(), design.getId());
            }
        }
    }


    private void triggerConfirmationMailDialog() {

        // The stored user email, which may be null, pre-fills the dialog's edit field.
        String mail = PostCardFactory.getUserModel().getEmail();

        // Stops here if the activity is finishing, so no dialog fragment is shown on a closing
        // screen.
        if (isFinishing()) return;

        final BaseDialogFragment.OnClickListener<OneEditDialogFragment> mailDialogClickListener = new BaseDialogFragment.OnClickListener<OneEditDialogFragment>() {
            @Override
            public void onLeftButton(OneEditDialogFragment dialog, String tag) {
                dialog.dismiss();
            }

            @Override
            public void onRightButton(OneEditDialogFragment dialog, String tag) {
                // Only an empty or null entry is rejected: it sets the invalid_mail error and
                // keeps the dialog open. Any non-empty text is sent as is, with no format check.
                if (!Strings.isNullOrEmpty(dialog.getFirstText())) {
                    PaymentSuccessActivity.this.sendConfirmationMail(dialog.getFirstText());
                    dialog.dismiss();
                }
                else {
                    dialog.setFirstEditError(PaymentSuccessActivity.this.getString(R.string.invalid_mail));
                }
            }
        };

        // The dialog is not cancelable and does not dismiss on click, so it closes only when a
        // listener calls dismiss. The left button does so without sending anything.
        new OneEditDialogFragment()
                .withTag("confirmMail")
                .withCancelable(false)
                .withDismissOnClick(false)
                .withTitle(getString(R.string.order_confirmation))
                .withText(getString(R.string.diag_message_confirmation_mail))
                .setFirstEditPreText(mail)
                .withLeftButton(getString(R.string.diag_button_no_thx), mailDialogClickListener)
                .withRightButton(getString(R.string.diag_button_ok), mailDialogClickListener)
                .show(getSupportFragmentManager());
    }

    public void sharePostcardImplementation() {

        // The share button does nothing until the share image has loaded. Once it has,
        // prepareShareImage leads to a getShareProductContentUri emission that opens the chooser.
        if (paymentSuccessViewModel.getCurrentOrderShareImage().getValue() != null)
            paymentSuccessViewModel.prepareShareImage(this);
    }

    /**
     * The permission dispatcher calls this entry point once storage access is available.
     */
    public void downloadPrintPDF() {
        downloadPrintPDFImplementation();
    }

    public void downloadPrintPDFImplementation() {
        // The result comes back through getLocalPrintPdfUri, whose observer opens the file.
        paymentSuccessViewModel.downloadOrderPDF(this);
    }

    private void initLayout() {

        setContentView(R.layout.act_payment_success);

        // Later code dereferences mCheckout without a null check, so the launching intent must
        // carry this extra.
        mCheckout = getIntent().getParcelableExtra("CheckoutV2Activity_MODEL");

        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        productImage.setVisibility(View.VISIBLE);

        // This needs the bound flexbox and mCheckout, both of which are set above.
        prepareTest();

        // The confetti animation plays at 0.2 times its normal speed.
        confettiView.setSpeed(0.2f);

        textSubtitle.setText(getString(R.string.label_on_the_way, mCheckout.getCheckoutName()));

        // Send-again is hidden for PhotoBox, Prints and Umbra orders and stays visible for all
        // other products.
        if (mCheckout.getProduct().equals(PaymentHelper.Product.PhotoBox) || mCheckout.getProduct()
                .equals(PaymentHelper.Product.Prints) || mCheckout.getProduct()
                .equals(PaymentHelper.Product.Umbra)) {
            actionButtonSendAgain.setVisibility(View.GONE);
        }
    }

    private void prepareConfirmationMail() {

        // A guest gets the mail dialog. A logged-in user with an email has the mail sent directly
        // and shown in the confirmation text. A logged-in user without an email gets neither.
        if (!Utils.userLoggedIn()) {
            triggerConfirmationMailDialog();
        }
        else if (PostCardFactory.getUserModel().getEmail() != null) {
            sendConfirmationMail(PostCardFactory.getUserModel().getEmail());
            textConfirmation.setText(getString(R.string.label_confirmation_text, PostCardFactory.getUserModel().getEmail()));
        }
    }

    private void sendConfirmationMail(final String mail) {

        final UserService mMpcApi = MpcApi.getUserService();
        // The shared dialog first shows a loading state. On success the same dialog switches to
        // the sent message; otherwise it is dismissed.
        loadSuccessFailDialog.dialogType(new DialogType.PersonalizedLoading(getString(R.string.label_confirmation_mail)))
                .showUseThis(getSupportFragmentManager());

        mMpcApi.sendConfirmationMail(mCheckout.getJobID(), mail)
                .enqueue(new retrofit2.Callback<MpcApi.MPCSuccessResponse>() {
                    @Override
                    public void onResponse(Call<MpcApi.MPCSuccessResponse> call, Response<MpcApi.MPCSuccessResponse> response) {
                        // Success needs an HTTP 2xx status, a non-null body and the body's success
                        // flag all at once.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            loadSuccessFailDialog.dialogType(new DialogType.PersonalizedSuccess(getString(R.string.spinner_msg_sent))).showUseThis(getSupportFragmentManager());
                            VibrateUtils.vibrateSuccess();
                            // The Braze mail alias is set only after the server confirms the mail
                            // was sent.
                            Braze.setAliasMailHash(mail);
                        }
                        else {
                            loadSuccessFailDialog.dismissUseThis();
                        }
                    }

                    @Override
                    public void onFailure(Call<MpcApi.MPCSuccessResponse> call, Throwable t) {
                        loadSuccessFailDialog.dismissUseThis();
                    }
                });
    }

    private void flushAndReturn() {
        Intent intent = new Intent(this, MPCAMainActivity.class);
        intent.putExtra(FLUSH_CREATRION, true);
        startActivity(intent);

        // Replacing the global card model with an empty CardModel means the next creation starts
        // blank. continueCreation leaves the model in place.
        PostCardFactory.setCardModel(new CardModel());
        finish();
    }

    private void continueCreation() {

        // Logged both for the send-again button and for the back press.
        Braze.clickedPostCheckoutResend();

        Intent intent = new Intent(this, MPCAMainActivity.class);
        intent.putExtra(CONTINUE_CREATION, true);
        startActivity(intent);

        finish();
    }


    @OnClick({R.id.txt_home})
    public void onActionButtonHomeClick(View view) {
        VibrateUtils.vibrateShortFeedback(view);
        flushAndReturn();
    }

    @OnClick({R.id.txt_send_again})
    public void onActionButtonSendAgainClick() {
        continueCreation();
    }

    @Optional
    @OnClick({R.id.btn_share})
    public void onActionButtonShareClick() {
        sharePostcardImplementation();
    }

    /**
     * The configured style is matched case-insensitively, so "pink" gives the pink gradient with
     * white text. Any unknown value falls back to the gray button. A null style would throw on
     * toUpperCase, so the config must supply one.
     */
    private void styleViewBasedOnTest(TextView view, String style) {
        switch (style.toUpperCase()) {
            case "WHITE": {
                view.setBackgroundResource(R.drawable.rounded_corners_white);
                view.setTextColor(getResources().getColor(R.color.text_dark));
                break;
            }
            case "PINK": {
                view.setBackgroundResource(R.drawable.rounded_corners_pink_gradient);
                view.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            default: {
                view.setBackgroundResource(R.drawable.rounded_corners_gray_button);
                view.setTextColor(getResources().getColor(R.color.text_dark));
            }
        }
    }

    /**
     * Reads the "Home" and "SendAnotherCard" entries of the orderConfirmationButtons config. Each
     * entry is a map with style, text and position keys, and all of them are cast without checks.
     */
    private void prepareTest() {

        @SuppressWarnings("unchecked")
        Map<String, Object> homeTest = ((Map<String, Object>) VariableManager.orderConfirmationButtons
                .value()
                .get("Home"));

        @SuppressWarnings("unchecked")
        Map<String, Object> sendAgainTest = ((Map<String, Object>) VariableManager.orderConfirmationButtons
                .value()
                .get("SendAnotherCard"));

        TextView homeButton = ((TextView) this.mFlexBoxLayout.getChildAt(0));
        TextView sendAgainButton = ((TextView) this.mFlexBoxLayout.getChildAt(1));

        styleViewBasedOnTest(homeButton, (String) homeTest.get("style"));
        styleViewBasedOnTest(sendAgainButton, (String) sendAgainTest.get("style"));

        // The config text key is resolved through VariableManager together with a string resource
        // id. Send-again also passes the checkout name as a format argument.
        homeButton.setText(VariableManager.getString(getResources(), (String) homeTest.get("text"), R.string.diag_archive_ok));
        sendAgainButton.setText(VariableManager.getString(
                getResources(),
                (String) sendAgainTest.get("text"),
                R.string.label_goto_start,
                mCheckout.getCheckoutName()
        ));

        FlexboxLayout.LayoutParams homeButtonParams = ((FlexboxLayout.LayoutParams) homeButton.getLayoutParams());
        FlexboxLayout.LayoutParams sendAgainButtonParams = ((FlexboxLayout.LayoutParams) sendAgainButton.getLayoutParams());

        Object homeOrder = homeTest.get("position");
        Object sendAgainOrder = sendAgainTest.get("position");

        // Position may come as a Double, as numeric JSON values often do, or as an Integer; a
        // Double is truncated. For example, 2.0 becomes 2.
        int homeOrderInt = (homeOrder instanceof Double)
                ? ((Double) homeOrder).intValue()
                : (Integer) homeOrder;
        int sendAgainOrderInt = (sendAgainOrder instanceof Double)
                ? ((Double) sendAgainOrder).intValue()
                : (Integer) sendAgainOrder;

        // Config positions are 1-based and flex order places lower values first. Home at 2 and
        // SendAnotherCard at 1 give orders 1 and 0, so send-again comes first.
        homeButtonParams.setOrder(homeOrderInt - 1);
        sendAgainButtonParams.setOrder(sendAgainOrderInt - 1);

        // Setting the params again makes the flexbox lay out its children with the new order
        // values.
        homeButton.setLayoutParams(homeButtonParams);
        sendAgainButton.setLayoutParams(sendAgainButtonParams);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                    String[] permissions,
                                    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can start the download when its request code
        // matches and the permission was granted.
        PaymentSuccessActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear disposes the current subscriptions but keeps the container usable if the activity
        // starts again.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) compositeDisposable.clear();
    }
}
