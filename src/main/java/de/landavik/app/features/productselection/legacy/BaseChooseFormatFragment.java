/*
 * Shows two product choices, a postcard variant and a folding-card variant, each with a header
 * image, a title and a price fetched at runtime. Subclasses supply the products, the image asset
 * URIs, the option name and the title strings. The base class binds views in onCreateView, then
 * loads the images and starts the price query in onViewCreated. Taps go to the abstract
 * onContinueClick, with true for the postcard and false for the folding card. Price callbacks do
 * nothing once the fragment is detached, and the views are unbound in onDestroyView.
 */
package de.landavik.app.features.productselection.legacy;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.data.BackstackService;
import de.landavik.app.fragments.BaseFragment;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.widgets.BaseActivity;

import java.math.BigDecimal;

public abstract class BaseChooseFormatFragment extends BaseFragment {

    @BindView(R.id.img_postcard)
    ImageView mImagePostcard;
    @BindView(R.id.text_postcard)
    TextView mTextPostcard;

    @BindView(R.id.img_greetcard)
    ImageView mImageFoldingcard;
    @BindView(R.id.text_greetcard)
    TextView mTextFoldingcard;

    @BindView(R.id.progress_postcard)
    ProgressBar mProgressPostcard;
    @BindView(R.id.progress_greetcard)
    ProgressBar mProgressFoldingcard;

    @BindView(R.id.txt_price_greetingcard)
    TextView mTextPriceFoldingcard;

    @BindView(R.id.txt_price_postcard)
    TextView mTextPricePostcard;

    @BindView(R.id.postcard_layout)
    ConstraintLayout mLayoutPostcard;

    @BindView(R.id.greetcard_layout)
    ConstraintLayout mLayoutFlipcard;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it stays null if
     * no view was ever created.
     */
    private Unbinder unbinder;

    /**
     * Created anew in each onViewCreated. The same instance starts the query and later supplies
     * the product prices in onSuccess.
     */
    private PaymentHelper paymentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the fragment is never asked to build its options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The cast assumes the host activity is a BaseActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).disableBottomBar(menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_choose_format_xxl, container, false);

        // The binding must happen here, before onViewCreated and the price callbacks read the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paymentHelper = new PaymentHelper();

        Glide.with(this)
                .load(Uri.parse(getPostcardImageAsset()))
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mImagePostcard);

        Glide.with(this)
                .load(Uri.parse(getFoldingImageAsset()))
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mImageFoldingcard);

        ((BaseActivity) getActivity()).showLeftArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the backstack found through the clicked view's context.
                BackstackService.getBackstack(v.getContext()).goBack();
            }
        });

        // Started last, because the callbacks write into views bound above.
        queryPrices();
    }

    @OnClick(R.id.greetcard_layout)
    public void onContinueFlipcardClick() {
        VibrateUtils.vibrateShortFeedback(mLayoutFlipcard);

        // false selects the folding card in the subclass's onContinueClick.
        onContinueClick(false);
    }

    @OnClick(R.id.postcard_layout)
    public void onContinuePostcardClick() {
        VibrateUtils.vibrateShortFeedback(mLayoutPostcard);

        onContinueClick(true);
    }

    /**
     * Every UI callback first checks isAdded and returns early once the fragment is detached from
     * its activity. The final null argument is passed straight to queryPrice.
     */
    private void queryPrices() {
        paymentHelper.queryPrice(new PaymentHelper.onPriceQueryCallback() {
            // Nothing happens here, so the price views keep whatever state they had.
            @Override
            public void onDisabled() {

            }

            @Override
            public void onStart() {
                if (!isAdded()) return;

                // INVISIBLE rather than GONE keeps the text's space in the layout while the
                // spinners show.
                mTextPricePostcard.setVisibility(View.INVISIBLE);
                mTextPriceFoldingcard.setVisibility(View.INVISIBLE);

                mProgressPostcard.setVisibility(View.VISIBLE);
                mProgressFoldingcard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                if (!isAdded()) return;

                // A toast and an error vibration are shown; the price texts stay hidden.
                Toast.makeText(getActivity(), getResources().getString(R.string.message_check_inet), Toast.LENGTH_LONG).show();
                VibrateUtils.vibrateError();
            }

            @Override
            public void onSuccess() {
                if (!isAdded()) return;

                mTextPostcard.setText(getString(getPostcardPlaceholderRes()));
                mTextFoldingcard.setText(getString(getFoldingPlaceholderRes()));

                BigDecimal priceFolding;
                BigDecimal pricePostcard;

                // With an option name the price for that option is used (the set subclass passes
                // "8"); with null the base price is used.
                if (getOptionName() != null) {
                    pricePostcard = paymentHelper.getProductQuery(getPostcardProduct()).getPriceWithOption(getOptionName());
                } else {
                    pricePostcard = paymentHelper.getProductQuery(getPostcardProduct()).getPrice();
                }

                if (getOptionName() != null) {
                    priceFolding = paymentHelper.getProductQuery(getFoldingProduct()).getPriceWithOption(getOptionName());
                } else {
                    priceFolding = paymentHelper.getProductQuery(getFoldingProduct()).getPrice();
                }

                // The format is chosen from the postcard product alone and applied to both prices.
                // For Postcard_Set both prices go through label_photobox_from_price; otherwise
                // each price is shown as formatted.
                if (getPostcardProduct() == PaymentHelper.Product.Postcard_Set) {

                    mTextPricePostcard.setText(getString(R.string.label_photobox_from_price, CurrencyUtils.formatPrice(pricePostcard)));
                    mTextPriceFoldingcard.setText(getString(R.string.label_photobox_from_price, CurrencyUtils.formatPrice(priceFolding)));
                } else {
                    mTextPricePostcard.setText(CurrencyUtils.formatPrice(pricePostcard));
                    mTextPriceFoldingcard.setText(CurrencyUtils.formatPrice(priceFolding));
                }

                // Reverses onStart: the spinners are hidden and the prices revealed.
                mProgressPostcard.setVisibility(View.INVISIBLE);
                mProgressFoldingcard.setVisibility(View.INVISIBLE);
                mTextPricePostcard.setVisibility(View.VISIBLE);
                mTextPriceFoldingcard.setVisibility(View.VISIBLE);
            }
        }, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * true means the postcard card was tapped, false the folding card.
     */
    public abstract void onContinueClick(boolean mPostcardSelected);

    public abstract PaymentHelper.Product getPostcardProduct();

    public abstract PaymentHelper.Product getFoldingProduct();

    public abstract String getPostcardImageAsset();

    public abstract String getFoldingImageAsset();

    /**
     * Returning null makes the base class show the base price instead of an option price.
     */
    public abstract String getOptionName();

    public abstract int getPostcardPlaceholderRes();

    public abstract int getFoldingPlaceholderRes();


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if onCreateView never ran. Each onCreateView creates a new unbinder, so
        // this unbinds that view's binding once.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
