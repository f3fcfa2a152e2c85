package de.landavik.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.leanplum.actions.LeanplumActions;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.BackstackDelegate;
import com.zhuinden.simplestack.HistoryBuilder;
import com.zhuinden.simplestack.StateChange;
import com.zhuinden.simplestack.StateChanger;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.arch.domain.billing.InAppPurchaseManager;
import de.landavik.app.arch.domain.cashback.model.CashbackStatus;
import de.landavik.app.arch.domain.product.model.ProductType;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.data.DeeplinkHandler;
import de.landavik.app.data.FragmentStateChanger;
import de.landavik.app.data.ImageController;
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes;
import de.landavik.app.designstore.keys.DesignCategoryKey;
import de.landavik.app.designstore.keys.DesignSearchKey;
import de.landavik.app.designstore.keys.DesignSwipeKeyKt;
import de.landavik.app.designstore.keys.StoreMainKey;
import de.landavik.app.dialogs.AccountBottomSheet;
import de.landavik.app.dialogs.BackendDrivenDialog;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.events.DialogEvent;
import de.landavik.app.events.LogoutEvent;
import de.landavik.app.events.OpenLoginEvent;
import de.landavik.app.features.addressbook.AddressBookKey;
import de.landavik.app.features.calendar.navigation.CalendarDesignCustomizationKey;
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity;
import de.landavik.app.features.order.archive.activity.OrderActivity;
import de.landavik.app.features.order.cashback.CashbackDialogs;
import de.landavik.app.features.order.checkout.activity.PaymentSuccessActivity;
import de.landavik.app.fragments.keys.Key;
import de.landavik.app.fragments.keys.extension.BuyCreditsKey;
import de.landavik.app.fragments.keys.extension.ComposeKey;
import de.landavik.app.fragments.keys.extension.ImageSelectionKey;
import de.landavik.app.fragments.keys.extension.InviteFriendsKey;
import de.landavik.app.fragments.keys.extension.PosterStyleKey;
import de.landavik.app.fragments.keys.extension.PreviewKey;
import de.landavik.app.fragments.keys.extension.ProductSelectionKey;
import de.landavik.app.fragments.keys.extension.SelectStyleKey;
import de.landavik.app.fragments.keys.extension.SendKey;
import de.landavik.app.fragments.keys.extension.SetAmountKey;
import de.landavik.app.model.AuthFactory;
import de.landavik.app.model.BottomNavigable;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.ImageModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.UserModel;
import de.landavik.app.model.StoreFavItem;
import de.landavik.app.resources.Constants;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.utils.SharedPreferencesManager;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.UtilsKotlin;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.viewmodels.MainViewModel;
import de.landavik.app.widgets.ui.SaveDraftToolbarView;

import io.objectbox.Box;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Serves as the backstack's StateChanger and completion listener and as a OneSignal subscription
 * observer; backstackDelegate, mToolbar, bottomNavigationView and imageMenuToggle come from
 * MPCAMainKotlinExt.
 */
public class MPCAMainActivity extends MPCAMainKotlinExt implements StateChanger, Backstack.CompletionListener, OSSubscriptionObserver {

    /**
     * The key is the class's toString() plus a suffix, for example "class
     * de.landavik.app.activities.MPCAMainActivity" followed by "select_style".
     */
    public static final String SHOW_SELECT_STYLE = MPCAMainActivity.class.toString() + "select_style";

    /**
     * ButterKnife fills these views in the bind call inside onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.img_cancel)
    ImageView closeGift;
    @BindView(R.id.bottom_sheet_gift_badge)
    NestedScrollView giftBottomSheet;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.ic_user)
    ImageView profileImage;
    /**
     * Shown and hidden by the save-draft state observer; a tap on it shows the
     * label_save_automatically hint.
     */
    @BindView(R.id.saveDraftToolbar)
    SaveDraftToolbarView saveDraftToolbarView;
    @BindView(R.id.ic_gift)
    ImageView giftImage;
    @BindView(R.id.txt_title)
    TextView giftTitle;
    @BindView(R.id.txt_offer)
    TextView giftCTA;
    @BindView(R.id.txt_promotext)
    TextView giftText;
    /**
     * Works as the gift button: enabled only for a valid deal, visible only while the home screen
     * is on top, and tagged with the current promo id.
     */
    @BindView(R.id.layout_gift)
    RelativeLayout giftIcon;

    /**
     * Expanded by onGiftBatchClick and collapsed by onGiftSheetCloseClick; onCreate gives it a
     * peek height of 0, so collapsed means fully hidden.
     */
    BottomSheetBehavior giftBottomSheetBehaviour;

    /**
     * Holds the favourites request; created in onCreate and disposed in onDestroy, so a reply that
     * arrives after the activity is gone is dropped.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Not used for logging here; it is passed to FragmentStateChanger on every state change.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private boolean brazeReferrerSent = false;
    /**
     * Resolved through Koin at the start of onCreate, before any observer is registered; its
     * streams drive the draft toolbar, gift badge, cashback sheet and design-store navigation.
     */
    private MainViewModel mainViewModel;

