/*
 * Shows the archive as three swipeable tabs (orders, drafts, scheduled) and reacts to ArchiveEvent
 * posts delivered over EventBus. On creation it gets an OrderViewModel through Koin, asks it to
 * synchronize orders with the server and attaches its LiveData observers, all before EventBus
 * registration in onStart lets any event arrive. An OPEN_ORDER event hands the order to the view
 * model, whose selected-order LiveData then opens a detail sheet, while an OPEN_RECIPIENTS event
 * builds a recipient sheet right here. The view model's progress flags, failures and loaded-order
 * event drive the loading dialog, error toasts and the switch to MPCAMainActivity.
 */
package de.landavik.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.adapter.ArchiveRecipientAdapter;
import de.landavik.app.addressbook.model.ContactWrapper;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.arch.domain.exception.Failure;
import de.landavik.app.arch.domain.model.orders.Order;
import de.landavik.app.arch.domain.model.orders.OrderData;
import de.landavik.app.designstore.data.TabItem;
import de.landavik.app.dialogs.ProgressDialog;
import de.landavik.app.dialogs.RecipientBottomSheet;
import de.landavik.app.dialogs.orders.LegacyOrderDetailBottomSheet;
import de.landavik.app.events.ArchiveEvent;
import de.landavik.app.fragments.archive.DraftFragment;
import de.landavik.app.fragments.archive.OrderFragment;
import de.landavik.app.fragments.archive.ScheduledFragment;
import de.landavik.app.model.RecipientData;
import de.landavik.app.photobox.adapter.FragmentTabsAdapter;
import de.landavik.app.viewmodels.OrderViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class ArchiveActivity extends BaseActionActivity {
    /**
     * Intent extra set to true by redirectToPreview; the name is the canonical class name plus a
     * suffix, i.e. de.landavik.app.activities.ArchiveActivity.LOAD_ARCHIVE_KEY.
     */
    public static final String LOAD_ARCHIVE_KEY = ArchiveActivity.class.getCanonicalName() + ".LOAD_ARCHIVE_KEY";
    /**
     * Loading dialog owned by showProgressDialog; stays null until the first true progress or
     * spinner flag.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * Created in onCreate and cleared in onStop when not yet disposed.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Assigned in onCreate, which runs before onStart registers with EventBus, so the event
     * handlers can use it without a null check.
     */
    private OrderViewModel orderViewModel;

    @Subscribe
    public void onClickUploadEvent(ArchiveEvent event) { }

    /**
     * EventBus hands every ArchiveEvent to each of this class's three subscriber methods, so each
     * one has to filter on the event type itself.
     */
    @Subscribe
    public void onClickOrderEvent(ArchiveEvent event) {
        if (event.getEventType().equals(ArchiveEvent.ArchiveEventType.OPEN_ORDER)) {

            Order archiveOrder = event.getArchiveOrder().getOrderWithImage().getOrder();

            // Only the unwrapped order is null-checked; a null order makes the tap do nothing. The
            // detail sheet is not opened here but by the selected-order observer set up in
            // registerObservers.
            if(archiveOrder != null) {
                orderViewModel.showOrderDetails(archiveOrder);
            }
        }
    }

    @Subscribe
    public void onClickRecipientsEvent(ArchiveEvent event) {
        if (event.getEventType().equals(ArchiveEvent.ArchiveEventType.OPEN_RECIPIENTS)) {
            OrderViewModel.OrderListItem  archiveOrder = event.getArchiveOrder();
            if(archiveOrder != null){
                contextActionShowRecipients(archiveOrder);
            }
        }
    }

    /**
     * Skips the sheet once the activity is finishing. The sheet gets no arguments from this
     * method.
     */
    private void showOrderSheet() {
        if(!isFinishing() ) {
            LegacyOrderDetailBottomSheet sheet = new LegacyOrderDetailBottomSheet();
            sheet.show(getSupportFragmentManager(), "orderSheet");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rotation behaviour is applied by the application object before the layout is inflated.
        CardApplication myApp = (CardApplication) getApplication();
        myApp.setScreenRotation(this);
        setContentView(R.layout.act_archive_new);
        // Fills tabLayout and viewPager through ArchiveActivity_ViewBinding; both are used right
        // below, so this must come first.
        ButterKnife.bind(this);
        orderViewModel = ViewModelCompat.getViewModel(this, OrderViewModel.class);
        // Observers attach right after the sync request; LiveData hands its latest value to an
        // observer once it becomes active, so a value set in between is not lost.
        orderViewModel.synchronizeOrdersWithServer();
        registerObservers();

        // Back arrow shown, accept button hidden (invisible, so the title keeps its place).
        configureActionBar(getResources().getString(R.string.title_archive), true, false, false, false, false);

        Analytics.logScreenView(getClass().getSimpleName());

        compositeDisposable = new CompositeDisposable();

        Braze.openedArchiveEvent();

        // Each TabItem carries a title and a position tag. The factory maps position 0 to orders,
        // 1 to drafts and any other position, here only 2, to scheduled; each call returns a new
        // fragment.
        viewPager.setAdapter(new FragmentTabsAdapter(
                getSupportFragmentManager(),
                new TabItem[]{
                        new TabItem(getResources().getString(R.string.label_orders), "0" ),
                        new TabItem(getResources().getString(R.string.label_drafts), "1"),
                        new TabItem(getResources().getString(R.string.label_scheduled), "2")
                }
        ) {
            @Override
            public Fragment onGetTabFragment(int tabPosition) {

                if (tabPosition == 0) {
                    return OrderFragment.newInstance();
                } else if (tabPosition == 1) {
                    return DraftFragment.newInstance();
                }else {
                    return ScheduledFragment.newInstance();
                }
            }

        });
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.button_yellow));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Every observer is tied to this activity's lifecycle, so it gets values only while the
     * activity is active and is removed on destroy.
     */
    private void registerObservers() {

        // The emitted order is not used; any emission simply opens the detail sheet.
        orderViewModel.getSelectedOrderLiveData().observe(this, loadedOrder -> {
            showOrderSheet();
        });

        // Any loaded-order event leaves the archive for the preview screen.
        orderViewModel.getLoadedOrderEvent().observe(this, loadedOrder -> {
            redirectToPreview();
        });

        // Progress and spinner flags drive the same dialog, so a false from either one dismisses
        // it even while the other is still true.
        orderViewModel.getShowProgressLiveData().observe(this, this::showProgressDialog);
        orderViewModel.getShowSpinnerLiveData().observe(this, this::showProgressDialog);
        // Maps a failure to toast text: timeout and network give the internet error title, server
        // and unknown the plain inquiry text, API that text plus " code: API", and a
        // FeatureFailure its own code, e.g. code "42" gives the inquiry text followed by " code:
        // 42". Any other type leaves the text empty and the toast is still shown.
        orderViewModel.getFailureLiveData().observe(this, failure -> {
            String error;

            if (failure instanceof Failure.Timeout || failure instanceof Failure.Network) {
                error = getString( R.string.diag_title_internet_error);
            } else if (failure instanceof Failure.Server ||  failure instanceof Failure.Unknown) {
                error = getString( R.string.label_error_inquiry);
            } else if (failure instanceof Failure.Api) {
                error = getString( R.string.label_error_inquiry ).concat(" code: API");
            } else if (failure instanceof Failure.FeatureFailure) {
                error = getString( R.string.label_error_inquiry ).concat(" code: ")
                        .concat(((Failure.FeatureFailure)failure).getErrorCode());
            } else {
                error = "";
            }
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        });
    }

    /**
     * The dialog is tagged archiveLoadingDialog in the support fragment manager;
     * dismissAllowingStateLoss lets it close even after the activity state has been saved.
     */
    private void showProgressDialog(boolean shouldShowLoading) {
        if(shouldShowLoading) {
            // Each true dismisses any earlier dialog, then shows a new one and keeps it in
            // progressDialog; false dismisses that one.
            if(progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
            }
            progressDialog = new ProgressDialog()
                    .withTag("archiveLoadingDialog")
                    .withText(getString(R.string.loading))
                    .show(getSupportFragmentManager());
        } else {
            if(progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Starts MPCAMainActivity with LOAD_ARCHIVE_KEY set to true and finishes this activity so it
     * is removed from the back stack.
     */
    private void redirectToPreview() {
        Intent intent = new Intent(this, MPCAMainActivity.class);

        intent.putExtra(LOAD_ARCHIVE_KEY, true);
        startActivity(intent);
        this.finish();
    }

    /**
     * The toolbar's back arrow calls this hook and simply closes the archive.
     */
    @Override
    protected void onCancelClick() {
        this.finish();
    }

    /**
     * Collects one RecipientData per non-null order data entry whose recipient address converts to
     * a non-null value; other entries are skipped. With no recipient left, for example for a null
     * order or an empty data list, no sheet is shown.
     */
    private void contextActionShowRecipients(OrderViewModel.OrderListItem orderListItem) {
        List<OrderData> orderDataList = orderListItem.getOrderWithImage().getOrder() != null
                ? orderListItem.getOrderWithImage().getOrder().getData() : null;
        List<RecipientData> recipientDataList = new ArrayList<>();

        if (orderDataList != null && !orderDataList.isEmpty()) {
            for (OrderData orderData : orderDataList) {
                if (orderData != null) {
                    RecipientData recipientData = RecipientData.fromAddress(orderData.getRecipient().getAddress());
                    if (recipientData != null) {
                        recipientDataList.add(recipientData);
                    }
                }
            }
        }

        if (!recipientDataList.isEmpty()) {

            ArrayList<ContactWrapper> contacts = new ArrayList<>();
            for (RecipientData oContact1 : recipientDataList) {
                contacts.add(new ContactWrapper(oContact1, false));
            }

            ArchiveRecipientAdapter adapter = new ArchiveRecipientAdapter(contacts);
            RecipientBottomSheet sheet = new RecipientBottomSheet();
            // The order cannot be null here, since the recipient list is only filled when
            // getOrder() returned non-null above; a null job id becomes an empty order number.
            sheet.setOrderNumber(Strings.nullToEmpty(orderListItem.getOrderWithImage().getOrder().getJobId()));
            sheet.setOrderType(orderListItem.getProductName());
            sheet.setAdapter(adapter);
            sheet.show(getSupportFragmentManager(),"recipientSheet");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        // clear() disposes the held subscriptions but keeps the container usable for the next
        // start, unlike dispose().
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }
}
