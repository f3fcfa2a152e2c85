/*
 * Shows the user's past orders in a list with four filter tabs, and starts scheduling a new
 * product send for a chosen weekday. Each tab has its own OrderAdapter, and the view model's
 * LiveData streams fill those adapters and switch overlays, buttons and dialogs. Choosing a tab
 * swaps the RecyclerView's adapter and reports the tab's tag back to the view model. Row actions
 * go to view model methods. Their results come back as LiveData events that open the detail sheet,
 * a share chooser or the main screen, or show a dialog or an error toast.
 */
package de.landavik.app.features.order.archive.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.databinding.ActOrdersBinding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.dialogs.orders.OrderDetailBottomSheet
import de.landavik.app.features.addressbook.dialogs.SendAsProductBottomSheet
import de.landavik.app.features.order.archive.adapter.OrderAdapter
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import de.landavik.app.features.order.summary.dialogs.DateValidatorWeekdaysAndFuture
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.utils.Utils
import de.landavik.app.utils.dialog.DialogType
import de.landavik.app.utils.dialog.LoadSuccessFailDialog
import java.util.Calendar
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Instant
import timber.log.Timber

class OrderActivity : AppCompatActivity() {

    companion object {
        const val SELECT_SCHEDULED_EXTRA = "select_scheduled_tab"
        /**
         * Boolean extra set to true on the intent that opens MPCAMainActivity after an order has
         * been loaded.
         */
        val LOAD_ARCHIVE_KEY = this.javaClass.name + ".LOAD_ARCHIVE_KEY"
    }

    private val orderViewModel by viewModel<OrderViewModel>()

    private lateinit var binding: ActOrdersBinding

    private val loadSuccessFailDialog by lazy { LoadSuccessFailDialog() }

    /**
     * One adapter per tab, so switching tabs only swaps the adapter and never rebuilds a list;
     * each one is filled by its own LiveData observer.
     */
    private lateinit var allOrdersAdapter: OrderAdapter
    private lateinit var sentOrdersAdapter: OrderAdapter
    private lateinit var scheduledOrdersAdapter: OrderAdapter
    private lateinit var processingOrdersAdapter: OrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every adapter gets the same row callbacks; the delete callback picks the dialog text by
        // whether the order counts as completed at the current epoch second.
        allOrdersAdapter = OrderAdapter(this, false, false, orderViewModel::showOrderDetails, orderViewModel::loadOrder, orderViewModel::shareOrder) {
            launchDeleteConfirmDialog(it, it.isCompleted(Instant.now().epochSecond))
        }
        sentOrdersAdapter = OrderAdapter(this, false, false, orderViewModel::showOrderDetails, orderViewModel::loadOrder, orderViewModel::shareOrder) {
            launchDeleteConfirmDialog(it, it.isCompleted(Instant.now().epochSecond))
        }
        scheduledOrdersAdapter = OrderAdapter(this, false, false, orderViewModel::showOrderDetails, orderViewModel::loadOrder, orderViewModel::shareOrder) {
            launchDeleteConfirmDialog(it, it.isCompleted(Instant.now().epochSecond))
        }
        processingOrdersAdapter = OrderAdapter(this, false, false, orderViewModel::showOrderDetails, orderViewModel::loadOrder, orderViewModel::shareOrder) {
            launchDeleteConfirmDialog(it, it.isCompleted(Instant.now().epochSecond))
        }

        // The adapters must exist before this point, since the lateinit fields are read by
        // setRecyclerView and by the observers.
        orderViewModel.synchronizeOrdersWithServer()

        Braze.openedArchiveEvent()

        configureToolbar()
        prepareSortTabs()
        setRecyclerView()
        registerObservers()
        registerListeners()