    /**
     * Created in onCreate, while the state changer is attached only in onPostCreate, so no state
     * change reaches handleStateChange before this field is set.
     */
    FragmentStateChanger fragmentStateChanger;

    /**
     * Runs for each backstack change once a state changer is set. Returning early when the top key
     * is unchanged avoids replacing the fragment that is already showing; in both paths
     * completionCallback must be called, because the backstack holds queued changes until it is.
     */
    @Override
    public void handleStateChange(@NonNull StateChange stateChange, @NonNull Callback completionCallback) {
        if (stateChange.topNewState().equals(stateChange.topPreviousState())) {
            // Same key on top: nothing to change
            completionCallback.stateChangeComplete();
            return;
        }

        // Only keys that implement BottomNavigable mark a tab, so the highlighted tab follows the
        // top key whether the change came from a tap, a back press or code.
        Key firstNewKey = stateChange.topNewState();
        if (firstNewKey instanceof BottomNavigable) {
            BottomNavigable newStateKey = (BottomNavigable) firstNewKey;
            // A menu id of -1 is skipped, and so is an id whose item was never added because its
            // tab was disabled in setBottomNavigationView, since findItem then returns null.
            if ((bottomNavigationView != null) && (newStateKey.getMenuResId() != -1)) {
                MenuItem menuItem = bottomNavigationView.getMenu().findItem(newStateKey.getMenuResId());
                if (menuItem != null) {
                    menuItem.setChecked(true);
                }
            }
        }

        // Both visibilities are set on every change from the new top key's flags, so a screen that
        // hides the toolbar or the bar does not leave it hidden for the next screen.
        mToolbar.setVisibility(firstNewKey.hasCustomToolbar() ? View.GONE : View.VISIBLE);
        bottomNavigationView.setVisibility(firstNewKey.hasBottomNavigation() ? View.VISIBLE : View.GONE);
        // A null tint list makes the bar draw each tab's selector drawable in its own colours
        // instead of tinting it.
        bottomNavigationView.setItemIconTintList(null);

        // The fragment swap happens only after the toolbar and tab bar have been updated for the
        // new key.
        fragmentStateChanger.handleStateChange(stateChange, this, firebaseAnalytics);

        completionCallback.stateChangeComplete();
    }

