/*
 * Builds and drives the app's product home screen: a top slider with an optional weekly-deal page,
 * product tiles, three message inboxes, a design-store slider and quick links, all inside one
 * flexbox whose order and visibility come from the remote map VariableManager.product_cta_order.
 * onCreateView binds views, starts the promo-batch and image requests and lays out the tiles, and
 * it reruns the layout whenever Leanplum variables change. onViewCreated then sets up the
 * recyclers and the view-model observers. Each product entry point (tile click, deal click,
 * deep-link event, info-activity result) resets the shared order factories before it either opens
 * a product info activity with request code 2121 or pushes a navigation key. onActivityResult maps
 * that info activity's answer to the next key.
 */
package de.landavik.app.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Strings;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.rd.PageIndicatorView;
import com.zhuinden.simplestack.HistoryBuilder;
import com.zhuinden.simplestack.StateChange;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.buycredits.BuyCreditsKey;
import de.landavik.app.activities.productinfo.AudioCardInfoActivity;
import de.landavik.app.activities.productinfo.BaseProductInfoActivity;
import de.landavik.app.activities.productinfo.DesignStoreInfoActivity;
import de.landavik.app.activities.productinfo.FoldingInfoActivity;
import de.landavik.app.activities.productinfo.FramedPrintsInfoActivity;
import de.landavik.app.activities.productinfo.PhotoboxInfoActivity;
import de.landavik.app.activities.productinfo.PostcardInfoActivity;
import de.landavik.app.activities.productinfo.SetInfoActivity;
import de.landavik.app.activities.productinfo.UmbraFrameInfoActivity;
import de.landavik.app.activities.productinfo.VideoCardInfoActivity;
import de.landavik.app.activities.productinfo.XXLInfoActivity;
import de.landavik.app.adapter.AppInboxAdapter;
import de.landavik.app.adapter.QuickLinksAdapter;
import de.landavik.app.adapter.StoreSliderAdapter;
import de.landavik.app.adapter.TopSliderAdapter;
import de.landavik.app.analytics.AnalyticsHelper;
import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.arch.domain.model.orders.OrderType;
import de.landavik.app.data.BackstackService;
import de.landavik.app.data.DealRepository;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.designstore.fragments.keys.StoreMainKey;
import de.landavik.app.dialogs.AccountBottomSheet;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.PhotoBookBottomSheet;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.events.DeeplinkShowProductEvent;
import de.landavik.app.events.PromoBatchUpdateEvent;
import de.landavik.app.events.RefreshNavHeaderEvent;
import de.landavik.app.fragments.keys.ImageSelectionKey;
import de.landavik.app.fragments.keys.InviteFriendsKey;
import de.landavik.app.fragments.keys.ProductSelectionKey;
import de.landavik.app.fragments.keys.SelectStyleKey;
import de.landavik.app.fragments.keys.SetAmountKey;
import de.landavik.app.fragments.keys.SetFormatKey;
import de.landavik.app.fragments.keys.XXLFormatKey;
import de.landavik.app.fragments.keys.photoframe.PhotoFrameImageSelectionKey;
import de.landavik.app.fragments.keys.photoframe.PhotoFrameStyleKey;
import de.landavik.app.fragments.keys.umbra.UmbraImageSelectionKey;
import de.landavik.app.model.ActionModel;
import de.landavik.app.model.AuthFactory;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.DealModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.URLModel;
import de.landavik.app.model.photoframe.PhotoFrameFactory;
import de.landavik.app.model.photoframe.PhotoFrameStyle;
import de.landavik.app.photobox.fragments.keys.BoxStyleKey;
import de.landavik.app.photobox.model.PhotoBoxFactory;
import de.landavik.app.resources.Constants;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.services.QueryService;
import de.landavik.app.utils.BackendImageManager;
import de.landavik.app.utils.CheckoutClient;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.widgets.BaseActivity;
import de.landavik.app.activities.FoldingIntroActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives top-slider taps through TopSliderAdapter.TopSliderClickListener, and deal unlock, click
 * and info callbacks through the overrides further down.
 */
public class ProductFragment extends CardFragment implements TopSliderAdapter.TopSliderClickListener {
    private Unbinder unbinder;

    @BindView(R.id.txtPostCard)
    TextView postcardButton;
    @BindView(R.id.txtFlipCard)
    TextView foldingcardButton;
    @BindView(R.id.txtPhotoFrame)
    TextView photoFrameButton;
    @BindView(R.id.txtAudioCard)
    TextView audiocardButton;
    @BindView(R.id.txtXxlCard)
    TextView xxlcardButton;
    @BindView(R.id.txtVideoCard)
    TextView videocardButton;
    @BindView(R.id.txtPhotoBook)
    TextView photobookButton;
    @BindView(R.id.txtUmbraFrame)
    TextView umbraButton;
    @BindView(R.id.txtSet)
    TextView setButton;
    @BindView(R.id.txtPhotoBox)
    TextView photoBoxButton;

    /**
     * Gets its TopSliderAdapter only once the weekly-deal query inside setImagesAndTopSlider
     * finishes, whether it succeeds or fails.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The three footer buttons get their click listeners in setButtons.
     */
    @BindView(R.id.btn_facebook)
    LinearLayout btnFacebook;
    @BindView(R.id.btn_instagram)
    LinearLayout btnInstagram;
    @BindView(R.id.btn_love)
    LinearLayout btnLove;

    /**
     * Attached to viewPager each time an adapter is set. Both of its colours are set to white when
     * the backend returns exactly one slider image.
     */
    @BindView(R.id.indicator)
    PageIndicatorView indicator;

    /**
     * Each tile image below is loaded from a fixed key of the home-screen image map, or cleared to
     * Uri.EMPTY when the image refresh fails.
     */
    @BindView(R.id.postcard_slider)
    SimpleDraweeView postcardSlider;

    @BindView(R.id.title_postcard)
    TextView postcardSliderTitle;

    @BindView(R.id.flipcard_slider)
    SimpleDraweeView foldingcardSlider;

    @BindView(R.id.title_flipcard)
    TextView foldingcardSliderTitle;

    @BindView(R.id.photobox_slider)
    SimpleDraweeView photoboxSlider;

    @BindView(R.id.title_photobox)
    TextView photoboxSliderTitle;

    @BindView(R.id.photoframe_slider)
    SimpleDraweeView photoframeSlider;

    @BindView(R.id.title_photoframe)
    TextView photoframeSliderTitle;

    @BindView(R.id.audiocard_slider)
    SimpleDraweeView audiocardSlider;

