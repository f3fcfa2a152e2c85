/*
 * Shows the order summary for a framed photo print, then renders, uploads and hands the order to
 * checkout. On each resume a PaymentHelper fetches prices, and setPrice combines the base price,
 * the optional "30" option and per-recipient postage into the shown totals and the finalPrice and
 * finalShipping fields. The checkout button first checks the shared card model for a valid
 * recipient, then GenerateUploadTask renders the frame bitmap for the current style in the
 * background, uploads it with the recipients and option list, and saves the order locally. Back on
 * the UI thread it opens CheckoutActivity with a CheckoutBuilder filled from those stored prices.
 * Frame and card state live in models returned by factory getters, so the upsell switch writes
 * straight into state other screens also read.
 */
package de.landavik.app.fragments.framedprints;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.data.BackstackService;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.data.ImageController;
import de.landavik.app.data.ImageSizeConverter;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.ImageDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.dialogs.UploadDialog;
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract;
import de.landavik.app.features.order.checkout.activity.CheckoutActivity;
import de.landavik.app.fragments.SendFragmentEssentials;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.ImageModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.model.Size;
import de.landavik.app.model.photoframe.PhotoFrameFactory;
import de.landavik.app.model.photoframe.PhotoFrameModel;
import de.landavik.app.model.photoframe.PhotoFrameStyle;
import de.landavik.app.model.photoframe.PhotoFrameUpsell;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.resources.Constants;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.utils.PostTransferListener;
import de.landavik.app.utils.CheckoutClient;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.widgets.BaseActivity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.threeten.bp.Instant;

import timber.log.Timber;

public class PhotoFrameSendFragment extends SendFragmentEssentials {

    /**
     * Checkout button; the price query callbacks disable it while a query runs and enable it again
     * only in onSuccess.
     */
    @BindView(R.id.send_checkout_button)
    LinearLayout mSendAndCheckout;

    /**
     * Views of the larger-frame upsell row; onViewCreated hides the row for the UMBRA style, and
     * the price text swaps with a progress bar while prices load.
     */
    @BindView(R.id.img_frame30_diag)
    ImageView upsellFrameDiagImg;
    @BindView(R.id.switch_frame30)
    Switch upsellFrameSwitch;
    @BindView(R.id.progress_frame30)
    ProgressBar upsellFrameProgress;
    @BindView(R.id.txt_frame30_price)
    TextView upsellFramePrice;
    @BindView(R.id.layout_options)
    LinearLayout upsellLayout;
    @BindView(R.id.text_options)
    TextView upsellText;
    @BindView(R.id.seperator3)
    ImageView upsellSeparator;

