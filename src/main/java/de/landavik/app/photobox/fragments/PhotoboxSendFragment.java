/*
 * Shows the order summary for a photo box and prepares its checkout. When the view is created, it
 * picks the premium or the standard amount from the box model and gathers one shipping type per
 * postcard recipient. From these it builds an analytics bundle and a CheckoutBuilder, logs a
 * product view, saves the order locally and fills the price views. The checkout button does
 * something only after that setup has stored mPayment; it then opens CheckoutActivity with the
 * model. Views are bound in onCreateView and released in onDestroyView.
 */
package de.landavik.app.photobox.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.features.order.checkout.activity.CheckoutActivity;
import de.landavik.app.fragments.BaseFragment;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.photobox.model.PhotoBoxFactory;
import de.landavik.app.photobox.model.Picture;
import de.landavik.app.photobox.util.BoxAttributes;
import de.landavik.app.photobox.util.PhotoBoxAmount;
import de.landavik.app.utils.VibrateUtils;

import java.util.ArrayList;

import org.threeten.bp.Instant;

public class PhotoboxSendFragment extends BaseFragment {

    @BindView(R.id.text_coupon_active)
    TextView couponActive;

    @BindView(R.id.txt_amount)
    TextView mTxtAmount;

    @BindView(R.id.txt_unit_price)
    TextView mTxtUnitPrice;

    @BindView(R.id.txt_shipping)
    TextView mTxtShipping;

    @BindView(R.id.end_price_textview)
    TextView mTxtEndPrice;


    @BindView(R.id.send_checkout_button)
    LinearLayout mSendAndCheckout;

    /**
     * Stays null until onViewCreated builds it, so a click before then starts nothing.
     */
    private CheckoutBuilder mPayment = null;

    public static PhotoboxSendFragment newInstance() {
        PhotoboxSendFragment f = new PhotoboxSendFragment();
        final Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    private Unbinder unbinder;


    @OnClick(R.id.send_checkout_button)
    public void onCheckoutClick(View view) {
        VibrateUtils.vibrateShortFeedback(view);
        // Both analytics calls and the intent reuse the bundle that onViewCreated attached to the
        // builder.
        if (mPayment != null) {
            Analytics.logAddToBasket(mPayment.getAnalyticsBundle());
            Analytics.logBeginCheckout(mPayment.getAnalyticsBundle(), "PhotoboxSendFragment");
            Intent intent = new Intent(getActivity(), CheckoutActivity.class);
            // The extras are keyed by plain string literals, so the receiving activity has to read
            // the same keys.
            intent.putExtra("CheckoutV2Activity_PHOTOBOX", true);
            intent.putExtra("CheckoutV2Activity_MODEL", mPayment);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_photobox_send, container, false);
        // Binding has to happen here, before onViewCreated reads the bound fields; the Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The coupon label is only ever shown here, never hidden, so it otherwise keeps whatever
        // visibility the layout gives it.
        if (!Strings.isNullOrEmpty(DeeplinkHandler.couponcode)) {
            couponActive.setVisibility(View.VISIBLE);
        }

        PhotoBoxAmount amount;
        // A PREMIUM box swaps in the premium variant of the assigned amount, so every price and
        // product code below comes from that variant.
        if (PhotoBoxFactory.getPhotoBoxModel().getAssignedBox().equals(BoxAttributes.BoxStyle.PREMIUM)) {
            amount = PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getPremiumAmount();
        } else {
            amount = PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount();
        }

        // Collect the shipping type for every recipient
        ArrayList postagesTypes = new ArrayList<>();
        // One entry per recipient, so the list size is the recipient count; with no recipients,
        // the quantity, the recipient amount and the amount text are all 0.
        for (RecipientData data : PostCardFactory.getCardModel().getRecipients()) {
            postagesTypes.add(amount.getShippingType(data));
        }

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, amount.getProductCode());
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, amount.getName());
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Photo");
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, amount.getParentStyle().name());
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "User");
        analyticsBundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(amount.getPrice()));
        analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyUtils.getCurrencyISO());
        // The recipient count is stored twice: as an int under a custom key and as a long
        // quantity.
        analyticsBundle.putInt("recipients", postagesTypes.size());
        analyticsBundle.putLong(FirebaseAnalytics.Param.QUANTITY, postagesTypes.size());

        // The shipping price and the end price shown below are read back from this builder, not
        // computed in this class.
        mPayment = new CheckoutBuilder()
                .setCheckoutName(getResources().getString(R.string.photobox) + " " + amount.getAmount())
                .setPrice(amount.getPrice())
                .setProductCode(amount.getProductCode())
                .setJobID(PhotoBoxFactory.getPhotoBoxModel().getJobID())
                .setProduct(PaymentHelper.Product.PhotoBox)
                .setRecipientAmount(postagesTypes.size())
                .setPostagePhotobox(postagesTypes)
                .setPriceExtra(amount.getPriceExtra())
                .setAnalyticsBundle(analyticsBundle).buildAndCheck();

        Analytics.logProductView(amount.getProductCode(), amount.getName(), "PhotoboxSendFragment");

        // Saves the box order locally with the first picture as thumbnail
        getMainViewModel().saveBoxOrderLocal(
                PhotoBoxFactory.getPhotoBoxModel().toOrder(Instant.now().getEpochSecond()),
                ((Picture) PhotoBoxFactory.getPhotoBoxModel().getAssignedPictures().get(0)).getGeneratedPath());

        mTxtUnitPrice.setText(CurrencyUtils.formatPrice(amount.getPrice()));
        mTxtShipping.setText(CurrencyUtils.formatPrice(mPayment.getPostagePrice()));
        // The end price is taken as a String from the builder, then formatted.
        mTxtEndPrice.setText(CurrencyUtils.formatPrice(mPayment.getPrice(String.class)));
        mTxtAmount.setText(String.valueOf(postagesTypes.size()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.frag_send_title_photobox;
    }
}