    @BindView(R.id.title_audiocard)
    TextView audiocardSliderTitle;

    @BindView(R.id.videocard_slider)
    SimpleDraweeView videocardSlider;

    @BindView(R.id.title_videocard)
    TextView videocardTitle;

    @BindView(R.id.xxl_slider)
    SimpleDraweeView xxlSlider;

    @BindView(R.id.title_xxl)
    TextView xxlSliderTitle;

    @BindView(R.id.set_slider)
    SimpleDraweeView setSlider;

    @BindView(R.id.title_set)
    TextView setSliderTitle;

    @BindView(R.id.photobook_slider)
    SimpleDraweeView photobookSlider;

    @BindView(R.id.title_photobook)
    TextView photobookSliderTitle;

    @BindView(R.id.umbraframe_slider)
    SimpleDraweeView umbraSilder;

    @BindView(R.id.title_umbraframe)
    TextView umbraSliderTitle;

    /**
     * Gets a new StoreSliderAdapter on every design-highlight emission. Its adapter is detached in
     * onDestroyView.
     */
    @BindView(R.id.recyclerview_store_slider)
    RecyclerView storeSliderRecycler;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Each inbox recycler is fed by its own view-model LiveData in registerObservers. Its
     * enclosing layout is hidden when the list is empty or the matching config entry is disabled.
     */
    @BindView(R.id.recyclerview_app_inbox_one)
    RecyclerView appInboxOneRecycler;
    @BindView(R.id.layout_app_inbox_one)
    ConstraintLayout appInboxOneLayout;
    @BindView(R.id.txt_title_app_inbox_one)
    TextView appInboxOneTitle;
    @BindView(R.id.recyclerview_app_inbox_two)
    RecyclerView appInboxTwoRecycler;
    @BindView(R.id.layout_app_inbox_two)
    ConstraintLayout appInboxTwoLayout;
    @BindView(R.id.txt_title_app_inbox_two)
    TextView appInboxTwoTitle;
    @BindView(R.id.recyclerview_app_inbox_three)
    RecyclerView appInboxThreeRecycler;
    @BindView(R.id.layout_app_inbox_three)
    ConstraintLayout appInboxThreeLayout;
    @BindView(R.id.txt_title_app_inbox_three)
    TextView appInboxThreeTitle;
    @BindView(R.id.recyclerview_quick_links)
    RecyclerView quickLinks;
    /**
     * Holds the home sections at fixed child indices 0 to 15, which setupProductTiles reorders and
     * shows or hides.
     */
    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexBoxLayout;

    /**
     * Created in onViewCreated and cleared in onStop. It holds the weekly-deal subscription, so
     * stopping the fragment cancels a pending query.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Created in onCreateView. It stores a successful weekly deal and performs unlocks in
     * onDealUnlocked.
     */
    private DealRepository dealRepository;
    private StoreSliderAdapter storeSliderAdapter;
    /**
     * Static, so every instance shares one throttle for the balance refresh in onResume. It starts
     * at 0, so the first resume always refreshes.
     */
    private static long updatedBalanceTimeStamp;

    public ProductFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    /**
     * Returns a fragment with an empty argument bundle, so getArguments() is non-null.
     */
    public static ProductFragment newInstance() {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, which is where the activity's bottom bar
        // is disabled.
        setHasOptionsMenu(true);
    }

    /**
     * A null model does nothing. A model with a null type only logs the analytics event for a
     * slider page without an action. Any other model is dispatched and then logs the event for a
     * slider page with an action.
     */
    @Override
    public void onSliderClick(ActionModel actionModel) {
        if (actionModel != null) {
            final String type = actionModel.getType();
            if (type != null) {
                // Only the pair type "action" and typeAction "url" opens typeId as an external
                // link. Every other combination goes to DeeplinkHandler with the three raw values.
                if (actionModel.getType().equals("action") && actionModel.getTypeAction().equals("url")) {
                    // If no app can handle the link, the ActivityNotFoundException is swallowed
                    // and the tap has no visible effect.
                    try {
                        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(actionModel.getTypeId()));
                        // Adds FLAG_ACTIVITY_NEW_TASK so the link opens in its own task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    DeeplinkHandler.handleDeeplinkData(getActivity(), actionModel.getType(), actionModel.getTypeAction(), actionModel.getTypeId());
                }
                Braze.clickedTopsliderWithActionEvent();
            } else {
                Braze.clickedTopsliderWithoutActionEvent();
            }
        }
    }

    /**
     * Returns true only when the user is logged in, the repository exists and the deal reports
     * success, in which case the deal is unlocked and logged. If the user is logged in but either
     * condition fails, it returns false early. If the user is logged out, it shows a login prompt
     * and returns false.
     */
    @Override
    public boolean onDealUnlocked(DealModel deal) {
        final boolean logged = AuthFactory.getInstance().userLoggedIn();
        if (logged) {
            if (dealRepository != null && deal.isSuccess()) {
                dealRepository.unlockDeal(deal);
                Braze.unlockedWeeklyDeal(deal.getDealProduct(), String.valueOf(deal.getDealPercentage()));
            } else {
                return false;
            }
        } else {
            // Title, text and the right button's label come from VariableManager, with the string
            // resources as fallbacks. The left button only closes the dialog.
            new TextDialogFragment()
                    .withTag("dealNotLoggedInDiag")
                    .withTitle(VariableManager.getString(getResources(), VariableManager.deal_login_diag_title, R.string.deal_login_diag_title))
                    .withText(VariableManager.getString(getResources(), VariableManager.deal_login_diag_text, R.string.deal_login_diag_text))
                    .withLeftButton(getString(R.string.label_close), null)
                    .withRightButton(VariableManager.getString(getResources(), VariableManager.deal_login_diag_button, R.string.deal_login_diag_button), new BaseDialogFragment.OnClickListener() {
                        @Override
                        public void onRightButton(Object target, String tag) {
                            final Activity activity = getActivity();
                            // The button can be pressed after the host activity has started
                            // finishing, so the account sheet is opened only for a live activity.
                            if (activity == null || activity.isFinishing()) return;

                            // After the account flow, setImagesAndTopSlider runs again, so the
                            // weekly deal is queried with the credentials then current and the
                            // slider is rebuilt.
                            new AccountBottomSheet(() -> {
                                setImagesAndTopSlider();
                                return Unit.INSTANCE;
                            }).showIfLoggedOut(getParentFragmentManager());
                        }
                        @Override
                        public void onLeftButton(Object target, String tag) {
                        }
                    })
                    .show(getFragmentManager());
        }
        // Reached with true from the unlock path, or with false from the logged-out dialog path.
        return logged;
    }