    @BindView(R.id.progress_price)
    ProgressBar priceProgress;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.title_photoframe)
    TextView productTitle;
    @BindView(R.id.txt_unit_price)
    TextView unitPrice;
    @BindView(R.id.txt_shipping)
    TextView postagePrice;
    @BindView(R.id.text_coupon_active)
    TextView couponActive;
    @BindView(R.id.end_price_textview)
    TextView endPriceTextView;

    private PaymentHelper mPaymentHelper;
    /**
     * Per-item price, including the "30" option when upgraded; set only by setPrice and read by
     * checkout and the analytics bundle, so it is null until the first successful price query.
     */
    private BigDecimal finalPrice;
    /**
     * Postage summed over all recipients by setPrice; zero when the card has no recipients.
     */
    private BigDecimal finalShipping;

    private CheckoutBuilder mPayment;
    private Unbinder unbinder;
    /**
     * UMBRA maps to the Umbra product and every other style to Prints; this choice picks the price
     * query and the checkout product.
     */
    private PaymentHelper.Product getCurrentFrameProduct() {
        PhotoFrameModel photoFrameModel = PhotoFrameFactory.getPhotoFrameModel();
        return photoFrameModel.getStyle() != PhotoFrameStyle.UMBRA ? PaymentHelper.Product.Prints : PaymentHelper.Product.Umbra;
    }

    /**
     * Arguments are an empty Bundle; all state comes from the shared factory models.
     */
    public static PhotoFrameSendFragment newInstance() {
        PhotoFrameSendFragment fragment = new PhotoFrameSendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which the Activity Result API requires; the result is only logged.
     */
    ActivityResultLauncher<LaunchAddressBookContract.Options> openAddressBook =
        registerForActivityResult(new LaunchAddressBookContract(), result -> {
            Timber.d("AddressBook result called");
        });


    /**
     * Returns the "30" option query only when the large frame is chosen and the style is not
     * UMBRA; otherwise the list is empty.
     */
    @Override
    public List<PaymentHelper.ProductOptionsQuery> getOptionQuerys() {
        PhotoFrameModel photoFrameModel = PhotoFrameFactory.getPhotoFrameModel();
        if (photoFrameModel.getFrameUpsell().equals(PhotoFrameUpsell.LARGE) &&
                photoFrameModel.getStyle() != PhotoFrameStyle.UMBRA) {
            return Collections.singletonList(getProductQuery().getProductOptionsMap().get("30"));
        } else return Collections.emptyList();
    }

    /**
     * mPaymentHelper is created in onViewCreated, so this must not be called before the view
     * exists.
     */
    @Override
    public PaymentHelper.ProductPriceQuery getProductQuery() {
        return mPaymentHelper.getProductQuery(getCurrentFrameProduct());
    }

    /**
     * Offers to open the address book when no valid recipient is set; "yes" launches the address
     * book contract and "no" only closes the dialog.
     */
    public void failedAddress() {

        new TextDialogFragment().withTag("AdrErr").withTitle(getString(R.string.diag_title_oops))
                .withText(getString(R.string.error_no_recipient))
                .withRightButton(getString(R.string.yes), new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onRightButton(Object dialog, String mTag) {
                        openAddressBook.launch(new LaunchAddressBookContract.Options());
                    }

                    @Override
                    public void onLeftButton(Object dialog, String mTag) {

                    }
                })
                .withLeftButton(getString(R.string.no), null)
                .show(getFragmentManager());
    }

    /**
     * Shows an informational dialog about the frame upsell with a single confirm button and no
     * action.
     */
    @OnClick(R.id.img_frame30_diag)
    public void onUpsellImageClick() {
        new ImageDialogFragment().withTag("frameUpsellDiag").withImage(R.drawable.img_photoframe_diag)
                .withTitle(getString(R.string.info_photoframe_title))
                .withText(getString(R.string.text_photoframe_diag))
                .withRightButton(
                        getString(R.string.diag_button_ok_long),
                        null)
                .show(getFragmentManager());
    }

    /**
     * Upload only starts when the card model has a valid recipient; otherwise the address dialog
     * is shown instead.
     */
    @OnClick(R.id.send_checkout_button)
    public void onCheckoutClick(View view) {
        VibrateUtils.vibrateShortFeedback(view);
        if (PostCardFactory.getCardModel().hasValidRecipient()) {
            new GenerateUploadTask().execute(PhotoFrameFactory.getPhotoFrameModel());
        } else {
            failedAddress();
        }
    }

    /**
     * Writes LARGE or SMALL into the shared frame model. The setChecked call in onViewCreated can
     * fire this listener too, so the guard skips repricing whenever the helper or its query is not
     * available.
     */
    @OnCheckedChanged(R.id.switch_frame30)
    public void onUpsellCheckedChange(CompoundButton buttonView, boolean isChecked) {
        PhotoFrameFactory.getPhotoFrameModel().setFrameUpsell(isChecked ? PhotoFrameUpsell.LARGE : PhotoFrameUpsell.SMALL);

        if (mPaymentHelper != null && getProductQuery() != null) {
            setPrice();
        }
    }

    /**
     * Maps the sign of the price to a prefix: -1 gives "- ", 1 gives "+ ", and zero or null give
     * an empty string.
     */
    private String getSignum(BigDecimal upsellPrice) {
        if (upsellPrice != null) {
            switch (upsellPrice.signum()) {
                case -1:
                    return "- ";
                case 0:
                    return "";
                case 1:
                    return "+ ";
            }
        }
        return "";
    }

    /**
     * Prefixes the sign and formats the absolute value, so -2.50 is shown as "- " followed by the
     * formatted 2.50; a null price fails at abs().
     */
    private String getUpsellPriceText(BigDecimal upsellPrice) {
        return getSignum(upsellPrice) + CurrencyUtils.formatPrice(upsellPrice.abs());
    }

    /**
     * Recomputes all displayed prices from the last price query and stores finalPrice and
     * finalShipping for checkout and analytics.
     */
    private void setPrice() {
        PaymentHelper.ProductPriceQuery query = getProductQuery();

        List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
        // The count is at least 1, so an empty recipient list still shows the price of a single
        // item.
        int recipientCount = recipients.isEmpty() ? 1 : recipients.size();
        txtAmount.setText(String.valueOf(recipientCount));

        // The upgrade only counts when the switch is on and the style is not UMBRA, matching
        // getOptionQuerys.
        boolean showUpgrade = PhotoFrameFactory.getPhotoFrameModel().getFrameUpsell().equals(PhotoFrameUpsell.LARGE);
        if (PhotoFrameFactory.getPhotoFrameModel().getStyle().equals(PhotoFrameStyle.UMBRA)) {
            showUpgrade = false;
        }

        // Base postage comes in a national and an international variant; each recipient picks one
        // below.
        BigDecimal postagePrice20 = query.getPostage();
        BigDecimal postagePrice20Int = query.getPostageInt();
        PaymentHelper.ProductOptionsQuery frameQuery = null;
        if (query.getProductOptionsMap() != null) {
            frameQuery = query.getProductOptionsMap().get("30");
        }

        // A missing "30" option turns its price and both of its postage values into zero.
        BigDecimal upSellPrice = (frameQuery != null) ? frameQuery.getPrice() : new BigDecimal("0.00");
        BigDecimal upschostneo = (frameQuery != null) ? frameQuery.getPostage() : new BigDecimal("0.00");
        BigDecimal upschostneoInt = (frameQuery != null) ? frameQuery.getPostageInt() : new BigDecimal("0.00");
        // Reset on every call so repeated repricing does not add up shipping twice.
        finalShipping = new BigDecimal("0.00");
        BigDecimal productSummary = new BigDecimal("0.00");

        BigDecimal basePrice = query.getPrice();
        // finalPrice starts as the base price and is replaced by the combined price with option
        // "30" only when upgrading.
        finalPrice = basePrice;

        if (showUpgrade) {
            finalPrice = query.getPriceWithOption("30");
        }

        // With no recipients shipping stays zero, even though recipientCount is 1.
        if (!recipients.isEmpty()) {
            for (RecipientData rd : recipients) {
                boolean isDe = rd.hasNationalShipping();
                // Each recipient adds its base postage plus, when upgraded, the option's postage
                // for the same region; without the upgrade the zero productSummary is added. Two
                // recipients, one national and one not, with the upgrade give (postage + option
                // postage) + (international postage + option international postage).
                finalShipping = finalShipping.add(isDe ? postagePrice20 : postagePrice20Int).add(showUpgrade ? isDe ? upschostneo : upschostneoInt : productSummary);
            }
        }
        // Total is finalPrice times the count plus shipping; for example 29.90 × 2 + 8.00 = 67.80.
        BigDecimal endPriceSummary = finalPrice.multiply(new BigDecimal(recipientCount)).add(finalShipping);

        // The unit price shows the base price only; the option's difference is shown separately in
        // the upsell row.
        this.unitPrice.setText(CurrencyUtils.formatPrice(basePrice));
        this.postagePrice.setText(CurrencyUtils.formatPrice(finalShipping));
        this.endPriceTextView.setText(CurrencyUtils.formatPrice(endPriceSummary));
        this.upsellFramePrice.setText(getUpsellPriceText(upSellPrice));

        Analytics.logProductView(query.getProductCode(), query.getName(), "PhotoFrameSendFragment");
    }

    /**
     * Queries prices under the key "get_framedprints"; the callbacks check isAdded because they
     * may arrive after the fragment has left its activity.
     */
    private void retriveAndSetPrice() {
        mPaymentHelper.queryPriceProduct(
                new PaymentHelper.onPriceQueryCallback() {
                    @Override
                    public void onSuccess() {
                        // setPrice writes to bound views, so it also needs the view to exist; on
                        // success the spinners are swapped for the prices and checkout is enabled.
                        if (isAdded() && getView() != null) {
                            setPrice();
                            upsellFramePrice.setVisibility(View.VISIBLE);
                            upsellFrameProgress.setVisibility(View.INVISIBLE);
                            endPriceTextView.setVisibility(View.VISIBLE);
                            priceProgress.setVisibility(View.INVISIBLE);
                            mSendAndCheckout.setEnabled(true);
                        }
                    }

                    @Override
                    public void onStart() {
                        // Checkout stays disabled from here until onSuccess, so it cannot start
                        // with stale or missing prices.
                        if (isAdded()) {
                            mSendAndCheckout.setEnabled(false);
                            endPriceTextView.setVisibility(View.INVISIBLE);
                            upsellFramePrice.setVisibility(View.INVISIBLE);
                            priceProgress.setVisibility(View.VISIBLE);
                            upsellFrameProgress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError() {
                        // Changes no views, so the spinners and the disabled checkout button from
                        // onStart remain.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.message_check_inet), Toast.LENGTH_LONG).show();
                            VibrateUtils.vibrateError();
                        }
                    }

                    @Override
                    public void onDisabled() {
                        // Replaces the prices with "-" and hides the spinners; the checkout button
                        // stays disabled.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.diag_message_error_greet_notfound), Toast.LENGTH_LONG).show();
                            priceProgress.setVisibility(View.INVISIBLE);
                            upsellFrameProgress.setVisibility(View.INVISIBLE);
                            endPriceTextView.setVisibility(View.VISIBLE);
                            endPriceTextView.setText("-");
                            upsellFramePrice.setVisibility(View.VISIBLE);
                            upsellFramePrice.setText("-");
                        }
                    }
                }, "get_framedprints");
    }

    /**
     * Binds the views to fields; the unbinder is released in onDestroyView. The host activity must
     * be a BaseActivity because of the casts below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_photoframe_send, container, false);
        unbinder = ButterKnife.bind(this, v);

        ((BaseActivity) getActivity()).showInfo(false);
        ((BaseActivity) getActivity()).disableRightArrow();
        ((BaseActivity) getActivity()).showLeftArrow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes back through the app's backstack service.
                BackstackService.getBackstack(getActivity()).goBack();
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper is created before setChecked, which may fire the upsell listener that reads
        // it.
        mPaymentHelper = new PaymentHelper();

        upsellFrameSwitch.setChecked(PhotoFrameFactory.getPhotoFrameModel().getFrameUpsell()
                .equals(PhotoFrameUpsell.LARGE));

        // The coupon note appears when a coupon code from a deeplink is stored.
        if (!Strings.isNullOrEmpty(DeeplinkHandler.couponcode)) {
            couponActive.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the layout space of the hidden upsell row; UMBRA also
        // gets its own title and analytics label.
        if (PhotoFrameFactory.getPhotoFrameModel().getStyle() == PhotoFrameStyle.UMBRA) {
            upsellText.setVisibility(View.INVISIBLE);
            upsellSeparator.setVisibility(View.INVISIBLE);
            upsellLayout.setVisibility(View.INVISIBLE);
            productTitle.setText(getString(R.string.product_umbraframe));
            Braze.viewedUpsellingPage("umbra");
        } else {
            Braze.viewedUpsellingPage("photoframe");
        }
    }

    /**
     * Prices are queried on every resume, so they follow changes made while away, for example in
     * the address book.
     */
    @Override
    public void onResume() {
        super.onResume();

        retriveAndSetPrice();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Picks the renderer for the frame style; any exception or unknown style gives null, which the
     * upload task reports as "not_generated".
     */
    protected Bitmap getFinalImage() {
        try {
            switch (PhotoFrameFactory.getPhotoFrameModel().getStyle()) {
                case CLASSIC:
                    return getClassicPhotoFrameImage();
                case MULTI:
                    return getMultiPhotoFrameImage();
                case UMBRA:
                    return getUmbraPhotoImage();
                default:
                    break;
            }
        } catch (Exception e) {
            // a failed generation is reported as a missing image
        }
        return null;
    }

    /**
     * Umbra frames load the stored Umbra image directly at the final frame size, without drawing a
     * canvas.
     */
    private Bitmap getUmbraPhotoImage() {
        return ImageController.getInstance().loadImage(ImageSizeConverter.FINAL_PHOTO_FRAME_SIZE,
                PostCardFactory.getCardModel().getModelFromStyle(Constants.ImageStyle.UMBRA_CLASSIC));
    }

    /**
     * Draws the single classic image at the origin of a white RGB_565 canvas of the final frame
     * size; returns null if the card has no such image.
     */
    private Bitmap getClassicPhotoFrameImage() throws InterruptedException, ExecutionException {
        CardModel postCard = PostCardFactory.getCardModel();

        Bitmap backgroundBitmap = Bitmap.createBitmap((int) ImageSizeConverter.FINAL_PHOTO_FRAME_SIZE.getWidth(), (int) ImageSizeConverter.FINAL_PHOTO_FRAME_SIZE.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas drawOnCanvas = new Canvas(backgroundBitmap);
        drawOnCanvas.drawColor(Color.WHITE);

        boolean success = drawSmallCollage(drawOnCanvas, postCard.getModelFromStyle(Constants.ImageStyle.PHOTOFRAME_CLASSIC), ImageSizeConverter.FINAL_PHOTO_FRAME_SIZE, 0, 0);

        if (!success) {
            return null;
        }
        return backgroundBitmap;
    }

    /**
     * Draws four quadrant images at pixel offsets 0 and 1276 on each axis; all four are attempted,
     * and the bitmap is discarded if any image model is missing.
     */
    private Bitmap getMultiPhotoFrameImage() throws InterruptedException, ExecutionException {
        CardModel postCard = PostCardFactory.getCardModel();

        Bitmap backgroundBitmap = Bitmap.createBitmap((int) ImageSizeConverter.FINAL_PHOTO_FRAME_SIZE.getWidth(), (int) ImageSizeConverter.FINAL_PHOTO_FRAME_SIZE.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas drawOnCanvas = new Canvas(backgroundBitmap);
        drawOnCanvas.drawColor(Color.WHITE);

        boolean success1 = drawSmallCollage(drawOnCanvas, postCard.getModelFromStyle(Constants.ImageStyle.PHOTOFRAME_1), ImageSizeConverter.FINAL_PHOTO_FRAME_QUAD_SIZE, 0, 0);
        boolean success2 = drawSmallCollage(drawOnCanvas, postCard.getModelFromStyle(Constants.ImageStyle.PHOTOFRAME_2), ImageSizeConverter.FINAL_PHOTO_FRAME_QUAD_SIZE, 1276, 0);
        boolean success3 = drawSmallCollage(drawOnCanvas, postCard.getModelFromStyle(Constants.ImageStyle.PHOTOFRAME_3), ImageSizeConverter.FINAL_PHOTO_FRAME_QUAD_SIZE, 0, 1276);
        boolean success4 = drawSmallCollage(drawOnCanvas, postCard.getModelFromStyle(Constants.ImageStyle.PHOTOFRAME_4), ImageSizeConverter.FINAL_PHOTO_FRAME_QUAD_SIZE, 1276, 1276);

        if (!(success1 && success2 && success3 && success4)) {
            return null;
        }
        return backgroundBitmap;
    }

    /**
     * Draws the loaded bitmap unscaled with its top-left corner at left/top and no paint; returns
     * false without drawing when the model is null.
     */
    protected boolean drawSmallCollage(Canvas drawOnCanvas, ImageModel imageToDraw, Size imageSize, int left, int top) {
        if (imageToDraw != null) {
            drawOnCanvas.drawBitmap(ImageController.getInstance().loadImage(imageSize, imageToDraw), left, top, null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Renders and uploads in the background; the String result is the job id, an empty or null
     * value on failed upload, or "not_generated" when no bitmap could be made.
     */
    private class GenerateUploadTask extends AsyncTask<PhotoFrameModel, SendFragmentEssentials.ProgressResult, String> {
        private UploadDialog uploadDialog;

        @Override
        protected String doInBackground(PhotoFrameModel... params) {

            // Forwards upload progress as percent with the upload flag set, which shows the
            // transfer text.
            PostTransferListener postTransferListener = (percentTransfered, bytesTransfered, fileSize) -> publishProgress(new SendFragmentEssentials.ProgressResult(percentTransfered,
                true, false));
            // The first update, with 0 % and the generate flag, switches the dialog text to
            // generating.
            publishProgress(new SendFragmentEssentials.ProgressResult(0f, false, true));

            Bitmap finalBitmap = getFinalImage();

            if (finalBitmap != null) {
                // The bitmap is stored on the shared model so the upload and toOrder can read it;
                // it is cleared after the local save to drop the reference.
                PhotoFrameFactory.getPhotoFrameModel().setFinalImage(finalBitmap);

                // The same random id goes to the upload and to the locally saved order.
                String id = Utils.generateRandomString();

                String jobId = CheckoutClient.uploadPhotoFrame(
                    PhotoFrameFactory.getPhotoFrameModel(),
                    id,
                    PostCardFactory.getCardModel().getRecipients(),
                    getOptionStringList(),
                    postTransferListener);

                if (!Strings.isNullOrEmpty(jobId)) {
                    // With neither flag set, the dialog shows the saving text while the order is
                    // stored locally.
                    publishProgress(new SendFragmentEssentials.ProgressResult(100f, false, false));
                    getMainViewModel().saveCardOrderLocal(PhotoFrameFactory.getPhotoFrameModel().toOrder(jobId, Instant.now().getEpochSecond(), id), PhotoFrameFactory.getPhotoFrameModel().getFinalImage(), null, null, null);
                    PhotoFrameFactory.getPhotoFrameModel().setFinalImage(null);
                }

                // A null or empty job id reaches onPostExecute, which then shows the
                // transfer-cancelled message.
                return jobId;
            } else {
                return "not_generated";
            }
        }

        @Override
        protected void onProgressUpdate(SendFragmentEssentials.ProgressResult... values) {
            // Progress is only shown while the fragment, its activity and the dialog are still
            // alive.
            if (isAdded() && !getActivity().isFinishing() && uploadDialog != null && uploadDialog.isAdded()) {
                uploadDialog.updateProgress(values[0].transfered);
                // Text priority is generating, then transferring, then saving when neither flag is
                // set.
                if (values[0].mUpload || values[0].mGenerate) {
                    if (values[0].mGenerate) {
                        uploadDialog.updateText(getString(R.string.label_generate_loading));
                    } else {
                        uploadDialog.updateText(getString(R.string.spinner_transfer));
                    }
                } else {
                    uploadDialog.updateText(getString(R.string.spinner_saving));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // If the fragment is not added, no dialog is created and later progress updates are
            // skipped.
            if (isAdded() && !getActivity().isFinishing()) {
                Bundle analyticsBundle = genereateProductBundle();
                Analytics.logAddToBasket(analyticsBundle);
                Analytics.logBeginCheckout(analyticsBundle, PhotoFrameSendFragment.this.getClass().getSimpleName());

                uploadDialog = new UploadDialog().withTag("uploadPrgDiag")
                    .withText(getString(R.string.spinner_transfer)).withSubText("");
                uploadDialog.show(getFragmentManager());
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // The transfer listener is removed even when the fragment is gone.
            MpcApi.removeTransferListener();
            if (isAdded() && !getActivity().isFinishing()) {
                if (uploadDialog != null) {
                    uploadDialog.dismissAllowingStateLoss();
                }

                // Three outcomes: no job id gives the cancel message, "not_generated" the memory
                // error, anything else opens checkout.
                if (!Strings.isNullOrEmpty(result)) {
                    if (result.equals("not_generated")) {
                        Toast.makeText(getActivity(), R.string.error_no_memory_generate_card, Toast.LENGTH_LONG).show();
                    } else {
                        CheckoutBuilder builder = new CheckoutBuilder();
                        // Prices come from the last setPrice run; the recipient amount is the real
                        // list size, not the display count.
                        CheckoutBuilder checkoutBuilder = builder
                                .setCheckoutName(getString(getCurrentFrameProduct().getProductNameRes()))
                                .setPrice(finalPrice.toString())
                                .setProductCode(getProductQuery().getProductCode())
                                .setJobID(result)
                                .setProduct(getCurrentFrameProduct())
                                .setPostage(finalShipping)
                                .setRecipientAmount(PostCardFactory.getCardModel().getRecipients().size())
                                .setAnalyticsBundle(genereateProductBundle());

                        CheckoutBuilder payment = checkoutBuilder.buildAndCheck();

                        Intent i = new Intent(getActivity(), CheckoutActivity.class);
                        // The built checkout model is passed to CheckoutActivity under this extra
                        // key.
                        i.putExtra("CheckoutV2Activity_MODEL", payment);
                        startActivity(i);
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.message_transfer_cancel), Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    /**
     * Builds the analytics product bundle; the variant follows only the switch state, and the
     * price parses finalPrice, so setPrice must have run first.
     */
    private Bundle genereateProductBundle() {
        int amount = PostCardFactory.getCardModel().getRecipients().size();
        String variant = PhotoFrameFactory.getPhotoFrameModel().getFrameUpsell().equals(PhotoFrameUpsell.LARGE) ? "30x30" : "20x20";

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("item_id", getProductQuery().getProductCode());
        analyticsBundle.putString("item_name", getProductQuery().getName());
        analyticsBundle.putString("item_category", "Photo");
        analyticsBundle.putString("item_variant", variant);
        analyticsBundle.putString("item_brand", "User");
        analyticsBundle.putDouble("price", Double.parseDouble(finalPrice.toString()));
        analyticsBundle.putString("currency", CurrencyUtils.getCurrencyISO());
        analyticsBundle.putInt("recipients", amount);
        analyticsBundle.putLong("quantity", amount);
        return analyticsBundle;
    }

    /**
     * Title resource for this screen.
     */
    @Override
    public int getFragmentTitleResId() {
        return R.string.frag_send_title_photobox;
    }
}
