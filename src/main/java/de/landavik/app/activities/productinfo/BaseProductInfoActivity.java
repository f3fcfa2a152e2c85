/*
 * Shows one product's title, subtitle, description, price and header image, and returns the chosen
 * product type to the caller. onCreate picks a layout, binds the views and fills the text from the
 * abstract hooks that subclasses supply. It then wires up the toolbar, registers observers on
 * ProductInfoViewModel and only then asks the model for prices and images. The continue button
 * finishes the activity with RESULT_OK.
 */
package de.landavik.app.activities.productinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.BaseActionActivity;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.model.URLModel;
import de.landavik.app.viewmodels.ProductInfoViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Base class to explain product details.
 */

public abstract class BaseProductInfoActivity extends BaseActionActivity {
    @BindView(R.id.header_image)
    SimpleDraweeView headerImage;
    @BindView(R.id.btn_continue)
    TextView btnContinue;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_starting_from)
    TextView txtStartingFrom;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_subtitle)
    TextView txtSubtitle;
    @BindView(R.id.img_earth)
    ImageView imgEarth;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Result extra key: the class name plus "intent" with no separator, giving
     * "de.landavik.app.activities.productinfo.BaseProductInfoActivityintent".
     */
    public static final String DATA_PRODUCT_TYPE = BaseProductInfoActivity.class.getName() + "intent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the views in it, and setUI must
        // run after the bind because it writes to those views.
        setContentView(isPageScrollable() ? R.layout.act_productinfo_scrollable : R.layout.act_productinfo);
        ButterKnife.bind(this);
        setUI();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar only after setSupportActionBar
        // above, so these calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_backarrow);
        final Drawable upArrowTrans = getResources().getDrawable(R.drawable.ic_backarrow_transparent);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and becomes more negative as
                // it collapses. With a scroll range of 600 and a toolbar height of 150, offsets 0
                // to -450 give the transparent arrow, and anything past -450 gives the plain
                // arrow.
                if (-verticalOffset <= appBarLayout.getTotalScrollRange() - toolbar.getHeight()) {
                    getSupportActionBar().setHomeAsUpIndicator(upArrowTrans);
                } else {
                    getSupportActionBar().setHomeAsUpIndicator(upArrow);
                }
            }
        });

        // Observers are registered before the two queries so that the results are shown when they
        // arrive.
        final ProductInfoViewModel viewModel = ViewModelProviders.of(this).get(ProductInfoViewModel.class);
        registerObservers(viewModel);
        viewModel.queryProductPrice();
        viewModel.queryProductShowcaseImage();
        setAnalytics();
    }

    private void setAnalytics(){
        // The screen name is "ProductInfoFragment/" plus the analytics type, for example
        // "ProductInfoFragment/audiocard".
        Analytics.logScreenView("ProductInfoFragment".concat("/").concat(getAnalyticsProductType()));
        Braze.openedProductInfoFragment(getAnalyticsProductType());
    }

    private void registerObservers(@NonNull final ProductInfoViewModel viewModel) {
        viewModel.productPriceResponse().observe(this, productPriceResponseMap -> {
            final DecimalFormat df = new DecimalFormat("0.00");
            // The price is looked up by the price key, and a missing entry leaves txtPrice
            // unchanged. DecimalFormat "0.00" pads the value to two decimals using the default
            // locale's symbols, so "4.5" becomes "4.50", or "4,50" in a German locale.
            final String price = productPriceResponseMap.get(getProductTypePriceIdent());
            if (price != null) {
                final BigDecimal priceFormatted = new BigDecimal(price);
                txtPrice.setText(CardApplication.getInstance().formatPrice(df.format(priceFormatted)));
            }
        });

        viewModel.getImageResponse().observe(this, imageMap -> {
            // The image map is keyed by the type ident, not the price key; without an entry the
            // header keeps what the layout shows.
            final URLModel urlModel = imageMap.get(getProductTypeIdent());
            if (urlModel != null) {
                headerImage.setImageURI(Uri.parse(urlModel.getUrl()));
            }
        });
    }

    public abstract String getProductTitle();

    public abstract String getProductSubTitle();

    public abstract String getProductDescription();

    public abstract String getProductButtonTitle();

    public abstract String getProductTypeIdent();

    public abstract String getProductTypePriceIdent();

    /**
     * Defaults to true. setUI only ever makes the earth icon visible and never hides it, so
     * returning false leaves the visibility the layout sets.
     */
    public boolean showEarthIcon() {
        return true;
    }

    public boolean showStartingFrom() {
        return true;
    }

    /**
     * Read in onCreate before the views are bound, to choose between the two layouts.
     */
    public boolean isPageScrollable() {
        return false;
    }

    public String getAnalyticsProductType() {
        return getProductTypeIdent();
    }

    private void setUI() {
        txtTitle.setText(getProductTitle());
        txtSubtitle.setText(getProductSubTitle());
        txtDescription.setText(getProductDescription());
        txtStartingFrom.setText(getString(R.string.label_from));
        btnContinue.setText(getProductButtonTitle());

        if (!showStartingFrom()) {
            // INVISIBLE, not GONE, so the label still takes up its space in the layout.
            txtStartingFrom.setVisibility(View.INVISIBLE);
        }

        if (showEarthIcon()) {
            imgEarth.setVisibility(View.VISIBLE);
        }

        btnContinue.setOnClickListener(v -> {
            // The result carries only the type ident, such as "store" for the design store, and
            // not the analytics name or the price key.
            Intent intent = new Intent();
            intent.putExtra(DATA_PRODUCT_TYPE, getProductTypeIdent());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
