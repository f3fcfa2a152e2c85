/*
 * Shows the confirmation screen after a finished checkout. It reads the CheckoutBuilder from the
 * launching intent, styles and orders the three action buttons from remote configuration, and
 * either sends a confirmation mail or asks a guest for an address. Order data arrives through
 * PaymentSuccessViewModel LiveData: the loaded order is marked paid, its share image is requested
 * and purchase events are tracked, and the image then fills the preview, optionally with a fixed
 * QR marker. Sharing passes a storage permission check, then an Rx chain that composites the image
 * onto a bundled template and hands it to ShareHelper. Leaving returns to MPCAMainActivity with a
 * flush or continue flag.
 */
package de.landavik.app.activities.checkout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Strings;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.BadgeUnlockSuccessActivity;
import de.landavik.app.activities.BaseActionActivity;
import de.landavik.app.activities.MPCAMainActivity;
import de.landavik.app.activities.checkout.PaymentHelper.Product;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.AnalyticsHelper;
import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.arch.domain.model.orders.Order;
import de.landavik.app.arch.domain.model.orders.OrderAddon;
import de.landavik.app.arch.domain.model.orders.OrderData;
import de.landavik.app.arch.domain.model.orders.OrderProperties;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.OneEditDialogFragment;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.QRPositionData;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.resources.Constants;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.MpcApi.MPCSuccessResponse;
import de.landavik.app.rest.services.UserService;
import de.landavik.app.share.ShareHelper;
import de.landavik.app.utils.RectangleTemplateTransformation;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.viewmodels.BadgeViewModel;
import de.landavik.app.viewmodels.PaymentSuccessViewModel;
import de.landavik.app.widgets.QRPlacementImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

import kotlin.Pair;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
public class PaymentSuccessActivity extends BaseActionActivity {

    /**
     * Bundled template images used by getTransformedImage; the landscape one is picked when the
     * share image orientation is LANDSCAPE.
     */
    private static final String PORTRAIT_SHARE_ASSET = "file:///android_asset/mpc_pics/shareBasePortrait.png";
    private static final String LANDSCAPE_SHARE_ASSET = "file:///android_asset/mpc_pics/shareBaseLandscape.png";

    /**
     * Boolean extra keys put on the MPCAMainActivity intent: CONTINUE_CREATION by
     * continueCreation, FLUSH_CREATRION by flushAndReturn. The class-name prefix keeps them apart
     * from other extras.
     */
    public static final String CONTINUE_CREATION = PaymentSuccessActivity.class.getName() + "_creat";
    public static final String FLUSH_CREATRION = PaymentSuccessActivity.class.getName() + "_flush";

    /**
     * Checkout passed in under "CheckoutV2Activity_MODEL", read in initLayout. It supplies the job
     * ID, product type, display name and addon prices used across this screen.
     */
    private CheckoutBuilder mCheckout;
    /**
     * Preview of the order; onCreate hides its QR marker, and the share image observer shows it at
     * a fixed position when the order has QR coordinates.
     */
    @BindView(R.id.img_preview)
    QRPlacementImageView productImage;
    @BindView(R.id.txt_home)
    TextView actionButtonHome;
    @BindView(R.id.txt_share)
    TextView actionButtonShare;
    @BindView(R.id.txt_subtitle)
    TextView textSubtitle;
    @BindView(R.id.txt_confirmation)
    TextView textConfirmation;

