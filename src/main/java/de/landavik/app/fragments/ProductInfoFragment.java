/*
 * Shows an information screen for one product. newInstance packs the texts, flags, image key,
 * price key and redirect target into the arguments, onCreate copies them into fields and logs the
 * screen view, and onCreateView fills the bound views. Two asynchronous loads then complete the
 * screen independently: the header image is looked up by mImageType in the backend image map, and
 * the starting price is looked up by mPrice in a price query response. Both callbacks may arrive
 * after the view is gone, so they check isAdded and the bound view before writing. The continue
 * button goes to a backstack Key or, failing that, starts an Intent.
 */
package de.landavik.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.MPCAMainActivity;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.data.BackstackService;
import de.landavik.app.data.Key;
import de.landavik.app.model.URLModel;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.utils.BackendImageManager;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.widgets.BaseActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInfoFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; the values travel in the
     * arguments Bundle, so they survive the system recreating the fragment.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_SUBTITLE = "subtitle";
    public static final String ARG_TEXT = "text";
    public static final String ARG_PRICE = "price";
    public static final String ARG_STARTFROM = "startingfrom";
    public static final String ARG_SHOWEARTH = "showearth";
    public static final String ARG_REDIRECT = "redirect";
    public static final String ARG_REDIRECT_INTENT = "redirectIntent";
    public static final String ARG_IMAGE_TYPE = "image_type";
    public static final String ARG_BUTTON_TEXT = "button_text";
    public static final String ARG_PRODUCT_TYPE_INDENT = "product_type_indent";

    /**
     * This is static, so it is shared by all instances. newInstance overwrites it, and
     * getFragmentTitleResId falls back to it only when no title argument is present.
     */
    public static int TITLE_RES_ID = R.string.postcard;

    @BindView(R.id.fragment_productinfo_img_header)
    SimpleDraweeView header;

    @BindView(R.id.fragment_productinfo_btn_continue)
    TextView btnContinue;

    @BindView(R.id.fragment_productinfo_txt_product)
    TextView txtProduct;

    @BindView(R.id.fragment_productinfo_txt_price)
    TextView txtPrice;

    @BindView(R.id.fragment_productinfo_txt_from)
    TextView txtFrom;

    @BindView(R.id.fragment_productinfo_txt_text)
    TextView txtText;

    @BindView(R.id.txt_subtitle)
    TextView txtSubtitle;

    @BindView(R.id.img_earth)
    ImageView imgEarth;

    /**
     * Copies of the arguments filled in onCreate; they keep their Java defaults (0, null, false)
     * when the arguments are missing or empty.
     */
    private int mTitle;
    private String mSubTitle;
    private String mText;
    /**
     * Never shown as text; it is the key looked up in the products map of the starting-price
     * response.
     */
    private String mPrice;
    private Key mRedirectClass;
    private Intent mRedirectIntent;
    private boolean mStartFrom;
    private boolean mShowEarth;
    private String mImageType;
    private String mButtonText;
    private String productTypeIndent;

    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView nulls every bound view field.
     */
    private Unbinder unbinder;

    public ProductInfoFragment() {
    }

    /**
     * Each value is stored under its ARG_ key, with the redirect Key and Intent stored as
     * Parcelables. As a side effect it also overwrites the static TITLE_RES_ID, before the
     * fragment is even attached.
     */
    public static ProductInfoFragment newInstance(String image_type, int titleTextResId, String subTitleText, String text, String price, String buttonText, boolean showFrom, boolean showEarth, Key activtiyClass, Intent redirectIntent, String productType) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle args = new Bundle();
        TITLE_RES_ID = titleTextResId;
        args.putInt(ARG_TITLE, titleTextResId);
        args.putString(ARG_SUBTITLE, subTitleText);
        args.putString(ARG_TEXT, text);
        args.putString(ARG_PRICE, price);
        args.putBoolean(ARG_STARTFROM, showFrom);
        args.putBoolean(ARG_SHOWEARTH, showEarth);
        args.putParcelable(ARG_REDIRECT, activtiyClass);
        args.putParcelable(ARG_REDIRECT_INTENT, redirectIntent);
        args.putString(ARG_IMAGE_TYPE, image_type);
        args.putString(ARG_BUTTON_TEXT, buttonText);
        args.putString(ARG_PRODUCT_TYPE_INDENT, productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // An empty bundle is treated like no bundle, so every field keeps its default and no
        // analytics or Braze event is sent.
        if (getArguments() != null && getArguments().size() > 0) {
            mRedirectClass = getArguments().getParcelable(ARG_REDIRECT);
            mRedirectIntent = getArguments().getParcelable(ARG_REDIRECT_INTENT);
            mSubTitle = getArguments().getString(ARG_SUBTITLE);
            mStartFrom = getArguments().getBoolean(ARG_STARTFROM);
            mShowEarth = getArguments().getBoolean(ARG_SHOWEARTH);
            mImageType = getArguments().getString(ARG_IMAGE_TYPE);
            mButtonText = getArguments().getString(ARG_BUTTON_TEXT);
            mTitle = getArguments().getInt(ARG_TITLE);
            mPrice = getArguments().getString(ARG_PRICE);
            mText = getArguments().getString(ARG_TEXT);
            productTypeIndent = getArguments().getString(ARG_PRODUCT_TYPE_INDENT);
            // The screen name joins the class simple name and the product type with a slash, e.g.
            // ProductInfoFragment/abc for product type abc.
            Analytics.logScreenView(ProductInfoFragment.class.getSimpleName().concat("/").concat(productTypeIndent));
            Braze.openedProductInfoFragment(productTypeIndent);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((BaseActivity) getActivity()).disableBottomBar(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_productinfo, container, false);
        // Must run before any bound field is touched below; it also wires the continue button to
        // OnContinueClick.
        unbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).showLeftArrow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MPCAMainActivity) getActivity()).onBackPressed();
            }
        });

        btnContinue.setText(mButtonText);

        txtSubtitle.setText(mSubTitle);

        // mTitle holds a string resource id, so it is resolved to text here.
        txtProduct.setText(getString(mTitle));

        txtFrom.setText(getString(R.string.label_from));

        txtText.setText(mText);

        // INVISIBLE rather than GONE keeps the label's space in the layout, so neighbouring views
        // do not shift when the starting-from label is hidden.
        if (!mStartFrom) {
            txtFrom.setVisibility(View.INVISIBLE);
        }

        // The earth image is only ever made visible here, never hidden, so when mShowEarth is
        // false it keeps whatever visibility the layout gives it.
        if (mShowEarth) {
            imgEarth.setVisibility(View.VISIBLE);
        }

        // The listener may run after the view has been destroyed; the isAdded and null header
        // checks stop a write into a detached or unbound view. An empty map, no entry for
        // mImageType, or onError all leave the header unchanged.
        BackendImageManager.getInstance().refreshIfNeeded(new BackendImageManager.OnRefreshListener() {
            @Override
            public void onSuccess(BackendImageManager imageManager) {
                HashMap<String, URLModel> productInfoImages = imageManager.getProductInfoImages();
                if (null != productInfoImages && !productInfoImages.isEmpty()) {
                    if (isAdded() && null != header && null != productInfoImages.get(mImageType)) {
                        header.setImageURI(Uri.parse(productInfoImages.get(mImageType).getUrl()));
                    }
                }
            }

            @Override
            public void onError(BackendImageManager imageManager) {
            }
        });

        // The prices are fetched again each time the view is created; a failed call, an
        // unsuccessful or unsuccessful-flagged response, or no entry for mPrice leaves txtPrice at
        // its layout text.
        MpcApi.getQueryService().queryStartingPrices(Utils.getLoginCredentials(), "get_prices_from").enqueue(new Callback<MpcApi.MPCStartingPriceResponse>() {
            @Override
            public void onResponse(@NonNull Call<MpcApi.MPCStartingPriceResponse> call, @NonNull Response<MpcApi.MPCStartingPriceResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().success && response.body().products != null) {
                    if (null != txtPrice && isAdded() && response.body().products.get(mPrice) != null) {
                        // Two fixed fraction digits: 3.5 becomes 3.50 and 12 becomes 12.00. A
                        // DecimalFormat built from a pattern uses the default locale's symbols, so
                        // the separator may be a comma.
                        final DecimalFormat df = new DecimalFormat("0.00");
                        BigDecimal bigDecimal = new BigDecimal(response.body().products.get(mPrice));
                        txtPrice.setText(CardApplication.getInstance().formatPrice(df.format(bigDecimal)));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MpcApi.MPCStartingPriceResponse> call, @NonNull Throwable t) {
            }
        });

        return view;
    }

    @Override
    public int getFragmentTitleResId() {
        // Prefers the title argument; the static TITLE_RES_ID, last set by any newInstance call,
        // is used when there are no arguments or no title key.
        return getArguments() != null ? getArguments().getInt(ARG_TITLE, TITLE_RES_ID) : TITLE_RES_ID;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is set only once onCreateView has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reached through the debouncing click listener set up by the generated binding. The Key
     * redirect wins over the Intent; with neither set, the tap only vibrates. The activity null
     * check guards only the Intent path.
     */
    @OnClick(R.id.fragment_productinfo_btn_continue)
    public void OnContinueClick(View view) {
        VibrateUtils.vibrateShortFeedback();
        if (mRedirectClass != null) {
            BackstackService.getBackstack(getActivity()).goTo(mRedirectClass);
        } else if (getActivity() != null && mRedirectIntent != null) {
            getActivity().startActivity(mRedirectIntent);
        }
    }
}