        // Must run after prepareSortTabs, because it selects a tab by index.
        parseIntent(savedInstanceState != null)
    }

    /**
     * The tabs are added in a fixed order, all/ordered/sent/scheduled, so index 3 is the scheduled
     * tab that parseIntent selects; changing this order breaks that index.
     */
    private fun prepareSortTabs() {
        binding.tabs.addTab(binding.tabs.newTab()
            .setText(getString(R.string.label_all_orders))
            .setTag("all"))
        binding.tabs.addTab(binding.tabs.newTab()
            .setText(getString(R.string.label_ordered))
            .setTag("ordered"))
        binding.tabs.addTab(binding.tabs.newTab()
            .setText(getString(R.string.label_sent))
            .setTag("sent"))
        binding.tabs.addTab(binding.tabs.newTab()
            .setText(getString(R.string.label_scheduled))
            .setTag("scheduled"))

        binding.tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val newTagName = tab?.tag as? String
                // The tag string chooses the adapter; any tag not listed here falls back to the
                // all-orders adapter.
                binding.recyclerView.adapter = when (newTagName) {
                    "sent" -> sentOrdersAdapter
                    "scheduled" -> scheduledOrdersAdapter
                    "ordered" -> processingOrdersAdapter
                    else -> allOrdersAdapter
                }

                orderViewModel.setSelectedTab(newTagName ?: "sent")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun parseIntent(hasInstanceState: Boolean) {
        // Applied only on a fresh start, so a recreated activity does not force the scheduled tab
        // again.
        if (!hasInstanceState) {
            if (intent.getBooleanExtra(SELECT_SCHEDULED_EXTRA, false)) {
                // Selecting the tab fires onTabSelected, which swaps the adapter and informs the
                // view model.
                binding.tabs.getTabAt(3)?.select()
            }
        }
    }

    private fun setRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The all-orders list is shown first, matching the first tab, which is selected by
        // default.
        binding.recyclerView.adapter = allOrdersAdapter
    }

    private fun registerListeners() {
        binding.btnSendCard.setOnClickListener {
            SendAsProductBottomSheet.newInstance().show(supportFragmentManager, "SendAsProduct")
        }

        binding.btnCreateScheduled.setOnClickListener {
            // Builds the latest allowed date: today at UTC midnight from the picker, plus one
            // calendar year, e.g. a day in June of one year allows dates up to the same day of the
            // next year.
            val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            today.timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
            today.add(Calendar.YEAR, 1)
            val maxYear = today.timeInMillis

            // The validator restricts selection to weekdays that are not in the past, and setEnd
            // caps the range at the one-year limit.
            val dateConstraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorWeekdaysAndFuture())
                .setEnd(maxYear)

            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(R.string.diag_title_date_of_dispatch)
                .setTheme(R.style.MaterialCalendarThemeBackground)
                .setSelection(null)
                .setCalendarConstraints(dateConstraintsBuilder.build())
                .build()

            picker.addOnPositiveButtonClickListener {
                // The picker returns UTC milliseconds; dividing by 1000 gives epoch seconds for
                // the bottom sheet, e.g. 1_700_000_000_000 ms becomes 1_700_000_000 s.
                val secSinceEpoch = it / 1000

                SendAsProductBottomSheet.newInstance(shippingDate = secSinceEpoch)
                    .show(supportFragmentManager, "SendAsProduct")
            }

            picker.show(supportFragmentManager, "datePicker")
        }
    }

    private fun registerObservers() {
        orderViewModel.ordersEmpty.observe(this) {
            binding.layoutNoCards.isVisible = it
        }

        orderViewModel.showScheduleInfoOverlay.observe(this) {
            binding.layoutScheduled.isVisible = it
            // While the scheduled overlay shows, the empty-state layout is hidden so both are not
            // shown at once.
            if (it) binding.layoutNoCards.isVisible = false
        }

        orderViewModel.showScheduleButton.observe(this) {
            binding.btnCreateScheduled.isVisible = it
        }

        orderViewModel.showOrderTabs.observe(this) {
            binding.tabs.isVisible = it
        }

        orderViewModel.showOrderStatus.observe(this) {
            // Only the all-orders adapter shows order status; the other three adapters are not
            // changed here.
            allOrdersAdapter.showOrderStatus = it
            allOrdersAdapter.notifyDataSetChanged()
        }

        orderViewModel.showProgressLiveData.observe(this) {
            // isInvisible keeps the bar's layout space, so content does not shift when loading
            // starts or stops.
            binding.progressBar.isInvisible = !it
        }

        // One lazily created dialog instance is reused, switching between showing and dismissing.
        orderViewModel.showSpinnerLiveData.observe(this) {
            if (it) {
                loadSuccessFailDialog
                    .dialogType(DialogType.Load)
                    .showUseThis(supportFragmentManager)
            } else {
                loadSuccessFailDialog.dismissUseThis()
            }
        }

        orderViewModel.selectedOrderLiveData.observe(this) {
            Timber.d("Showing order details of: ${it.jobId}")
            // The tag check stops a second detail sheet from stacking when the selection emits
            // again, for example after recreation; no order is passed to the sheet from here.
            if (supportFragmentManager.findFragmentByTag("orderDetail") == null) {
                OrderDetailBottomSheet().show(supportFragmentManager, "orderDetail")
            }
        }

        orderViewModel.nonDraftOrders.observe(this) {
            allOrdersAdapter.orderListItemDataSet = it
            allOrdersAdapter.notifyDataSetChanged()
        }

        orderViewModel.scheduledOrdersLiveData.observe(this) {
            scheduledOrdersAdapter.orderListItemDataSet = it
            scheduledOrdersAdapter.notifyDataSetChanged()
        }

        orderViewModel.processingOrdersLiveData.observe(this) {
            processingOrdersAdapter.orderListItemDataSet = it
            processingOrdersAdapter.notifyDataSetChanged()
        }

        orderViewModel.sentOrdersLiveData.observe(this) {
            sentOrdersAdapter.orderListItemDataSet = it
            sentOrdersAdapter.notifyDataSetChanged()
        }

        // All four adapters get the flag, but only the attached one is refreshed at once; the
        // others rebind when a tab change sets them on the RecyclerView.
        orderViewModel.showOverviewLoadOrderSubscription.observe(this) {
            allOrdersAdapter.showSubscriptionSpecifics = it
            sentOrdersAdapter.showSubscriptionSpecifics = it
            processingOrdersAdapter.showSubscriptionSpecifics = it
            scheduledOrdersAdapter.showSubscriptionSpecifics = it
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // A loaded order hands control to the main screen with the archive flag set, and this
        // activity finishes so Back does not return to the archive.
        orderViewModel.loadedOrderEvent.observe(this) {
            val intent = Intent(this, MPCAMainActivity::class.java).apply {
                putExtra(LOAD_ARCHIVE_KEY, true)
            }
            startActivity(intent)
            finish()
        }

        // Each emitted image URI logs a share event and opens the system chooser for an image
        // share intent.
        orderViewModel.selectedOrderShareUri.observe(this) {
            Braze.sharedOrder()
            startActivity(
                Intent.createChooser(
                    Utils.getImageShareIntent(it),
                    resources.getText(R.string.share)
                )
            )
        }

        orderViewModel.notificationLiveData.observe(this) {
            when (it) {
                is OrderViewModel.UserNotification.LoadedOrderNeedsSubscription -> showLoadSubscriptionNeededDialog()
            }
        }

        orderViewModel.failureLiveData.observe(this) {
            // Maps each Failure case to a message: timeouts and network errors share one text,
            // server and unknown errors the generic one, and API and feature failures append a
            // code, e.g. errorCode 42 gives the generic text followed by " code: 42".
            val errorMessage = when (it) {
                Failure.Timeout -> getString(R.string.diag_title_internet_error)
                Failure.Network -> getString(R.string.diag_title_internet_error)
                is Failure.Server -> getString(R.string.label_error_inquiry)
                Failure.Unknown -> getString(R.string.label_error_inquiry)
                is Failure.Api -> getString(R.string.label_error_inquiry) + " code: API"
                is Failure.FeatureFailure -> getString(R.string.label_error_inquiry) + " code: " + it.errorCode
            }

            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private fun configureToolbar() {
        binding.tbOrders.setNavigationOnClickListener {
            finish()
        }
    }

    private fun showLoadSubscriptionNeededDialog() {
        // One listener serves both buttons: the right button opens the subscription screen and
        // logs the click, and the left (cancel) does nothing beyond the dismiss set below.
        val rightListener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                startActivity(Intent(this@OrderActivity, SubscriptionActivity::class.java))
                Braze.clickedSubscription("Load Order")
            }

            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
            }
        }

        TextDialogFragment()
            .withTag("loadSubscriptionNeededDialog")
            .withDismissOnClick(true)
            .withTitle(getString(R.string.diag_title_hint))
            .withText(getString(R.string.diag_plus_features_load_again))
            .withLeftButton(getString(R.string.diag_button_cancel), rightListener)
            .withRightButton(getString(R.string.label_unlock_plus_now), rightListener)
            .show(supportFragmentManager)
    }

    /**
     * isShipped only chooses between two explanation texts; the order is deleted only when the
     * user confirms with the right button.
     */
    private fun launchDeleteConfirmDialog(order: Order, isShipped: Boolean = false) {
        val textId = if (isShipped) R.string.diag_delete_order_sec2_text else R.string.diag_delete_order_sec1_text

        TextDialogFragment()
            .withTag("deleteOrder")
            .withTitle(getString(R.string.diag_delete_order_title))
            .withText(getString(textId))
            .withLeftButton(getString(R.string.diag_button_cancel), null)
            .withRightButton(getString(R.string.label_yes_delete), object: BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                    // Deletion runs in the view model; the lists are expected to update through
                    // the observed LiveData, not by changing an adapter here.
                    orderViewModel.deleteOrder(order)
                    Braze.deletedOrder()
                }

                override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                }

            })
            .show(supportFragmentManager)
    }
}
