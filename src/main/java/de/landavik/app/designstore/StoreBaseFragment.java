/*
 * Builds a postcard from a store design and sends the user on to the next screen, and gives store
 * screens shared toolbar, tab, filter and progress wiring. onSendDirectly copies a design's
 * template, image, order defaults and frame into a new CardModel, then picks the next screen from
 * whether the card may be free. configureTabs fills a pager whose pages come from the subclass
 * through onTabSetFragment. The view fields are bound from the layout and may stay null, so the
 * helpers here check them before use.
 */
package de.landavik.app.designstore;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;

import de.landavik.app.R;
import de.landavik.app.data.BackstackService;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.designstore.adapter.PagerTabsAdapter;
import de.landavik.app.designstore.data.CardItem;
import de.landavik.app.designstore.data.TabItem;
import de.landavik.app.designstore.dialog.FilterBottomSheet;
import de.landavik.app.designstore.keys.DesignChooseTypeKey;
import de.landavik.app.designstore.keys.DesignFavouritesKey;
import de.landavik.app.designstore.keys.DesignSearchKey;
import de.landavik.app.designstore.viewmodel.StoreViewModel;
import de.landavik.app.fragments.keys.extension.ImageSelectionKey;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.ImageModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.model.TextModel;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.CustomColors;
import de.landavik.app.resources.CustomFontSize;
import de.landavik.app.resources.Frames;
import de.landavik.app.widgets.ui.FilterView;

import java.util.ArrayList;

import javax.annotation.Nullable;

public abstract class StoreBaseFragment extends Fragment {