    /**
     * prepareTest takes its first three children, in child order, as the home, send-again and
     * share buttons.
     */
    @BindView(R.id.flexBoxLayout)
    FlexboxLayout mFlexBoxLayout;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private PaymentSuccessViewModel paymentSuccessViewModel;
    private BadgeViewModel badgeViewModel;
    /**
     * Holds the share pipeline subscriptions; onStop clears it, which cancels pending work but
     * leaves it usable for later shares.
     */
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.confetti)
    LottieAnimationView confettiView;

    @BindView(R.id.txt_send_again)
    TextView actionButtonSendAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CardApplication) getApplication()).setScreenRotation(this);

        // initLayout sets the content view, reads mCheckout and binds the views; the steps below
        // rely on all three.
        initLayout();
        prepareTest();

        badgeViewModel = ViewModelCompat.getViewModel(this, BadgeViewModel.class);
        paymentSuccessViewModel = ViewModelCompat.getViewModel(this, PaymentSuccessViewModel.class);
        compositeDisposable = new CompositeDisposable();


        // Resets the shared coupon code to empty now that the purchase is done.
        DeeplinkHandler.couponcode = "";

        // The second argument is false only for PhotoBox orders.
        if (mCheckout != null)
            Analytics.logScreenView(this.getClass().getSimpleName(), !mCheckout.getProduct().equals(Product.PhotoBox));

        // The marker stays hidden until the share image observer finds QR coordinates for the
        // order.
        this.productImage.setQrCodeVisible(false);

        prepareConfirmationMail();

        if (AnalyticsHelper.chosenFromProductPage()) {
            Analytics.logXXLFromProductPage();
        }

        // Registered last because the observers need mCheckout and both view models to exist.
        registerObservers();

    }

    private void registerObservers() {
        // Starts loading the order for this checkout's job ID; the result arrives through
        // getCurrentOrder below.
        paymentSuccessViewModel.queryOrder(mCheckout.getJobID());

        // Badges are checked only when the remote flag is on. Each time the list emits,
        // BadgeUnlockSuccessActivity.show is called once per badge, in list order.
        if (VariableManager.badgesFeatureEnabled.value()) {
            badgeViewModel.queryUnseenUnlockedBadges();

            badgeViewModel.getUnseenUnlockedUserBadges()
                    .observe(this, unlockedBadges -> {
                        for (BadgeViewModel.BadgeUnlockSuccessUi unlockedBadge : unlockedBadges) {
                            BadgeUnlockSuccessActivity.show(PaymentSuccessActivity.this, unlockedBadge);
                        }
                    });
        }

        paymentSuccessViewModel.getShareButtonVisible().observe(this, isVisible -> {
            // The null check covers a layout without the share view, matching the @Optional
            // binding on its click handler.
            if (actionButtonShare != null) {
                actionButtonShare.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        });

        paymentSuccessViewModel.getCurrentOrder().observe(this, order -> {

            // Marks the order paid, then asks for its share image; that result drives the
            // getCurrentOrderShareImage observer below.
            paymentSuccessViewModel.setOrderPayed();
            paymentSuccessViewModel.queryOrderShareImage();

            // Gift-voucher tracking runs only when the order has an addon and the addon price is
            // not "0.00". The first value is addon price divided by recipient amount: "10.00" and
            // 2 give "5.00".
            if (!(order.getAddon() instanceof OrderAddon.None) && this.mCheckout != null && !this.mCheckout.getAddonPrice().equals("0.00")) {
                Braze.purchasedWunschgutschein(new BigDecimal(this.mCheckout.getAddonPrice()).divide(new BigDecimal(this.mCheckout.getRecipientAmount())).toString(), String.valueOf(this.mCheckout.getRecipientAmount()));
            }

            trackBoughtEvent(order);
        });

        paymentSuccessViewModel.getCurrentOrderShareImage().observe(this, image -> {
                    if (productImage != null) {
                        // Reads the already loaded order for its QR coordinates; with no order
                        // yet, the image is shown without a marker.
                        Order order = paymentSuccessViewModel.getCurrentOrder().getValue();
                        if (order != null) {
                            // Only the first order data entry's properties are consulted.
                            OrderProperties properties = order.getData().get(0).getProperties();
                            // A marker is placed only when both coordinates are strictly positive;
                            // zero on either axis means no QR position.
                            boolean withQrPosition = properties.getQrCodeX() > 0 && properties.getQrCodeY() > 0;
                            if (withQrPosition) {
                                // Turns the absolute coordinates into position ratios for the
                                // image's orientation before handing them to the preview.
                                Pair<Double, Double> qrPositionRatio = new QRPositionData(properties.getQrCodeX(), properties.getQrCodeY())
                                        .getRatio(image.getOrientation() == Constants.MaskFormat.PORTRAIT);

                                this.productImage.setMutable(false);
                                this.productImage.setQrCodeVisible(true);
                                this.productImage.setInitialXPositionRatio(qrPositionRatio.getFirst());
                                this.productImage.setInitialYPositionRatio(qrPositionRatio.getSecond());

                                Braze.boughtVideoPostcard();
                            }
                        }

                        // Skips both memory and disk cache, so an image at a reused URI is fetched
                        // again rather than served from cache.
                        Glide.with(this)
                                .load(image.getImageUri())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(this.productImage);
                    }
                }

        );
    }

    /**
     * Sends the photo-prints purchase event for PhotoBox orders, using box type and amount from
     * the first order data entry; other orders send nothing here.
     */
    private void trackBoughtEvent(Order order) {
        // no data if order is null, so we can not send Braze.boughtPhotoPrints here

        if (order == null) {
            return;
        }

        if (order.isPhotoBox()) {
            OrderData orderData = order.getData().get(0);
            if (orderData != null) {
                Braze.boughtPhotoPrints(orderData.getProperties().getPhotoBoxType(), String.valueOf(orderData.getProperties().getPhotoBoxAmount()));
            }
        }
    }

    /**
     * Asks a guest for a mail address, prefilled with the stored user email. The dialog can't be
     * cancelled and doesn't close on click, so the OK handler can keep it open on bad input.
     */
    private void triggerConfirmationMailDialog() {
        String mail = PostCardFactory.getUserModel().getEmail();

        // No dialog is shown once the activity is finishing.
        if (this.isFinishing()) return;

        BaseDialogFragment.OnClickListener<OneEditDialogFragment> listener = new BaseDialogFragment.OnClickListener<OneEditDialogFragment>() {
            @Override
            public void onLeftButton(OneEditDialogFragment dialog, String tag) {
                dialog.dismiss();
            }

            @Override
            public void onRightButton(OneEditDialogFragment dialog, String tag) {
                // Any non-empty text is sent as is; empty input shows an error and leaves the
                // dialog open.
                if (!Strings.isNullOrEmpty(dialog.getFirstText())) {
                    sendConfirmationMail(dialog.getFirstText());
                    dialog.dismiss();
                } else {
                    dialog.setFirstEditError(getString(R.string.invalid_mail));
                }
            }
        };

        new OneEditDialogFragment().withTag("confirmMail")
                .withCancelable(false)
                .withDismissOnClick(false)
                .withTitle(getString(R.string.order_confirmation))
                .withText(getString(R.string.diag_message_confirmation_mail))
                .setFirstEditPreText(mail)
                .withLeftButton(getString(R.string.diag_button_no_thx), listener)
                .withRightButton(getString(R.string.diag_button_ok), listener).show(getSupportFragmentManager());
    }

    /**
     * Called through the permissions dispatcher once storage access is granted; does nothing if
     * the share image hasn't loaded yet.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void sharePostcard() {
        if (paymentSuccessViewModel.getCurrentOrderShareImage().getValue() != null) {
            PaymentSuccessViewModel.ImageWithOrientation imageWithOrientation = paymentSuccessViewModel.getCurrentOrderShareImage().getValue();

            // Loads the share image on the io scheduler, composites it onto the orientation's
            // template, then opens the share sheet on the main thread. Errors are only printed,
            // and onStop cancels the chain through compositeDisposable.
            compositeDisposable.add(getBitmap(this, imageWithOrientation.getImageUri())
                    .subscribeOn(Schedulers.io())
                    .flatMap(bitmap -> getTransformedImage(this, bitmap, imageWithOrientation.getOrientation() == Constants.MaskFormat.LANDSCAPE))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(transformedBitmap -> {
                        if (transformedBitmap != null) {
                            new ShareHelper(this)
                                    .setType(ShareHelper.ShareType.Postcard)
                                    .setMedium(ShareHelper.ShareMedium.All)
                                    .setBitmap(transformedBitmap)
                                    .showLoadingSpinner(this)
                                    .build();
                        }
                    }, Throwable::printStackTrace));
        }
    }

    /**
     * Sets the layout and reads mCheckout before ButterKnife.bind, then styles the buttons;
     * prepareTest needs both the bound views and mCheckout.
     */
    private void initLayout() {
        setContentView(R.layout.act_payment_success);
        this.mCheckout = getIntent().getParcelableExtra("CheckoutV2Activity_MODEL");

        ButterKnife.bind(this);

        // prepareTest here runs with the views just bound.
        this.productImage.setVisibility(View.VISIBLE);

        prepareTest();

        confettiView.setSpeed(.2f);

        textSubtitle.setText(getString(R.string.label_on_the_way, mCheckout.getCheckoutName()));

        // The send-again button is hidden for PhotoBox, Prints and Umbra products.
        if (this.mCheckout.getProduct().equals(Product.PhotoBox)
                || this.mCheckout.getProduct().equals(Product.Prints)
                || this.mCheckout.getProduct().equals(Product.Umbra)) {
            actionButtonSendAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-in users with a stored email get the mail sent and the address shown; guests get the
     * dialog; logged-in users without an email get neither.
     */
    private void prepareConfirmationMail() {
        if (!Utils.userLoggedIn()) {
            triggerConfirmationMailDialog();
        } else {
            if (PostCardFactory.getUserModel().getEmail() != null) {
                sendConfirmationMail(PostCardFactory.getUserModel().getEmail());
                textConfirmation.setText(getString(R.string.label_confirmation_text, PostCardFactory.getUserModel().getEmail()));
            }
        }
    }

    /**
     * Sends the confirmation mail for this job ID behind a spinner.
     */
    private void sendConfirmationMail(final String mail) {
        UserService service = MpcApi.getUserService();

        showSpinner(getString(R.string.label_confirmation_mail), getString(R.string.label_wait));

        service.sendConfirmationMail(this.mCheckout.getJobID(), mail).enqueue(new Callback<MPCSuccessResponse>() {
            @Override
            public void onResponse(Call<MPCSuccessResponse> call, Response<MPCSuccessResponse> response) {
                hideSpinner();
                // Counts as sent only with an HTTP success, a body and its success flag set; then
                // it shows the OK message, vibrates and stores the mail alias.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    showOK(R.string.spinner_msg_sent, 3000);
                    VibrateUtils.vibrateSuccess();
                    Braze.setAliasMailHash(mail);
                }
            }

            @Override
            public void onFailure(Call<MPCSuccessResponse> call, Throwable t) {
                // A failed request only hides the spinner; no error is shown.
                hideSpinner();
            }
        });

    }

    /**
     * Wraps a Glide bitmap load in a Single, bypassing both caches. Emission is skipped once the
     * subscriber is disposed, and a cleared load neither emits nor errors.
     */
    Single<Bitmap> getBitmap(Context context, String imageUri) {
        return Single.create(emitter -> {
            Glide.with(context)
                    .asBitmap()
                    .load(imageUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("Glide - onLoadFailed"));
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        });
    }

    /**
     * Loads the template for the orientation and combines it with inputBitmap through
     * RectangleTemplateTransformation; it emits and fails the same way as getBitmap.
     */
    Single<Bitmap> getTransformedImage(Context context, Bitmap inputBitmap, boolean isLandscape) {
        return Single.create(emitter -> {
            String imageUri = isLandscape ? LANDSCAPE_SHARE_ASSET : PORTRAIT_SHARE_ASSET;

            Glide.with(context)
                    .asBitmap()
                    .load(imageUri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(RectangleTemplateTransformation.processAndTransform(resource, inputBitmap));
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("Glide - onLoadFailed"));
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        });
    }

    /**
     * The new intent is not stored, so mCheckout keeps the checkout this screen was started with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Accept, cancel, back and the home button all lead to flushAndReturn.
     */
    @Override
    protected void onAcceptClick() {
        flushAndReturn();
    }

    @Override
    protected void onCancelClick() {
        flushAndReturn();
    }

    @Override
    public void onBackPressed() {
        flushAndReturn();
    }

    /**
     * Opens the main activity with the flush flag, replaces the global card model with a new empty
     * CardModel, then finishes this screen.
     */
    private void flushAndReturn() {

        Intent intent = new Intent(this, MPCAMainActivity.class);
        intent.putExtra(FLUSH_CREATRION, true);
        startActivity(intent);

        PostCardFactory.setCardModel(new CardModel());

        finish();
    }

    /**
     * Unlike flushAndReturn, keeps the current card model and passes the continue flag instead.
     */
    private void continueCreation() {

        Braze.clickedPostCheckoutResend();

        Intent intent = new Intent(this, MPCAMainActivity.class);
        intent.putExtra(CONTINUE_CREATION, true);
        startActivity(intent);

        finish();
    }

    @OnClick(R.id.txt_home)
    public void onActionButtonHomeClick() {
        flushAndReturn();
    }

    @OnClick(R.id.txt_send_again)
    public void onActionButtonSendAgainClick() {
        continueCreation();
    }

    @Optional
    @OnClick(R.id.txt_share)
    public void onActionButtonShareClick() {
        // The generated dispatcher checks or requests the storage permissions before calling
        // sharePostcard.
        PaymentSuccessActivityPermissionsDispatcher.sharePostcardWithPermissionCheck(this);
    }

    /**
     * Matches the configured style name ignoring case: "pink" gives the pink gradient with white
     * text, "white" gives white with dark text, anything else gray with dark text.
     */
    private void styleViewBasedOnTest(TextView view, String orderConfirmationButtonStyle){
        switch (orderConfirmationButtonStyle.toUpperCase()){
            case "PINK":
                view.setBackgroundResource(R.drawable.rounded_corners_pink_gradient);
                view.setTextColor(getResources().getColor(R.color.white));
                break;
            case "WHITE":
                view.setBackgroundResource(R.drawable.rounded_corners_white);
                view.setTextColor(getResources().getColor(R.color.text_dark));
                break;
            default:
                view.setBackgroundResource(R.drawable.rounded_corners_gray_button);
                view.setTextColor(getResources().getColor(R.color.text_dark));

        }
    }

    /**
     * Each button has a config map under "Home", "SendAnotherCard" or "Share", holding "style",
     * "text" and "position" entries.
     */
    private void prepareTest() {
        final String HOME = "Home";
        final String SEND_AGAIN = "SendAnotherCard";
        final String SHARE = "Share";

        Map<String, Object> buttonToConfigHome = VariableManager.orderConfirmationButtons.value().get(HOME);
        Map<String, Object> buttonToConfigSendAnother = VariableManager.orderConfirmationButtons.value().get(SEND_AGAIN);
        Map<String, Object> buttonToConfigShare = VariableManager.orderConfirmationButtons.value().get(SHARE);

        // Relies on the layout declaring the buttons in this child order.
        TextView homeButton = ((TextView) mFlexBoxLayout.getChildAt(0));
        TextView sendAnother = ((TextView) mFlexBoxLayout.getChildAt(1));
        TextView share = ((TextView) mFlexBoxLayout.getChildAt(2));

        styleViewBasedOnTest(homeButton,(String) buttonToConfigHome.get("style"));
        styleViewBasedOnTest(sendAnother,(String) buttonToConfigSendAnother.get("style"));
        styleViewBasedOnTest(share,(String) buttonToConfigShare.get("style"));

        // Each label is resolved by VariableManager.getString from the configured "text" entry and
        // a default string resource; the send-again text also gets the checkout name.
        homeButton.setText(VariableManager.getString(getResources(), (String) buttonToConfigHome.get("text"), R.string.diag_archive_ok));
        sendAnother.setText(VariableManager.getString(getResources(), (String) buttonToConfigSendAnother.get("text"), R.string.label_goto_start, mCheckout.getCheckoutName()));
        share.setText(VariableManager.getString(getResources(), (String) buttonToConfigShare.get("text"), R.string.act_final_share));

        FlexboxLayout.LayoutParams hp = (FlexboxLayout.LayoutParams)homeButton.getLayoutParams();
        FlexboxLayout.LayoutParams sap = (FlexboxLayout.LayoutParams)sendAnother.getLayoutParams();
        FlexboxLayout.LayoutParams sp = (FlexboxLayout.LayoutParams)share.getLayoutParams();

        // Positions may arrive as Double or Integer; both are truncated to int, so 2.0 becomes 2.
        Object rawHomePosition = buttonToConfigHome.get("position");
        Object rawSendAnotherPosition = buttonToConfigSendAnother.get("position");
        Object rawSharePosition = buttonToConfigShare.get("position");

        int homePosition = (rawHomePosition instanceof Double) ? ((Double) buttonToConfigHome.get("position")).intValue() : ((Integer) buttonToConfigHome.get("position")).intValue();
        int sendAnotherPosition = (rawSendAnotherPosition instanceof Double) ? ((Double) buttonToConfigSendAnother.get("position")).intValue() : ((Integer) buttonToConfigSendAnother.get("position")).intValue();
        int sharePosition = (rawSharePosition instanceof Double) ? ((Double) buttonToConfigShare.get("position")).intValue() : ((Integer) buttonToConfigShare.get("position")).intValue();

        // Config positions are 1-based; FlexboxLayout places lower order values first, so position
        // 1 gives order 0 and the first slot.
        hp.setOrder(homePosition - 1);
        sap.setOrder(sendAnotherPosition - 1);
        sp.setOrder(sharePosition - 1);

        // Setting the params again makes the layout pick up the new order values.
        homeButton.setLayoutParams(hp);
        sendAnother.setLayoutParams(sap);
        share.setLayoutParams(sp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result must reach the dispatcher, or a granted request never calls sharePostcard.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // forward to PermissionsDispatcher
        PaymentSuccessActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clearing cancels a share still in progress, and the container stays usable if the
        // activity starts again.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