    /**
     * Called by the backstack after a change has completed; the gift icon is shown only while the
     * product selection screen is on top, and reaching that screen also clears any save-draft
     * notification.
     */
    @Override
    public void stateChangeCompleted(@NonNull StateChange stateChange) {
        Key firstNewKey = stateChange.topNewState();
        // Matching a substring of the fragment tag means any key whose tag contains that class
        // name counts as the home screen.
        String tag = firstNewKey.fragmentTag();
        boolean contains = tag.contains("ProductSelectionKey"); //Check if Home screen then show Gift
        if (contains) {
            giftIcon.setVisibility(View.VISIBLE);
            mainViewModel.hideSaveDraftNotification();
        } else {
            giftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Attaching the state changer here, after onCreate has built the delegate, starts the first
     * state change and so shows the initial fragment.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        backstackDelegate.setStateChanger(this);
    }

    /**
     * Passes the backstack to the next instance across a configuration change; onCreate reads it
     * back through getLastCustomNonConfigurationInstance, so history survives rotation without
     * going through the bundle.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return backstackDelegate.onRetainCustomNonConfigurationInstance();
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Lets the backstack run queued state changes again once the activity is fully resumed;
        // onPause pauses it.
        backstackDelegate.onPostResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Besides the history, the image states and the current card model are saved; onCreate
        // restores both from the same bundle.
        super.onSaveInstanceState(outState);
        backstackDelegate.onSaveInstanceState(outState);
        // STORE IMAGE STATES
        ImageController.getInstance().saveState(outState);
        // The "cardModel" key must match the getParcelable call in onCreate.
        outState.putParcelable("cardModel", PostCardFactory.getCardModel());
    }

    /**
     * Only an ACTION_SEND intent whose MIME type starts with "image/" and that carries an
     * EXTRA_STREAM Uri starts a postcard; any other action, a null type or a missing stream is
     * ignored. For example, a share of type image/jpeg with a stream Uri is handled, while
     * text/plain or ACTION_VIEW does nothing.
     */
    private void handleImageReceiver(@NotNull Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null && type.startsWith("image/")) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                sharedImageToPostcard(imageUri);
            }
        }
    }

    /**
     * Discards any card in progress and builds a classic postcard around the shared image. The new
     * history puts image selection on top with style selection and product selection beneath it,
     * so back from the picker walks to the style screen and then home.
     */
    private void sharedImageToPostcard(Uri imageUri) {
        PostCardFactory.invalidateCardModel();
        PostCardFactory.getCardModel().setType(ProductType.Postcard.INSTANCE);
        PostCardFactory.getCardModel().setStyle(Constants.Style.CLASSIC);

        // The image gets the classic image style both on the model and in the controller call,
        // matching the card's classic style.
        ImageModel imageModel = ImageModel.toImageModel(imageUri, null);
        imageModel.setImageStyle(Constants.ImageStyle.CLASSIC);
        ImageController.getInstance().setImageModel(PostCardFactory.getCardModel(), imageModel, Constants.ImageStyle.CLASSIC);

        // Reset what ever was in the backstack and go for it
        backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                ProductSelectionKey.Companion.createForBottomNavigation(),
                SelectStyleKey.Companion.create(),
                ImageSelectionKey.Companion.create()
        ).build(), 1);
    }


    /**
     * Exposes the backstack to any component that holds this activity's context: asking for the
     * name "BackstackService" returns it, and every other name falls through to the platform
     * lookup.
     */
    @Override
    public Object getSystemService(String name) {
        if ("BackstackService".equals(name)) {
            return backstackDelegate.getBackstack();
        }
        return super.getSystemService(name);
    }

    /**
     * Logs the install event each time the new subscription state carries a non-empty OneSignal
     * user id; a null target state or an empty id logs nothing.
     */
    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        OSSubscriptionState from = stateChanges.getFrom();
        OSSubscriptionState to = stateChanges.getTo();

        if (to != null && !Strings.isNullOrEmpty(to.getUserId())) {
            Analytics.logTrackInstall();
        }
    }

    /**
     * Each Key-based tab rebuilds the whole history with product selection at the root and
     * replaces it, so back from any tab returns home rather than to the tab visited before; home
     * itself leaves a one-entry history. Orders and profile open separate activities and leave the
     * history as it is.
     */
    protected void onNavigationItemClicked(int itemID) {
        switch (itemID) {
            case R.id.menu_addresses:
                backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                        ProductSelectionKey.Companion.createForBottomNavigation(),
                        AddressBookKey.Companion.createForBottomNavigation(false)
                ).build(), StateChange.REPLACE);
                break;
            case R.id.menu_credit:
                backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                        ProductSelectionKey.Companion.createForBottomNavigation(),
                        BuyCreditsKey.Companion.create()
                ).build(), StateChange.REPLACE);
                break;
            case R.id.menu_designs:
                // The store event is logged with its source before the history is replaced.
                Braze.openedStoreEvent("Bottom Navigation");
                backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                        ProductSelectionKey.Companion.createForBottomNavigation(),
                        StoreMainKey.Companion.create()
                ).build(), StateChange.REPLACE);
                break;
            case R.id.menu_home:
                backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                        ProductSelectionKey.Companion.createForBottomNavigation()
                ).build(), StateChange.REPLACE);
                break;
            case R.id.menu_rewards:
                backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                        ProductSelectionKey.Companion.createForBottomNavigation(),
                        InviteFriendsKey.Companion.create()
                ).build(), StateChange.REPLACE);
                break;
            case R.id.menu_orders:
                // it is a special case; we should launch an activity instead
                startActivity(new Intent(this, OrderActivity.class));
                break;
            case R.id.menu_profile:
                // it is a special case; we should launch an activity instead
                DeeplinkHandler.startUserAccount(this);
                break;

        }
    }

    /**
     * Builds the tab bar at runtime from VariableManager.bottom_navigation_menu, with one map per
     * tab keyed by label. Each map must hold Boolean "enabled" and Integer "position" values,
     * since a missing value unboxes into a NullPointerException; "text" is passed to
     * VariableManager.getString together with a default string resource. Nothing is built unless
     * both the bar and the backstack delegate exist.
     */
    private void setBottomNavigationView() {
        if (bottomNavigationView != null && backstackDelegate != null) {
            Menu menu = bottomNavigationView.getMenu();
            Map<String, Object> menuHome = VariableManager.bottom_navigation_menu.get("Home");
            Map<String, Object> menuDesign = VariableManager.bottom_navigation_menu.get("Designs");
            Map<String, Object> menuCredit = VariableManager.bottom_navigation_menu.get("Credit");
            Map<String, Object> menuAddress = VariableManager.bottom_navigation_menu.get("Addresses");
            Map<String, Object> menuOrder = VariableManager.bottom_navigation_menu.get("Orders");
            Map<String, Object> menuProfile = VariableManager.bottom_navigation_menu.get("Profile");
            Map<String, Object> menuReward = VariableManager.bottom_navigation_menu.get("Rewards");

            // The position becomes the menu item's order, so the bar sorts tabs by it regardless
            // of the order of these add calls; for example, Profile at position 0 would be shown
            // first.
            if ((boolean) menuHome.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_home, (int) menuHome.get("position"), VariableManager.getString(getResources(), (String) menuHome.get("text"), R.string.title_product_choice))
                        .setIcon(R.drawable.selector_home);
            if ((boolean) menuDesign.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_designs, (int) menuDesign.get("position"), VariableManager.getString(getResources(), (String) menuDesign.get("text"), R.string.design_store))
                        .setIcon(R.drawable.selector_designs);
            if ((boolean) menuCredit.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_credit, (int) menuCredit.get("position"), VariableManager.getString(getResources(), (String) menuCredit.get("text"), R.string.label_credits))
                        .setIcon(R.drawable.selector_dollar);
            if ((boolean) menuAddress.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_addresses, (int) menuAddress.get("position"), VariableManager.getString(getResources(), (String) menuAddress.get("text"), R.string.label_addresses))
                        .setIcon(R.drawable.selector_addresses);
            if ((boolean) menuReward.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_rewards, (int) menuReward.get("position"), VariableManager.getString(getResources(), (String) menuReward.get("text"), R.string.label_rewards))
                        .setIcon(R.drawable.selector_smile);
            // Orders is made non-checkable because tapping it opens a separate activity, and the
            // bar should keep highlighting the current tab.
            if ((boolean) menuOrder.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_orders, (int) menuOrder.get("position"), VariableManager.getString(getResources(), (String) menuOrder.get("text"), R.string.label_orders))
                        .setIcon(R.drawable.selector_lkw).setCheckable(false);
            if ((boolean) menuProfile.get("enabled"))
                menu.add(Menu.NONE, R.id.menu_profile, (int) menuProfile.get("position"), VariableManager.getString(getResources(), (String) menuProfile.get("text"), R.string.label_profile))
                        .setIcon(R.drawable.selector_profile);
            // Returning false for profile and orders tells the bar not to select those items,
            // since they open other activities; every other tap is accepted and selected.
            bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
                MPCAMainActivity.this.onNavigationItemClicked(item.getItemId());
                return item.getItemId() != R.id.menu_profile && item.getItemId() != R.id.menu_orders;
            });
        }
    }

    /**
     * The order of steps matters: the card model is restored before views are bound, the backstack
     * delegate is built before FragmentStateChanger and before the shared-image and navigation
     * setup that use it, and a shared image from the launch intent is handled only when there is
     * no saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mpca_main);
        mainViewModel = ViewModelCompat.getViewModel(this, MainViewModel.class);
        registerObservers();
        loadData();
        // The store's premium subscription (RevenueCat), for the signed-in user or else this device.
        UserModel user = AuthFactory.getInstance().getUserModel();
        KoinJavaComponent.<InAppPurchaseManager>get(InAppPurchaseManager.class).init(user.getUid(), UtilsKotlin.INSTANCE.deviceID(), user.getEmail());

        // Only a recreated activity has a saved card; when one is found it replaces the factory's
        // current card model.
        if (savedInstanceState != null) {
            // Reload cardModel without changing path
            CardModel parcelableModel = savedInstanceState.getParcelable("cardModel");
            if (parcelableModel != null) {
                PostCardFactory.setCardModel(parcelableModel);
            }
        }
        Timber.d("onCreate: " + savedInstanceState);
        // Views are bound here, so every view access below this call and in the click handlers
        // depends on it.
        ButterKnife.bind(this);
        configureActionBar(true, true);
        setupMenuToggle();
        setWindowInsets(rootView, giftBottomSheet);
        OneSignal.addSubscriptionObserver(this);
        // The gift icon stays disabled until the deal badge observer receives a valid model.
        giftIcon.setEnabled(false);
        compositeDisposable = new CompositeDisposable();
        giftBottomSheetBehaviour = BottomSheetBehavior.from(giftBottomSheet);
        giftBottomSheetBehaviour.setPeekHeight(0);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Back presses pop the backstack first; the activity finishes only when the delegate has
        // nothing left to pop.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!backstackDelegate.onBackPressed()) {
                    finish();
                }
            }
        });

        if (saveDraftToolbarView != null) {
            saveDraftToolbarView.setOnClickListener(view -> showHintSnack(R.string.label_save_automatically));
        }

        ImageController.getInstance().restoreState(savedInstanceState);
        // Built before handleImageReceiver and setBottomNavigationView run below; the back
        // callback above reads it only on a later back press.
        backstackDelegate = new BackstackDelegate(null);
        backstackDelegate.addStateChangeCompletionListener(this);
        // History comes from the saved bundle or the retained non-configuration instance when
        // either is present; otherwise it starts as a single product selection key.
        backstackDelegate.onCreate(savedInstanceState, getLastCustomNonConfigurationInstance(), HistoryBuilder.single(ProductSelectionKey.Companion.createForBottomNavigation()));

        fragmentStateChanger = new FragmentStateChanger(getSupportFragmentManager(), R.id.content_frame);

        // A shared image is handled only on a fresh launch, so recreating the activity does not
        // reset a card in progress; later shares arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleImageReceiver(getIntent());
        }
        // The dialog's three callbacks map backend actions to the store listing, the account sheet
        // and the credit recharge flow.
        BackendDrivenDialog backendDrivenDialog = new BackendDrivenDialog(this, false, new BackendDrivenDialog.OnClickListener() {
            @Override
            public void performAction() {

                // When no app can handle the market: URI, the ActivityNotFoundException is caught
                // and a toast is shown instead of crashing.
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.landavik.app"));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MPCAMainActivity.this.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MPCAMainActivity.this, "Store not found / Store nicht gefunden- m", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void performRegister() {
                AccountBottomSheet sheet = new AccountBottomSheet();
                sheet.showIfLoggedOut(getSupportFragmentManager());
            }

            @Override
            public void performDepositeAnnounce() {
                startChargeDeposit();
            }
        });
        backendDrivenDialog.queryDialogs();
        setBottomNavigationView();
        queryDesignStoreFavourites();
        Utils.updateAndroidSecurityProvider(this);
    }

    private void loadData() {
        mainViewModel.loadAllData();
    }

    private void registerObservers() {
        // Design-store events push a key onto the current history with goTo, so back returns to
        // the screen that was showing: Show opens the store main page, Search a tag search,
        // ShowDesign one design by card id and ShowCategory one category.
        mainViewModel.getDesignStoreNavigation().observe(this, event -> {
            if (event instanceof MainViewModel.DesignStoreNavigationEvent.Show) {
                backstackDelegate.getBackstack().goTo(StoreMainKey.Companion.create());
            } else if (event instanceof MainViewModel.DesignStoreNavigationEvent.Search) {
                String searchTag = ((MainViewModel.DesignStoreNavigationEvent.Search) event).getSearchTag();

                backstackDelegate.getBackstack().goTo(DesignSearchKey.Companion.create(searchTag));
            } else if (event instanceof MainViewModel.DesignStoreNavigationEvent.ShowDesign) {
                String cardId = ((MainViewModel.DesignStoreNavigationEvent.ShowDesign) event).getCardId();

                backstackDelegate.getBackstack().goTo(DesignSwipeKeyKt.Companion.create(new DesignSwipeAttributes(null, "", cardId, new ArrayList<>(), 0)));
            } else if (event instanceof MainViewModel.DesignStoreNavigationEvent.ShowCategory) {
                String categoryId = ((MainViewModel.DesignStoreNavigationEvent.ShowCategory) event).getCategoryId();

                backstackDelegate.getBackstack().goTo(DesignCategoryKey.Companion.create(categoryId));
            }
        });

        // Hidden removes the toolbar; Visible shows it and sets its progress indicator from the
        // state's flag.
        mainViewModel.getSaveDraftNotificationStateTest().observe(this, state -> {
            if (state instanceof MainViewModel.SaveDraftNotificationState.Hidden) {
                saveDraftToolbarView.setVisibility(View.GONE);
            } else if (state instanceof MainViewModel.SaveDraftNotificationState.Visible) {
                boolean showProgress = ((MainViewModel.SaveDraftNotificationState.Visible) state).getShowProgress();

                saveDraftToolbarView.setVisibility(View.VISIBLE);
                saveDraftToolbarView.setShowProgress(showProgress);
            }
        });
        // An invalid model only disables the icon and keeps the previous texts; a valid one fills
        // the sheet and stores the promo id as the icon's tag so onGiftBatchClick can mark it
        // seen. The badge variant of the icon is used until that promo id has been seen.
        mainViewModel.getDealBadge().observe(this, model -> {
            giftIcon.setEnabled(model.isValid());
            if (model.isValid()) {
                giftImage.setImageResource(SharedPreferencesManager.INSTANCE.getBatchSeen(model.getPromoId()) ? R.drawable.ic_gift : R.drawable.ic_gift_badge);
                giftTitle.setText(model.getDialogTitle());
                giftText.setText(model.getDialogText());
                giftIcon.setTag(model.getPromoId());
            }
        });
        mainViewModel.getFailure().observe(this, failure -> showFailureErrorSnack(failure));
        // After a login change, the menu toggle shows the current user's avatar URL, or a vector
        // icon when there is none; nothing is drawn once the activity is finishing.
        mainViewModel.getRefreshNavHeaderByLogin().observe(this, b -> {
            String avatarURL = AuthFactory.getInstance().getUserModel().getAvatarURL();
            if (!isFinishing()) {
                if (avatarURL != null) {
                    imageMenuToggle.setImageUri(avatarURL);
                } else {
                    imageMenuToggle.setImageVector(R.drawable.ic_material_user);
                }

            }
        });
        // Only an APPLIED cashback is reported and shown in a bottom sheet with its amount; null
        // and other statuses are ignored.
        mainViewModel.getCashback().observe(this, cashback -> {
            if (cashback != null) {
                if (cashback.getStatus() == CashbackStatus.APPLIED) {
                    Braze.receivedCashback(cashback.getAmount());

                    CashbackDialogs.INSTANCE.showAppliedBottomSheet(getSupportFragmentManager(), cashback.getAmount());
                }
            }
        });


    }

    /**
     * Sticky events posted while the activity was paused are delivered at the next EventBus
     * registration in onResume; removing the event first means it is shown once and not again on
     * later resumes. The dialog is skipped while the activity is finishing.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void receiveBackendDialogEvent(DialogEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getDialogInstance() != null) {
            if (!isFinishing() && getSupportFragmentManager() != null) {
                event.getDialogInstance().show(getSupportFragmentManager());
            }
        }
    }

    /**
     * A logout resets the history to the home key alone, replacing whatever screens were open.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void receiveLogoutEvent(LogoutEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (backstackDelegate != null)
            backstackDelegate.getBackstack().setHistory(HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation()
            ).build(), StateChange.REPLACE);
    }

    /**
     * After consuming the sticky event, the account sheet is shown through showIfLoggedOut.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void receiveOpenLoginEvent(OpenLoginEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        AccountBottomSheet sheet = new AccountBottomSheet();
        sheet.showIfLoggedOut(getSupportFragmentManager());
    }

    @OnClick(R.id.img_cancel)
    public void onGiftSheetCloseClick(View v) {
        giftBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The sheet expands only while the icon is enabled, but the badge event is logged on every
     * tap.
     */
    @OnClick(R.id.layout_gift)
    public void onGiftBatchClick(View v) {
        if (giftIcon.isEnabled()) {
            giftBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Marking the promo id seen here makes the observer choose the plain gift icon on
            // later badge updates as well.
            if (giftIcon.getTag() != null) {
                SharedPreferencesManager.INSTANCE.setBatchSeen((String) giftIcon.getTag());
                giftImage.setImageResource(R.drawable.ic_gift);

            }
        }
        Braze.openedBadgeProductpageEvent();
    }

    /**
     * The offer button vibrates, logs the click, and starts the recharge flow, which asks for
     * login first when needed.
     */
    @OnClick(R.id.txt_offer)
    public void onGiftCTAClick(View v) {
        VibrateUtils.vibrateShortFeedback(v);
        Braze.clickedBadgeActionProductPageEvent();
        startChargeDeposit();
    }

    /**
     * Fetches the user's favourite design ids on an IO thread and, on the main thread, replaces
     * the stored favourites with the result: removeAll followed by put leaves exactly the server's
     * list, so an empty reply clears the box. A failure is only logged, and the stored list stays
     * as it was.
     */
    private void queryDesignStoreFavourites() {
        compositeDisposable.add(MpcApi.getQueryService().queryFavIds(Utils.getLoginCredentials(), "get_fav_ids")
                .map(response -> {
                    return response.content;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(storeFavItems -> {
                    // No box where ObjectBox's native library can't load: then the favourites are not kept locally.
                    if (CardApplication.Companion.getInstance().getBoxStore() == null) return;
                    Box<StoreFavItem> storeFavBox = CardApplication.Companion.getInstance().getBoxStore().boxFor(StoreFavItem.class);

                    storeFavBox.removeAll();
                    storeFavBox.put(storeFavItems);
                }, throwable -> {
                    SentryLogcatAdapter.e("DesignStore", "couldn't fetch fav ids");
                }));
    }

    private void setWindowInsets(View root, View bottomsheet) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> {
            // Insets of the system bars, the display cutout and the keyboard are merged into one
            // value, so the bottom padding grows while the keyboard is open.
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
            // Apply the system bar, cutout and keyboard insets as padding to the root view,
            // and the bottom inset to the bottom sheet.
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            bottomsheet.setPadding(0, 0, 0, insets.bottom);
            // The insets are consumed here and not passed down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here, paired with unregistering in onPause, limits event delivery to the
        // resumed activity.
        EventBus.getDefault().register(this);
        Timber.d("DeviceID:%s", UtilsKotlin.INSTANCE.deviceID());
        CurrencyUtils.getCurrencyISO();
        CurrencyUtils.getCurrencySymbol();
        LeanplumActions.triggerDelayedMessages();
    }

    /**
     * The launch intent's deeplink is handled on each start, then replaced with an empty Intent so
     * a later onStart, for example after returning from another activity, does not handle the same
     * link again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DeeplinkHandler.handleDeeplinkData(this, getIntent());
        setIntent(new Intent());

    }

    /**
     * Intents delivered to the running activity go through the deeplink handler first and then
     * through callStartFragment for navigation extras or a shared image.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DeeplinkHandler.handleDeeplinkData(this, intent);
        callStartFragment(intent);
    }

    /**
     * Checks the intent's boolean extras in a fixed order and acts only on the first one that is
     * set: finished creation, archive load, continued creation, then select style; when none is
     * set, the intent is treated as a possible image share.
     */
    private void callStartFragment(@NotNull Intent intent) {
        // After a finished payment the weekly deal is refreshed and the history collapses to the
        // home key.
        if (intent.getBooleanExtra(PaymentSuccessActivity.FLUSH_CREATRION, false)) {
            mainViewModel.refreshWeeklyDeal();
            backstackDelegate.getBackstack().setHistory(HistoryBuilder.single(ProductSelectionKey.Companion.createForBottomNavigation()), StateChange.BACKWARD);
        } else if (intent.getBooleanExtra(OrderActivity.Companion.getLOAD_ARCHIVE_KEY(), false)) {

            // Six candidate histories are built first, and one is then chosen from the current
            // card's type and archive name.
            List<Object> wrapperClassic = null;
            List<Object> wrapperCalendar = null;
            List<Object> wrapperPoster = null;
            List<Object> wrapperLogo = null;
            List<Object> wrapperCardSet = null;
            List<Object> wrapperCalendarAlreadyComposed = null;

            wrapperClassic = HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation(),
                    SelectStyleKey.Companion.create(),
                    ImageSelectionKey.Companion.create()
            ).build();

            wrapperCalendar = HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation(),
                    ComposeKey.Companion.create()
            ).build();

            wrapperPoster = HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation(),
                    PosterStyleKey.Companion.create(),
                    ImageSelectionKey.Companion.create()
            ).build();

            wrapperLogo = HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation(),
                    ImageSelectionKey.Companion.create()
            ).build();

            wrapperCardSet = HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation(),
                    SetAmountKey.Companion.create(),
                    ImageSelectionKey.Companion.create()
            ).build();

            wrapperCalendarAlreadyComposed = HistoryBuilder.from(
                    ProductSelectionKey.Companion.createForBottomNavigation(),
                    SetAmountKey.Companion.create(),
                    ComposeKey.Companion.create()
            ).build();

            // Classic is the default. For example, a PostcardSet without an archive name gets
            // product selection, set amount and image selection; with an archive name it gets
            // product selection, set amount and compose. A card of none of the four checked types
            // that has an archive name gets product selection and then compose.
            List<Object> stackToAdd = wrapperClassic;

            if (PostCardFactory.getCardModel().getType() instanceof ProductType.Poster) {
                stackToAdd = wrapperPoster;
            } else if (PostCardFactory.getCardModel().getType() instanceof ProductType.UmbraFrameA6) {
                stackToAdd = wrapperLogo;
            } else if (PostCardFactory.getCardModel().getType() instanceof ProductType.PostcardSet) {
                stackToAdd = PostCardFactory.getCardModel().getArchiveName() == null ? wrapperCardSet : wrapperCalendarAlreadyComposed;
            } else if (PostCardFactory.getCardModel().getType() instanceof ProductType.GreetingCardSet) {
                stackToAdd = PostCardFactory.getCardModel().getArchiveName() == null ? wrapperCardSet : wrapperCalendarAlreadyComposed;
            } else if (PostCardFactory.getCardModel().getArchiveName() != null) {
                stackToAdd = wrapperCalendar;
            }

            backstackDelegate.getBackstack().setHistory(stackToAdd, StateChange.BACKWARD);
        } else if (intent.getBooleanExtra(PaymentSuccessActivity.CONTINUE_CREATION, false)) {
            mainViewModel.refreshWeeklyDeal();
            if (PostCardFactory.getCardModel().getType() instanceof ProductType.Calendar) {
                backstackDelegate.getBackstack().goTo(CalendarDesignCustomizationKey.Companion.create());
            } else {
                backstackDelegate.getBackstack().goTo(ComposeKey.Companion.create());
            }
        } else if (intent.getBooleanExtra(SHOW_SELECT_STYLE, false)) {
            backstackDelegate.getBackstack().goTo(SelectStyleKey.Companion.create());
        } else {
            handleImageReceiver(intent);
        }
    }

    /**
     * Pauses the backstack so state changes wait until onPostResume, and stops EventBus delivery
     * to this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        backstackDelegate.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void showAudioMissingSnack() {
    }

    private void showVideoMissingSnack() {
    }

    /**
     * Shown when the photo action is chosen for an archived card; it cannot be cancelled, both
     * button callbacks are empty, and a click simply dismisses it.
     */
    private void showArchivedCardDialog() {
        new TextDialogFragment
                ().withTag("onArchCard").withTitle(getString(R.string.diag_title_hint))
                .withText(getString(R.string.diag_message_archive))
                .withCancelable(false)
                .withDismissOnClick(true)
                .withRightButton(getString(R.string.diag_button_ok_long), new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onLeftButton(Object object, String tag) {
                    }

                    @Override
                    public void onRightButton(Object object, String tag) {

                    }
                }).show(getSupportFragmentManager());
    }


    /**
     * Guards the creation flow: motives and photo are always reachable, while write, preview and
     * send require the card's image composing to be done. Otherwise a hint dialog shows
     * errorString, or a default photo message when errorString is 0, the device vibrates and the
     * user is sent to image selection. Audio cards also need audio data before preview or send, or
     * a missing-audio snack is shown. The item counts as handled in every case.
     */
    private boolean onMenuItemSelected(MenuItem item, int errorString) {
        if (item.getItemId() == R.id.action_btn_motives ||
                item.getItemId() == R.id.action_btn_photo ||
                PostCardFactory.getCardModel().isImageComposingDone()
        ) {
            switch (item.getItemId()) {
                case R.id.action_btn_motives:
                    backstackDelegate.getBackstack().goTo(SelectStyleKey.Companion.create());
                    break;
                case R.id.action_btn_photo:
                    backstackDelegate.getBackstack().goTo(ImageSelectionKey.Companion.create());
                    break;
                case R.id.action_btn_write:
                    backstackDelegate.getBackstack().goTo(ComposeKey.Companion.create());
                    break;
                case R.id.action_btn_preview:
                    if (PostCardFactory.getCardModel().isAudioCard()) {
                        if (PostCardFactory.getCardModel().getAudioData() != null) {
                            backstackDelegate.getBackstack().goTo(PreviewKey.Companion.create());
                        } else {
                            showGeneralErrorSnack(R.string.label_audio_missing);
                            return true;
                        }
                    } else {
                        backstackDelegate.getBackstack().goTo(PreviewKey.Companion.create());
                    }
                    break;
                case R.id.action_btn_send:
                    if (PostCardFactory.getCardModel().isAudioCard()) {
                        if (PostCardFactory.getCardModel().getAudioData() != null) {
                            backstackDelegate.getBackstack().goTo(SendKey.Companion.create());
                        } else {
                            showGeneralErrorSnack(R.string.label_audio_missing);
                            return true;
                        }
                    } else {
                        backstackDelegate.getBackstack().goTo(SendKey.Companion.create());
                    }
            }
        } else {
            new TextDialogFragment().withTag("fotoFirst").withTitle(getString(R.string.diag_title_hint))
                    .withText(getString(errorString == 0 ? R.string.diag_message_choose_photo : errorString))
                    .withRightButton(getString(R.string.diag_button_ok), null)
                    .show(getSupportFragmentManager());
            VibrateUtils.vibrateError();
            backstackDelegate.getBackstack().goTo(ImageSelectionKey.Companion.create());
        }

        return true;
    }

    /**
     * Archived cards skip the composing check: motives returns to product selection, photo only
     * shows the archive hint, and write, preview and send navigate as in the normal flow, with the
     * same audio-data rule.
     */
    private boolean onMenuItemSelectedArchive(MenuItem item, int errorString) {
        switch (item.getItemId()) {
            case R.id.action_btn_motives:
                backstackDelegate.getBackstack().goTo(ProductSelectionKey.Companion.create());
                break;
            case R.id.action_btn_photo:
                showArchivedCardDialog();
                break;
            case R.id.action_btn_write:
                backstackDelegate.getBackstack().goTo(ComposeKey.Companion.create());
                break;
            case R.id.action_btn_preview:
                if (PostCardFactory.getCardModel().isAudioCard()) {
                    if (PostCardFactory.getCardModel().getAudioData() != null) {
                        backstackDelegate.getBackstack().goTo(PreviewKey.Companion.create());
                    } else {
                        showGeneralErrorSnack(R.string.label_audio_missing);
                        return true;
                    }
                } else {
                    backstackDelegate.getBackstack().goTo(PreviewKey.Companion.create());
                }
                break;
            case R.id.action_btn_send:
                if (PostCardFactory.getCardModel().isAudioCard()) {
                    if (PostCardFactory.getCardModel().getAudioData() != null) {
                        backstackDelegate.getBackstack().goTo(SendKey.Companion.create());
                    } else {
                        showGeneralErrorSnack(R.string.label_audio_missing);
                        return true;
                    }
                } else {
                    backstackDelegate.getBackstack().goTo(SendKey.Companion.create());
                }
        }
        return true;
    }

    /**
     * A card with an archive name follows the archive rules; any other card follows the normal
     * creation rules.
     */
    @Override
    protected boolean onToolbarItemSelected(MenuItem item, int errorString) {
        if (PostCardFactory.getCardModel().getArchiveName() != null) {
            return onMenuItemSelectedArchive(item, errorString);
        }

        return onMenuItemSelected(item, errorString);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the activity from showing an options menu; the toolbar actions
        // reach onToolbarItemSelected.
        return false;
    }

    /**
     * Opens credit recharge when the user is logged in. Otherwise it shows the account sheet with
     * a callback that reruns this method, which then opens the recharge screen if the user is
     * logged in by that point.
     */
    private void startChargeDeposit() {
        if (Utils.userLoggedIn()) {
            Intent intent = new Intent(this, CreditRechargeFragmentActivity.class);

            startActivity(intent);
        } else {
            AccountBottomSheet sheet = new AccountBottomSheet(() -> {
                startChargeDeposit();
                return Unit.INSTANCE;
            });
            sheet.showIfLoggedOut(getSupportFragmentManager());
        }
    }

    /**
     * The backstack delegate is torn down, the OneSignal observer removed and pending requests
     * disposed before the superclass destroys the activity.
     */
    @Override
    protected void onDestroy() {
        backstackDelegate.onDestroy();
        OneSignal.removeSubscriptionObserver(this);
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