    /**
     * Every bound view is optional, so a layout without one of these ids leaves that field null
     * instead of failing the bind.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @Nullable
    @BindView(R.id.pager)
    protected ViewPager viewPager;
    @Nullable
    @BindView(R.id.tabs)
    protected TabLayout tabLayout;
    @Nullable
    @BindView(R.id.lottieLoading)
    protected LottieAnimationView lottieLoading;
    @Nullable
    @BindView(R.id.edit_search_fake)
    protected TextView searchEditText;
    @Nullable
    @BindView(R.id.filter_view)
    protected FilterView filterOptions;

    /**
     * Does nothing for a null card item; image is the downloaded design file, used for the
     * template image or, for TEMPLATE_0, the postcard image.
     */
    public void onSendDirectly(CardItem cardItem, Uri image) {
        if (cardItem != null) {
            CardModel cardModel = new CardModel();
            // The new model goes to PostCardFactory before any field is filled, so it is the model
            // there even when the method returns early below.
            PostCardFactory.setCardModel(cardModel);
            Constants.Style style = Constants.Style.getStyleById(cardItem.getTemplateID());
            cardModel.setStyle(style);
            cardModel.setStoreId(cardItem.getId());
            cardModel.setCategoryId(cardItem.getCategoryId());
            cardModel.setDesignAuthor(cardItem.getCreator());
            // TEMPLATE_0 designs put the image on the postcard side further down, so only other
            // styles get a template image here.
            if (style != Constants.Style.TEMPLATE_0) {
                final ImageModel imageModel  = ImageModel.toImageModel(image, null);
                imageModel.setImageCacheId(cardItem.getId());
                imageModel.setMutable(cardItem.isEditable());
                cardModel.setTemplateImageModel(imageModel);
            }
            cardModel.setTemplatePreviewImagePath(cardItem.getBigurl());

            // A coupon put in place by an earlier card's order defaults is cleared so it does not
            // carry over to this card; a coupon from anywhere else is kept.
            if (DeeplinkHandler.couponFromOrderDefault) {
                DeeplinkHandler.couponcode = "";
            }

            if (cardItem.getOrderDefaults() != null) {
                String text = cardItem.getOrderDefaults().getText();

                CustomFontSize fontSize = CustomFontSize.S;
                // The font size stays S unless the defaults name one, which is then mapped through
                // CustomFontSize.
                if (!Strings.isNullOrEmpty(cardItem.getOrderDefaults().getFontSize())) fontSize = CustomFontSize.getFontSizeByOriginal(cardItem.getOrderDefaults().getFontSize());
                cardModel.setTextModel(new TextModel(text, fontSize));

                // A non-empty default coupon replaces the current code and sets the flag, so the
                // next call can tell this coupon came from order defaults and clear it.
                if (cardItem.getOrderDefaults().getCoupon() != null && !cardItem.getOrderDefaults().getCoupon().isEmpty()) {
                    DeeplinkHandler.couponcode = cardItem.getOrderDefaults().getCoupon();
                    DeeplinkHandler.couponFromOrderDefault = true;
                    cardModel.setPerhapsFreeCard(cardItem.getOrderDefaults().getLocalCouponCheckFree());
                }

                // The price is compared as text, so only the exact string "0.00" marks the card as
                // perhaps free, and only when order defaults exist.
                if (cardItem.getPrice().equals("0.00")) {
                    cardModel.setPerhapsFreeCard(true);
                }

                // Default recipients replace any existing ones, each flagged floating before it is
                // added; a null or empty list leaves the recipients as they were.
                if (cardItem.getOrderDefaults().getRecipients() != null && !cardItem.getOrderDefaults().getRecipients().isEmpty()) {
                    cardModel.clearRecipients();
                    for (RecipientData r : cardItem.getOrderDefaults().getRecipients()) {
                        r.setFloating(true);
                        cardModel.addRecipient(r);
                    }
                }
            }

            // "white" gives a white colour with WHITEFRAME; any other non-empty value, such as
            // "black" or "red", gives black with the rounded frame; a null or empty value gives
            // white with CLEARFRAME.
            if (cardItem.getFramecolor() != null && cardItem.getFramecolor().length() > 0) {
                cardModel.setFrameColor(cardItem.getFramecolor().equals("white") ? CustomColors.WHITE : CustomColors.BLACK);
                cardModel.setFrameId(cardItem.getFramecolor().equals("white") ? Frames.WHITEFRAME : Frames.BLACKFRAME_ROUNDEGES_WHITELINE);
            } else {
                cardModel.setFrameColor(CustomColors.WHITE);
                cardModel.setFrameId(Frames.CLEARFRAME);
            }

            // With no live activity there is no backstack to navigate with, so the method stops
            // after the model is built.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (style == Constants.Style.TEMPLATE_0) {
                final ImageModel postcardImageModel  = ImageModel.toImageModel(image, null);
                postcardImageModel.setImageStyle(Constants.ImageStyle.TEMPLATE_0);
                postcardImageModel.setImageCacheId(cardItem.getId());
                postcardImageModel.setMutable(cardItem.isEditable());
                cardModel.setPostcardModel(Constants.ImageStyle.TEMPLATE_0, postcardImageModel);
            }
            // A card that may be free skips to image selection; any other goes to the type choice
            // screen.
            if (cardModel.isPerhapsFreeCard()) {
                BackstackService.getBackstack(getActivity()).goTo(ImageSelectionKey.Companion.create());
            } else {
                BackstackService.getBackstack(getActivity()).goTo(DesignChooseTypeKey.Companion.create());
            }
        }
    }

    /**
     * Called by the pager adapter for each tab position it needs a page for.
     */
    public abstract Fragment onTabSetFragment(int i);

    /**
     * Does nothing unless both the pager and the tab layout are bound; the list order gives the
     * tab order.
     */
    protected void configureTabs(ArrayList<TabItem> tabsList) {
        if (viewPager != null && tabLayout != null) {
            PagerTabsAdapter pagerTabsAdapter = new PagerTabsAdapter(getChildFragmentManager(), tabsList.toArray(new TabItem[tabsList.size()])) {
                @Override
                public Fragment onGetTabFragment(int position) {
                    return onTabSetFragment(position);
                }
            };

            viewPager.setAdapter(pagerTabsAdapter);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            // Builds the tabs from the adapter and keeps tab selection and pager position in step.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Optional
    @OnClick(R.id.filter_view)
    public void onFilterOptionsClick() {
        // Shown in the child fragment manager under the tag "filter".
        FilterBottomSheet fragment = new FilterBottomSheet(StoreViewModel.class);
        fragment.show(getChildFragmentManager(), "filter");
    }

    @Optional
    @OnClick(R.id.ic_favourites)
    public void onOpenFavouritesClick() {
        BackstackService.getBackstack(getActivity()).goTo(DesignFavouritesKey.Companion.create());
    }

    /**
     * The back arrow calls the activity's back handling; the search field's click listener is only
     * set when a toolbar is bound.
     */
    protected void configureActivity(String title, boolean isHeadline) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_backward));
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
            if (searchEditText != null) {
                searchEditText.setOnClickListener(view -> {
                    // Opens the search screen, passing null to its key.
                    BackstackService.getBackstack(getActivity()).goTo(DesignSearchKey.Companion.create(null));
                });
            }
        }
    }

    public void showProgress(){
        if (lottieLoading != null) {
            lottieLoading.setVisibility(View.VISIBLE);
            // Raised above its siblings so the animation is not hidden behind other views.
            lottieLoading.bringToFront();
        }
    }

    public void hideProgress(){
        if (lottieLoading != null) {
            // INVISIBLE rather than GONE, so the view keeps its layout space.
            lottieLoading.setVisibility(View.INVISIBLE);
        }
    }
}