    /**
     * Maps the deal's product string to a flow using substring and exact matches. Only the
     * postcard and set paths use the CardModel built here. The other paths call the tile handlers,
     * which reset the factories themselves.
     */
    @Override
    public void onDealClicked(DealModel deal) {
        final String dealProduct = deal.getDealProduct();
        final CardModel cardModel = new CardModel();
        Braze.clickedWeeklyDeal(dealProduct, String.valueOf(deal.getDealPercentage()));

        // For example, "postcard_xxl" gives type Postcard with the XXL flag, and
        // "folding_postcard" is first set to Postcard and then changed to GreetingCard. Both
        // continue to SelectStyleKey.
        if (dealProduct.contains("postcard") && !dealProduct.contains("set")) {
            cardModel.setType(OrderType.Postcard.INSTANCE);

            if (dealProduct.contains("xxl"))
                cardModel.setXXLCard(true);

            if (dealProduct.contains("folding"))
                cardModel.setType(OrderType.GreetingCard.INSTANCE);

            PostCardFactory.setCardModel(cardModel);
            BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());

        } else {
            // For example, "folding_postcard_set" comes here because it contains "set". It becomes
            // GreetingCardSet and opens SetAmountKey.
            if (dealProduct.contains("set")) {
                cardModel.setType(OrderType.PostcardSet.INSTANCE);

                if (dealProduct.contains("folding"))
                    cardModel.setType(OrderType.GreetingCardSet.INSTANCE);

                PostCardFactory.setCardModel(cardModel);
                BackstackService.getBackstack(getActivity()).goTo(SetAmountKey.create());
            }

            // "designcard" and "umbra" are substring matches, while the checks from "all" onward
            // need the exact string. A value matching none of them does nothing after the
            // analytics event.
            if (dealProduct.contains("designcard")) {
                onProductGreetClick();
            }

            if (dealProduct.contains("umbra")) {
                onProductUmbraFrameClick();
            }

            // The generic "all" deal starts the plain postcard flow.
            if (dealProduct.equals("all")) {
                onProductPostcardClick();
            }

            if (dealProduct.equals("audiocard")) {
                onProductAudioCardClick();
            }

            if (dealProduct.equals("videocard")) {
                onProductVideoCardClick();
            }

            if (dealProduct.equals("photoprints")) {
                onProductPhotoboxClick();
            }

            if (dealProduct.equals("framedprints")) {
                onProductPhotoFrameClick();
            }
        }
    }

    /**
     * Logs the info view and shows a dialog with a single OK button from fixed string resources.
     */
    @Override
    public void onDealInfoClick() {
        Braze.viewedWeeklyDealInfo();
        new TextDialogFragment()
                .withTag("dealInfoDiag")
                .withTitle(getString(R.string.deal_info_diag_title))
                .withText(getString(R.string.deal_info_diag_text))
                .withLeftButton(getString(R.string.diag_button_okay), null)
                .show(getFragmentManager());
    }

    /**
     * Sticky, so an event posted before registration in onStart is still delivered when the
     * fragment registers. It is removed at once so it is not delivered again on the next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeeplinkProductEvent(DeeplinkShowProductEvent deeplinkShowProductEvent) {
        if (deeplinkShowProductEvent != null) {
            EventBus.getDefault().removeStickyEvent(deeplinkShowProductEvent);
            String productType = deeplinkShowProductEvent.getProductType();

            // Each deep-link product type calls the same handler as the matching tile. Types not
            // listed here are ignored.
            switch (productType) {
                case "postcard":
                    onProductPostcardClick();
                    break;

                case "postcard_set":
                    onProductSetClick();
                    break;

                case "xxl":
                    onProductXXLClick();
                    break;

                case "greetcard":
                    onProductGreetClick();
                    break;

                case "postcard_folding":
                    onProductFoldingClick();
                    break;

                case "umbra":
                    onProductUmbraFrameClick();
                    break;

                case "framedprints":
                    onProductPhotoFrameClick();
                    break;

                case "photobox":
                    onProductPhotoboxClick();
                    break;

                case "videocard":
                    onProductVideoCardClick();
                    break;

                case "audiocard":
                    onProductAudioCardClick();
                    break;
            }
        }
    }

    /**
     * Loads the tile images and builds the top slider. The slider adapter is set only after the
     * weekly deal query returns. On a failed query the adapter is set without the deal page.
     */
    private void setImagesAndTopSlider() {

        // Taken up front so the image-refresh callback can start the weekly-deal query with it.
        final QueryService queryService = MpcApi.getQueryService();

        // BackendImageManager decides whether a refresh is needed. One of the two callbacks fills
        // or clears the tiles.
        BackendImageManager.getInstance().refreshIfNeeded(new BackendImageManager.OnRefreshListener() {
            @Override
            public void onSuccess(BackendImageManager manager) {
                final HashMap<String, URLModel> homeScreenImages = manager.getHomescreenImages(false);
                final ArrayList<ActionModel> sliderImages = manager.getSliderImages();

                // The callback can arrive after the fragment is detached, when the bound views and
                // resources are no longer usable.
                if (isAdded() && homeScreenImages != null) {
                    // Regular Tile Images
                    postcardSlider.setImageURI(Uri.parse(homeScreenImages.get("postcard").getUrl()));
                    // The "foldingcard" key feeds the folding-card tile and "framedPrints" feeds
                    // the photo-frame tile. The key names differ from the view names, so keep this
                    // mapping in sync with the backend map.
                    foldingcardSlider.setImageURI(Uri.parse(homeScreenImages.get("foldingcard").getUrl()));
                    photoboxSlider.setImageURI(Uri.parse(homeScreenImages.get("photobox").getUrl()));
                    photoframeSlider.setImageURI(Uri.parse(homeScreenImages.get("framedPrints").getUrl()));
                    audiocardSlider.setImageURI(Uri.parse(homeScreenImages.get("audiocard").getUrl()));
                    videocardSlider.setImageURI(Uri.parse(homeScreenImages.get("videocard").getUrl()));
                    xxlSlider.setImageURI(Uri.parse(homeScreenImages.get("xxl").getUrl()));
                    setSlider.setImageURI(Uri.parse(homeScreenImages.get("set").getUrl()));
                    photobookSlider.setImageURI(Uri.parse(homeScreenImages.get("photobook").getUrl()));
                    umbraSilder.setImageURI(Uri.parse(homeScreenImages.get("umbra").getUrl()));

                    // True only for a list of exactly one image, for example size 1. With both
                    // colours white, the selected dot cannot be told apart.
                    if (sliderImages != null && !sliderImages.isEmpty() && sliderImages.size() <= 1) {
                        indicator.setSelectedColor(getResources().getColor(R.color.white));
                        indicator.setUnselectedColor(getResources().getColor(R.color.white));
                    }
                }

                // The query runs on the IO scheduler and its result is handled on the main thread.
                // Because it is added to compositeDisposable, onStop cancels it.
                compositeDisposable.add(queryService.queryWeeklyDeal(Utils.getLoginCredentials(), null, VariableManager.deal_ab_requestParameter)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mpcDealResponce -> {
                            // sliderImages is the list returned by the manager, so the deal page
                            // is inserted into that list directly.
                            if (isAdded() && viewPager != null && sliderImages != null) {
                                if (!VariableManager.deal_disabled) {
                                    // Index 0 makes the deal the first page. It is added whenever
                                    // deals are enabled, even if the response is not a success.
                                    sliderImages.add(0, new ActionModel(mpcDealResponce));
                                }
                                viewPager.setAdapter(new TopSliderAdapter(sliderImages, ProductFragment.this));
                                indicator.setViewPager(viewPager);

                                // Only a successful response is stored in the repository, so a
                                // failed deal can appear as a page but cannot be unlocked.
                                if (mpcDealResponce.isSuccess() && !VariableManager.deal_disabled) {
                                    dealRepository.updateAddDeal(mpcDealResponce);
                                }
                            }
                        }, throwable -> {
                            // On a query error the slider is still shown, with only the backend
                            // images and no deal page.
                            if (isAdded() && viewPager != null && sliderImages != null) {
                                viewPager.setAdapter(new TopSliderAdapter(sliderImages, ProductFragment.this));
                                indicator.setViewPager(viewPager);
                            }
                        }));
            }

            @Override
            public void onError(BackendImageManager manager) {
                // On failure, every tile image is cleared to Uri.EMPTY. The top slider gets no
                // adapter on this path.
                if (isAdded()) {
                    // regular tiles
                    postcardSlider.setImageURI(Uri.EMPTY);
                    photoframeSlider.setImageURI(Uri.EMPTY);
                    foldingcardSlider.setImageURI(Uri.EMPTY);
                    photoboxSlider.setImageURI(Uri.EMPTY);
                    audiocardSlider.setImageURI(Uri.EMPTY);
                    videocardSlider.setImageURI(Uri.EMPTY);
                    xxlSlider.setImageURI(Uri.EMPTY);
                    setSlider.setImageURI(Uri.EMPTY);
                    photobookSlider.setImageURI(Uri.EMPTY);
                    umbraSilder.setImageURI(Uri.EMPTY);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here and cleared in onStop. The weekly-deal subscription from
        // setImagesAndTopSlider is added to it.
        compositeDisposable = new CompositeDisposable();

        // These text buttons are hidden, and their click handlers also serve as targets for deep
        // links, deals and quick links.
        postcardButton.setVisibility(View.GONE);
        foldingcardButton.setVisibility(View.GONE);
        audiocardButton.setVisibility(View.GONE);
        xxlcardButton.setVisibility(View.GONE);
        photoFrameButton.setVisibility(View.GONE);
        setButton.setVisibility(View.GONE);
        photoBoxButton.setVisibility(View.GONE);
        photobookButton.setVisibility(View.GONE);
        umbraButton.setVisibility(View.GONE);
        videocardButton.setVisibility(View.GONE);

        // prepare runs first so every recycler has a layout manager before the observers in
        // registerObservers set adapters.
        prepare();
        registerObservers();
    }

    /**
     * All five recyclers scroll horizontally. The three inbox recyclers also override
     * checkLayoutParams to fix each item's width.
     */
    private void prepare() {
        storeSliderRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        quickLinks.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // For example, on a 1080 px wide recycler each item becomes (int) 712.8, which is 712 px.
        // Returning true accepts the modified params, so they are never regenerated.
        appInboxOneRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force child views to be 66% of parent view width
                lp.width = (int) (this.getWidth() * 0.66);
                return true;
            }
        });
        // Same item sizing as the first inbox recycler, for the second inbox.
        appInboxTwoRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force child views to be 66% of parent view width
                lp.width = (int) (this.getWidth() * 0.66);
                return true;
            }
        });
        // Same item sizing as the first inbox recycler, for the third inbox.
        appInboxThreeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force child views to be 66% of parent view width
                lp.width = (int) (this.getWidth() * 0.66);
                return true;
            }
        });

    }

    /**
     * Every observer uses the view lifecycle owner, so it stops when the view is destroyed and is
     * registered again when the view is recreated.
     */
    private void registerObservers() {
        getMainViewModel().getDefaultAppInboxMessages().observe(getViewLifecycleOwner(), messages -> {
            // The section is shown only when there are messages and the "Default Inbox" config
            // entry has enabled set to true. In every other case the layout is hidden.
            if(!messages.isEmpty() && (Boolean) VariableManager.product_cta_order.get("Default Inbox").get("enabled")){
                appInboxOneLayout.setVisibility(View.VISIBLE);
                appInboxOneRecycler.setAdapter(new AppInboxAdapter(messages));
            }else {
                appInboxOneLayout.setVisibility(View.GONE);
            }
        });

        // Same rule as the first inbox, using the "New User Inbox" config entry.
        getMainViewModel().getNewUserAppInboxMessages().observe(getViewLifecycleOwner(), messages -> {
            if(!messages.isEmpty() && (Boolean) VariableManager.product_cta_order.get("New User Inbox").get("enabled")){
                appInboxTwoLayout.setVisibility(View.VISIBLE);
                appInboxTwoRecycler.setAdapter(new AppInboxAdapter(messages));
            }else {
                appInboxTwoLayout.setVisibility(View.GONE);
            }
        });

        // Same rule as the first inbox, using the "Secondary Inbox" config entry.
        getMainViewModel().getSecondaryAppInboxMessages().observe(getViewLifecycleOwner(), messages -> {
            if(!messages.isEmpty() && (Boolean) VariableManager.product_cta_order.get("Secondary Inbox").get("enabled")){
                appInboxThreeLayout.setVisibility(View.VISIBLE);
                appInboxThreeRecycler.setAdapter(new AppInboxAdapter(messages));
            }else {
                appInboxThreeLayout.setVisibility(View.GONE);
            }
        });

        // Starts the query before observing, and the result arrives through the LiveData below.
        getMainViewModel().queryDesignHighlightSlider();
        getMainViewModel().getDesignHighlightSlider().observe(getViewLifecycleOwner(), designHighlightSliderModels -> {
            if (isAdded() && storeSliderRecycler != null) {
                // Its three callbacks handle tapping "all", a category and a tag. Each one logs a
                // store-opened event with its own label and then delegates to the view model. They
                // return Unit.INSTANCE because they are Kotlin function types.
                storeSliderAdapter = new StoreSliderAdapter(
                        () -> {
                            Braze.openedStoreEvent("Home Tile All");
                            getMainViewModel().showDesignStore();
                            return Unit.INSTANCE;
                        },
                        (category) -> {
                            Braze.openedStoreEvent("Home Tile Category");
                            getMainViewModel().showDesignCategory(category);
                            return Unit.INSTANCE;
                        },
                        (tag) -> {
                            Braze.openedStoreEvent("Home Tile Tags");
                            getMainViewModel().searchDesign(tag);
                            return Unit.INSTANCE;
                        }
                );

                storeSliderAdapter.setDesignSliderDataSet(designHighlightSliderModels);
                storeSliderRecycler.setAdapter(storeSliderAdapter);
            }
        });

        getMainViewModel().queryQuickLinksSliderItems();
        getMainViewModel().getProductQuickLinks().observe(getViewLifecycleOwner(), quickLinkSliderItems -> {
            // A new adapter is built on every emission, and its click listener rebuilds the whole
            // back stack.
            QuickLinksAdapter adapter = new QuickLinksAdapter();
            adapter.setQuickLinksDataSet(quickLinkSliderItems);

            adapter.setClickListener((item) -> {
                // The default history holds only the product-selection root, so unrecognised
                // identifiers just go back to it.
                ArrayList<Object> history = HistoryBuilder.from(
                        ProductSelectionKey.createForBottomNavigation()
                ).build();


                // Resets the card model to a classic postcard and builds the stack root, style,
                // image selection. Pressing back from image selection then shows the style screen.
                if (item.getIdentifier().equals("postcard")) {
                    PostCardFactory.invalidateCardModel();
                    PostCardFactory.getCardModel().setType(OrderType.Postcard.INSTANCE);
                    PostCardFactory.getCardModel().setStyle(Constants.Style.CLASSIC);
                    history = HistoryBuilder.from(
                            ProductSelectionKey.createForBottomNavigation(),
                            SelectStyleKey.create(),
                            ImageSelectionKey.create()
                    ).build();

                } else if (item.getIdentifier().equals("postcard/folding")) {
                    PostCardFactory.invalidateCardModel();
                    PostCardFactory.getCardModel().setType(OrderType.GreetingCard.INSTANCE);
                    PostCardFactory.getCardModel().setStyle(Constants.Style.CLASSIC);
                    history = HistoryBuilder.from(
                            ProductSelectionKey.createForBottomNavigation(),
                            SelectStyleKey.create(),
                            ImageSelectionKey.create()
                    ).build();

                } else if (item.getIdentifier().equals("framedPrints")) {
                    PhotoFrameFactory.resetPhotoFrameModel();
                    PhotoFrameFactory.getPhotoFrameModel().setStyle(PhotoFrameStyle.CLASSIC);
                    history = HistoryBuilder.from(
                            ProductSelectionKey.createForBottomNavigation(),
                            PhotoFrameStyleKey.create(),
                            PhotoFrameImageSelectionKey.create()
                    ).build();

                } else if (item.getIdentifier().equals("credit")) {
                    history = HistoryBuilder.from(
                            ProductSelectionKey.createForBottomNavigation(),
                            BuyCreditsKey.create()
                    ).build();
                } else if (item.getIdentifier().equals("invite")) {
                    history = HistoryBuilder.from(
                            ProductSelectionKey.createForBottomNavigation(),
                            InviteFriendsKey.create()
                    ).build();
                }

                Braze.clickedQuickLink(item.getIdentifier());
                // setHistory replaces the entire back stack. BACKWARD is the direction passed with
                // the state change.
                BackstackService.getBackstack(getActivity()).setHistory(history, StateChange.BACKWARD);

                return Unit.INSTANCE;
            });

            quickLinks.setAdapter(adapter);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_product_v2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Created before setImagesAndTopSlider, whose deal callback writes to it.
        dealRepository = new DealRepository();

        ((BaseActivity) getActivity()).showInfo(false);
        ((BaseActivity) getActivity()).disableRightArrow();
        ((BaseActivity) getActivity()).disableLeftArrow();
        // The promo-batch request runs asynchronously. A non-empty successful body is broadcast as
        // a PromoBatchUpdateEvent. Failures and unsuccessful responses are ignored.
        MpcApi.getQueryService().queryDealBatch(Utils.getLoginCredentials(), "get_promo_batch").enqueue(new Callback<MpcApi.MPCPromoBatchResponce>() {
            @Override
            public void onResponse(Call<MpcApi.MPCPromoBatchResponce> call, Response<MpcApi.MPCPromoBatchResponce> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        MpcApi.MPCPromoBatchResponce responce = response.body();
                        if (responce != null) {
                            EventBus.getDefault().post(new PromoBatchUpdateEvent(responce));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MpcApi.MPCPromoBatchResponce> call, Throwable t) {

            }
        });
        setImagesAndTopSlider();

        setButtons();
        // Lays out the tiles with the current config, and the Leanplum handler lays them out again
        // whenever the variables change. The isAdded guard covers calls that arrive after the view
        // is gone.
        setupProductTiles();
        Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
                setupProductTiles();
            }
        });

        return view;
    }

    /**
     * Maps config entries to fixed flexbox children. The config's 1-based "position" becomes the
     * 0-based flexbox order, so "Postcard" at position 3 gets order 2. Children 1, 3 and 14 are
     * reordered but get no visibility here. The observers handle the inboxes instead.
     */
    private void setupProductTiles() {
        // The Leanplum callback can fire when the fragment is not added or its views are unbound.
        if(!isAdded() || flexBoxLayout == null) return;

        final View topSlider = flexBoxLayout.getChildAt(0);
        final View appInboxOne = flexBoxLayout.getChildAt(1);
        // The child indices must match the child order in frag_product_v2. Moving a child in the
        // layout without updating these indices would apply another section's config to it.
        final View postCard = flexBoxLayout.getChildAt(2);
        final View defaultInbox = flexBoxLayout.getChildAt(3);
        final View store = flexBoxLayout.getChildAt(4);
        final View photoBook = flexBoxLayout.getChildAt(5);
        final View greetCard = flexBoxLayout.getChildAt(6);
        final View videoCard = flexBoxLayout.getChildAt(7);
        final View audioCard = flexBoxLayout.getChildAt(8);
        final View xxlCard = flexBoxLayout.getChildAt(9);
        final View umbraFrame = flexBoxLayout.getChildAt(10);
        final View photoFrame = flexBoxLayout.getChildAt(11);
        final View set = flexBoxLayout.getChildAt(12);
        final View photoBox = flexBoxLayout.getChildAt(13);
        final View loyaltyProgram = flexBoxLayout.getChildAt(14);
        final View footer = flexBoxLayout.getChildAt(15);

        FlexboxLayout.LayoutParams topSliderLayoutParams = (FlexboxLayout.LayoutParams) topSlider.getLayoutParams();
        FlexboxLayout.LayoutParams appInboxOneLayoutParams = (FlexboxLayout.LayoutParams) appInboxOne.getLayoutParams();
        FlexboxLayout.LayoutParams postCardLayoutParams = (FlexboxLayout.LayoutParams) postCard.getLayoutParams();
        FlexboxLayout.LayoutParams defaultInboxLayoutParams = (FlexboxLayout.LayoutParams) defaultInbox.getLayoutParams();
        FlexboxLayout.LayoutParams storeLayoutParams = (FlexboxLayout.LayoutParams) store.getLayoutParams();
        FlexboxLayout.LayoutParams photoBookLayoutParams = (FlexboxLayout.LayoutParams) photoBook.getLayoutParams();
        FlexboxLayout.LayoutParams greetCardLayoutParams = (FlexboxLayout.LayoutParams) greetCard.getLayoutParams();
        FlexboxLayout.LayoutParams videoCardLayoutParams = (FlexboxLayout.LayoutParams) videoCard.getLayoutParams();
        FlexboxLayout.LayoutParams audioCardLayoutParams = (FlexboxLayout.LayoutParams) audioCard.getLayoutParams();
        FlexboxLayout.LayoutParams xxlCardLayoutParams = (FlexboxLayout.LayoutParams) xxlCard.getLayoutParams();
        FlexboxLayout.LayoutParams umbraFrameLayoutParams = (FlexboxLayout.LayoutParams) umbraFrame.getLayoutParams();
        FlexboxLayout.LayoutParams photoFrameLayoutParams = (FlexboxLayout.LayoutParams) photoFrame.getLayoutParams();
        FlexboxLayout.LayoutParams setLayoutParams = (FlexboxLayout.LayoutParams) set.getLayoutParams();
        FlexboxLayout.LayoutParams photoBoxLayoutParams = (FlexboxLayout.LayoutParams) photoBox.getLayoutParams();
        FlexboxLayout.LayoutParams loyaltyProgramLayoutParams = (FlexboxLayout.LayoutParams) loyaltyProgram.getLayoutParams();
        FlexboxLayout.LayoutParams footerLayoutParams = (FlexboxLayout.LayoutParams) footer.getLayoutParams();

        Map<String, Map<String, Object>> productCTAMap = VariableManager.product_cta_order;
        // With a null or empty config, no order or visibility changes. The existing params are
        // only applied again below.
        if (productCTAMap != null && !productCTAMap.isEmpty()) {
            topSliderLayoutParams.setOrder(((int) productCTAMap.get("Top Slider").get("position")) - 1);
            appInboxOneLayoutParams.setOrder(((int) productCTAMap.get("Default Inbox").get("position")) - 1);
            postCardLayoutParams.setOrder(((int) productCTAMap.get("Postcard").get("position")) - 1);
            // Child 3 takes its order from the "New User Inbox" entry and child 14 from "Secondary
            // Inbox", so the local variable names don't match the config keys.
            defaultInboxLayoutParams.setOrder(((int) productCTAMap.get("New User Inbox").get("position")) - 1);
            storeLayoutParams.setOrder(((int) productCTAMap.get("Store").get("position")) - 1);
            photoBookLayoutParams.setOrder(((int) productCTAMap.get("Photobook").get("position")) - 1);
            greetCardLayoutParams.setOrder(((int) productCTAMap.get("Greetcard").get("position")) - 1);
            videoCardLayoutParams.setOrder(((int) productCTAMap.get("Videocard").get("position")) - 1);
            audioCardLayoutParams.setOrder(((int) productCTAMap.get("Audiocard").get("position")) - 1);
            xxlCardLayoutParams.setOrder(((int) productCTAMap.get("XXL").get("position")) - 1);
            umbraFrameLayoutParams.setOrder(((int) productCTAMap.get("Umbra").get("position")) - 1);
            photoFrameLayoutParams.setOrder(((int) productCTAMap.get("Frame").get("position")) - 1);
            setLayoutParams.setOrder(((int) productCTAMap.get("Set").get("position")) - 1);
            photoBoxLayoutParams.setOrder(((int) productCTAMap.get("Photobox").get("position")) - 1);
            loyaltyProgramLayoutParams.setOrder(((int) productCTAMap.get("Secondary Inbox").get("position")) - 1);
            footerLayoutParams.setOrder(((int) productCTAMap.get("Footer").get("position")) - 1);

            // The quick-links row is controlled by its own flag, not by the CTA map.
            quickLinks.setVisibility(VariableManager.quickLinksEnabled ? View.VISIBLE : View.GONE);
            topSlider.setVisibility((boolean) productCTAMap.get("Top Slider").get("enabled") ? View.VISIBLE : View.GONE);
            postCard.setVisibility((boolean) productCTAMap.get("Postcard").get("enabled") ? View.VISIBLE : View.GONE);
            store.setVisibility((boolean) productCTAMap.get("Store").get("enabled") ? View.VISIBLE : View.GONE);
            photoBook.setVisibility((boolean) productCTAMap.get("Photobook").get("enabled") ? View.VISIBLE : View.GONE);
            greetCard.setVisibility((boolean) productCTAMap.get("Greetcard").get("enabled") ? View.VISIBLE : View.GONE);
            videoCard.setVisibility((boolean) productCTAMap.get("Videocard").get("enabled") ? View.VISIBLE : View.GONE);
            audioCard.setVisibility((boolean) productCTAMap.get("Audiocard").get("enabled") ? View.VISIBLE : View.GONE);
            xxlCard.setVisibility((boolean) productCTAMap.get("XXL").get("enabled") ? View.VISIBLE : View.GONE);
            umbraFrame.setVisibility((boolean) productCTAMap.get("Umbra").get("enabled") ? View.VISIBLE : View.GONE);
            photoFrame.setVisibility((boolean) productCTAMap.get("Frame").get("enabled") ? View.VISIBLE : View.GONE);
            set.setVisibility((boolean) productCTAMap.get("Set").get("enabled") ? View.VISIBLE : View.GONE);
            photoBox.setVisibility((boolean) productCTAMap.get("Photobox").get("enabled") ? View.VISIBLE : View.GONE);
            footer.setVisibility((boolean) productCTAMap.get("Footer").get("enabled") ? View.VISIBLE : View.GONE);

            // An empty title string hides the title view. The text is set in either case.
            appInboxOneTitle.setVisibility(((String)productCTAMap.get("Default Inbox").get("title")).isEmpty() ? View.GONE : View.VISIBLE);
            appInboxOneTitle.setText((String)productCTAMap.get("Default Inbox").get("title"));

            appInboxTwoTitle.setVisibility(((String)productCTAMap.get("New User Inbox").get("title")).isEmpty() ? View.GONE : View.VISIBLE);
            appInboxTwoTitle.setText((String)productCTAMap.get("New User Inbox").get("title"));

            appInboxThreeTitle.setVisibility(((String)productCTAMap.get("Secondary Inbox").get("title")).isEmpty() ? View.GONE : View.VISIBLE);
            appInboxThreeTitle.setText((String)productCTAMap.get("Secondary Inbox").get("title"));
        }

        // The params objects were changed in place, and calling setLayoutParams makes the flexbox
        // lay out again with the new order.
        topSlider.setLayoutParams(topSliderLayoutParams);
        appInboxOne.setLayoutParams(appInboxOneLayoutParams);
        postCard.setLayoutParams(postCardLayoutParams);
        defaultInbox.setLayoutParams(defaultInboxLayoutParams);
        store.setLayoutParams(storeLayoutParams);
        photoBook.setLayoutParams(photoBookLayoutParams);
        greetCard.setLayoutParams(greetCardLayoutParams);
        videoCard.setLayoutParams(videoCardLayoutParams);
        audioCard.setLayoutParams(audioCardLayoutParams);
        xxlCard.setLayoutParams(xxlCardLayoutParams);
        umbraFrame.setLayoutParams(umbraFrameLayoutParams);
        photoFrame.setLayoutParams(photoFrameLayoutParams);
        set.setLayoutParams(setLayoutParams);
        photoBox.setLayoutParams(photoBoxLayoutParams);
        footer.setLayoutParams(footerLayoutParams);
    }

    /**
     * Resets the photo-box, photo-frame and card factories, then sets the audio-card type.
     * Depending on the "Audiocard" showProductInfo flag, it then opens the info activity or goes
     * straight to style selection.
     */
    @OnClick({R.id.txtAudioCard, 2131361937})
    public void onProductAudioCardClick() {
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.removeAnalyticsEvent();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        PostCardFactory.invalidateCardModel();
        PostCardFactory.getCardModel().setType(OrderType.AudioCard.INSTANCE);

        if((boolean) VariableManager.product_cta_order.get("Audiocard").get("showProductInfo")) {
            startProductInfo(AudioCardInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());
        }
    }

    /**
     * Same flow as the audio card, with the video-card type and the "Videocard" config entry.
     */
    @OnClick({R.id.txtVideoCard, 2131364015})
    public void onProductVideoCardClick() {
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.removeAnalyticsEvent();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        PostCardFactory.invalidateCardModel();
        PostCardFactory.getCardModel().setType(OrderType.VideoCard.INSTANCE);

        if((boolean) VariableManager.product_cta_order.get("Videocard").get("showProductInfo")) {
            startProductInfo(VideoCardInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());
        }
    }

    /**
     * Always opens the set info activity and sets no card type here. A "set" result then leads to
     * SetFormatKey in onActivityResult.
     */
    @OnClick({R.id.txtSet, 2131363503})
    public void onProductSetClick(){
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.removeAnalyticsEvent();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        PostCardFactory.invalidateCardModel();

        startProductInfo(SetInfoActivity.class);
    }

    /**
     * Only opens the photo-book bottom sheet. It resets no factories and sends no feedback.
     */
    @OnClick({R.id.txtPhotoBook, 2131363280})
    public void onProductPhotoBookClick() {
        new PhotoBookBottomSheet().show(getParentFragmentManager(), "photoBookSheet");
    }

    /**
     * Resets the factories without setting a card type. Depending on the "XXL" showProductInfo
     * flag, it opens the info activity or XXLFormatKey.
     */
    @OnClick({R.id.txtXxlCard, 2131364052})
    public void onProductXXLClick() {
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.postAnalyticsEvent();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        PostCardFactory.invalidateCardModel();

        if((boolean) VariableManager.product_cta_order.get("XXL").get("showProductInfo")) {
            startProductInfo(XXLInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(XXLFormatKey.create());
        }
    }

    /**
     * Opens the design-store flow with a reset card model in classic style. The store config entry
     * decides between the info activity and StoreMainKey.
     */
    @OnClick(R.id.btn_product_greetcard_explore)
    public void onProductGreetClick(){
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.removeAnalyticsEvent();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        PostCardFactory.invalidateCardModel();
        PostCardFactory.getCardModel().setStyle(Constants.Style.CLASSIC);

        Braze.openedStoreEvent("Home Tile All");

        if((boolean) VariableManager.product_cta_order.get("Store").get("showProductInfo")) {
            startProductInfo(DesignStoreInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(StoreMainKey.create());
        }
    }

    /**
     * Same pattern as the other card tiles, with the plain postcard type and the "Postcard" config
     * entry.
     */
    @OnClick({R.id.txtPostCard, 2131363302})
    public void onProductPostcardClick() {
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.removeAnalyticsEvent();
        PostCardFactory.invalidateCardModel();
        PostCardFactory.getCardModel().setType(OrderType.Postcard.INSTANCE);
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();

        if((boolean) VariableManager.product_cta_order.get("Postcard").get("showProductInfo")) {
            startProductInfo(PostcardInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());
        }
    }

    /**
     * Sets the greeting-card type. After navigating, it may also start the folding intro activity,
     * which runs in addition to the info activity or style screen, never instead of them.
     */
    @OnClick({R.id.txtFlipCard, 2131362527})
    public void onProductFoldingClick() {
        VibrateUtils.vibrateShortFeedback();
        AnalyticsHelper.removeAnalyticsEvent();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        PostCardFactory.invalidateCardModel();
        PostCardFactory.getCardModel().setType(OrderType.GreetingCard.INSTANCE);

        if((boolean) VariableManager.product_cta_order.get("Greetcard").get("showProductInfo")) {
            startProductInfo(FoldingInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());
        }
        // show onboarding on first start
        if((boolean) VariableManager.product_cta_order.get("Greetcard").get("showOnboarding")) {
            // FoldingIntroActivity tracks whether it was already shown, so the intro appears at
            // most once per that stored state.
            if (!FoldingIntroActivity.alreadyShown(getActivity())) {
                startActivity(new Intent(getActivity(), FoldingIntroActivity.class));
            }
        }
    }

    /**
     * Unlike the frame tile, it builds a dedicated umbra model instead of resetting the frame
     * model. Without the info activity it goes straight to image selection.
     */
    @OnClick({R.id.txtUmbraFrame, 2131363993})
    public void onProductUmbraFrameClick() {
        VibrateUtils.vibrateShortFeedback();
        PostCardFactory.invalidateCardModel();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.createUmbraModel();
        AnalyticsHelper.removeAnalyticsEvent();
        if((boolean) VariableManager.product_cta_order.get("Umbra").get("showProductInfo")) {
            startProductInfo(UmbraFrameInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(UmbraImageSelectionKey.create());
        }
    }

    /**
     * Resets all three factories. Depending on the "Frame" showProductInfo flag, it opens the info
     * activity or the frame style screen.
     */
    @OnClick({R.id.txtPhotoFrame, 2131363282})
    public void onProductPhotoFrameClick() {
        VibrateUtils.vibrateShortFeedback();
        PostCardFactory.invalidateCardModel();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        AnalyticsHelper.removeAnalyticsEvent();

        if((boolean) VariableManager.product_cta_order.get("Frame").get("showProductInfo")) {
            startProductInfo(FramedPrintsInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(PhotoFrameStyleKey.create());
        }
    }

    /**
     * Resets all three factories. Depending on the "Photobox" showProductInfo flag, it opens the
     * info activity or the box style screen.
     */
    @OnClick({R.id.txtPhotoBox, 2131363281})
    public void onProductPhotoboxClick() {
        VibrateUtils.vibrateShortFeedback();
        PostCardFactory.invalidateCardModel();
        PhotoBoxFactory.resetPhotoBox();
        PhotoFrameFactory.resetPhotoFrameModel();
        AnalyticsHelper.removeAnalyticsEvent();

        if((boolean) VariableManager.product_cta_order.get("Photobox").get("showProductInfo")) {
            startProductInfo(PhotoboxInfoActivity.class);
        }else {
            BackstackService.getBackstack(getActivity()).goTo(BoxStyleKey.create());
        }
    }

    /**
     * Wires the three footer buttons. Each logs its analytics events before starting an external
     * activity and handles a missing target app by itself.
     */
    private void setButtons() {
        btnFacebook.setOnClickListener(v -> {
            try {
                Braze.openedFacebookEvent();
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                facebookIntent.setData(Uri.parse(Utils.getFacebookPageURL(CardApplication.getInstance().getApplicationContext())));
                startActivity(facebookIntent);
            } catch (ActivityNotFoundException e) {
                // Shown when no app can open the social page URL.
                Toast.makeText(getActivity(), "Please install a Web-Browser / Bitte installiere einen Web-Browser", Toast.LENGTH_LONG).show();
            }
        });
        btnInstagram.setOnClickListener(v -> {
            try {
                Braze.openedInstagramEvent();
                // Utils builds the complete Intent for this button, and a missing handler is only
                // printed to the log.
                startActivity(Utils.getInstagramPageURL(CardApplication.getInstance().getApplicationContext()));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        btnLove.setOnClickListener(v -> {
            try {
                Braze.openedRateAppProductpageEvent();
                Braze.clickedRateAppButton();
                final String appName = "de.landavik.app";
                final Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Store not found / Store nicht gefunden- " + "m", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Request code 2121 is the value onActivityResult checks, so the two must change together.
     */
    private void startProductInfo(Class clazz) {
        startActivityForResult(new Intent(getActivity(), clazz), 2121);
    }

    /**
     * Handles only request code 2121 with RESULT_OK and a non-empty product type. The card models
     * set before the info activity was launched are still in place. For example, "foldingcard"
     * goes to SelectStyleKey with the GreetingCard type already set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2121) {
            if (resultCode == Activity.RESULT_OK) {
                String data_product_type = data.getStringExtra(BaseProductInfoActivity.DATA_PRODUCT_TYPE);
                if (!Strings.isNullOrEmpty(data_product_type)) {
                    switch (data_product_type) {
                        case "postcard":
                        case "videocard":
                        case "audiocard":
                        case "foldingcard":
                            BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());
                            break;
                        case "xxl":
                            BackstackService.getBackstack(getActivity()).goTo(XXLFormatKey.create());
                            break;
                        case "photobox":
                            BackstackService.getBackstack(getActivity()).goTo(BoxStyleKey.create());
                            break;
                        case "store":
                            BackstackService.getBackstack(getActivity()).goTo(StoreMainKey.create());
                            break;
                        case "umbra":
                            BackstackService.getBackstack(getActivity()).goTo(UmbraImageSelectionKey.create());
                            break;
                        case "framedPrints":
                            BackstackService.getBackstack(getActivity()).goTo(PhotoFrameStyleKey.create());
                            break;
                        case "set":
                            BackstackService.getBackstack(getActivity()).goTo(SetFormatKey.create());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Runs because onCreate called setHasOptionsMenu(true). It lets the host activity disable its
     * bottom bar for this menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).disableBottomBar(menu);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Refreshes the balance at most once per 7000 ms across all instances. For example, a resume 3
     * s after the last refresh only posts the header event. The timestamp is updated in the
     * callback, after the refresh finishes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (new Date().getTime() - updatedBalanceTimeStamp > 7000) {
            CheckoutClient.refreshBalanceAsync(() -> {
                updatedBalanceTimeStamp = new Date().getTime();
                // Sticky, so a header that subscribes later still gets the latest refresh signal.
                EventBus.getDefault().postSticky(new RefreshNavHeaderEvent());
            });
        } else {
            EventBus.getDefault().postSticky(new RefreshNavHeaderEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky DeeplinkShowProductEvent while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // clear() cancels the pending subscriptions but keeps the container usable, so later
        // additions after onStart still work.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached and dropped before unbinding so that neither keeps references to
        // the destroyed views.
        storeSliderRecycler.setAdapter(null);
        storeSliderAdapter = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public int getFragmentTitleResId() {
        // The home screen uses the app name as its title.
        return R.string.app_name;
    }
}
