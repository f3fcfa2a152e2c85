/*
 * Shows the user's order archive as a toolbar, an optional map header, a tab strip and one
 * RecyclerView that swaps among four OrderAdapter instances, one per tab. onCreate builds the
 * adapters around shared click lambdas that forward to OrderViewModel, asks for a server sync,
 * then wires views and observers. The adapters must exist before prepareSortTabs and
 * registerObservers run, because both reach them. Apart from switching tabs, every screen change
 * comes from the view model's LiveData: list contents, empty state, tab and progress visibility,
 * the detail sheet, the share chooser, navigation to the main screen and error toasts.
 */
package de.landavik.app.activities.archive

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import de.landavik.app.R
import de.landavik.app.activities.ArchiveActivity
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.adapter.archive.OrderAdapter
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.ProgressDialog
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.dialogs.orders.OrderDetailBottomSheet
import de.landavik.app.fragments.archive.OrderLocationMapFragment
import de.landavik.app.utils.Utils
import de.landavik.app.viewmodels.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin's viewModel delegate on first access and kept across configuration
     * changes of this activity.
     */
    internal val orderViewModel: OrderViewModel by viewModel()

    /**
     * Created on the first spinner event; the same instance is reused for every show and dismiss,
     * which is why dismissal checks isAdded first.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog() }

    /**
     * Each adapter holds one tab's list; touching any of these before onCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allOrdersAdapter: OrderAdapter
    private lateinit var processingOrdersAdapter: OrderAdapter
    private lateinit var scheduledOrdersAdapter: OrderAdapter
    private lateinit var sentOrdersAdapter: OrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_orders)

        // All four adapters share these lambdas, so a row action behaves the same on every tab;
        // only delete passes through a confirmation dialog before reaching the view model.
        val orderClick: (Order) -> Unit = { orderViewModel.showOrderDetails(it) }
        val useAsTemplateClick: (Order) -> Unit = { orderViewModel.loadOrder(it) }
        val shareClick: (Order) -> Unit = { orderViewModel.shareOrder(it) }
        val deleteClick: (Order) -> Unit = { launchDeleteConfirmDialog(it) }

        allOrdersAdapter =
            OrderAdapter(this, false, orderClick, useAsTemplateClick, shareClick, deleteClick)

        sentOrdersAdapter =
            OrderAdapter(this, false, orderClick, useAsTemplateClick, shareClick, deleteClick)

        scheduledOrdersAdapter =
            OrderAdapter(this, false, orderClick, useAsTemplateClick, shareClick, deleteClick)

        processingOrdersAdapter =
            OrderAdapter(this, false, orderClick, useAsTemplateClick, shareClick, deleteClick)

        // Sync starts before the observers exist; LiveData hands its latest value to an observer
        // once it becomes active, so results arriving early are still shown.
        orderViewModel.synchronizeOrdersWithServer()
        Braze.openedArchiveEvent()
        setupToolbar()

        prepareMap()
        // The first tab added to an empty TabLayout is selected before the listener below is
        // attached, so the starting adapter comes from setRecyclerView, not from onTabSelected.
        prepareSortTabs()
        setRecyclerView()

        registerObservers()
    }

    private fun prepareSortTabs() {

        findViewById<TabLayout>(R.id.tabs).apply {
            // Tags, not the localized labels, are what onTabSelected matches, so the switch keeps
            // working in any language.
            addTab(newTab().setText(getString(R.string.label_all_orders)).apply { tag = "all" })
            addTab(newTab().setText(getString(R.string.label_sent)).apply { tag = "sent" })
            addTab(newTab().setText(getString(R.string.label_ordered)).apply { tag = "ordered" })
            addTab(newTab().setText(getString(R.string.label_scheduled)).apply {
                tag = "scheduled"
            })
        }

        findViewById<TabLayout>(R.id.tabs).apply {
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab or an unknown tag falls to allOrdersAdapter. Passing false
                        // keeps existing row views for reuse, which works because all four
                        // adapters are the same OrderAdapter type.
                        findViewById<RecyclerView>(R.id.recyclerView).swapAdapter(
                            when (tab?.tag) {
                                "sent" -> sentOrdersAdapter
                                "scheduled" -> scheduledOrdersAdapter
                                "ordered" -> processingOrdersAdapter
                                else -> allOrdersAdapter
                            }, false
                        )
                    }

                    // Reselecting the current tab does nothing: no reload and no scroll to top.
                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                }
            )
        }
    }

    private fun prepareMap() {
        val appBarLayout: AppBarLayout = findViewById(R.id.appbar)
        // The cast throws ClassCastException if the app bar's parent is not a CoordinatorLayout.
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = AppBarLayout.Behavior()
        // The app bar cannot be dragged by hand
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        // The replacement behavior lets the app bar collapse only by scrolling the list, never by
        // dragging the bar itself.
        params.behavior = behavior

        // The flag is read once here, so a later change takes effect only when the activity is
        // recreated.
        findViewById<ConstraintLayout>(R.id.map_layout).visibility =
            if (VariableManager.archiveMapFeatureEnabled.value()) View.VISIBLE else View.GONE
    }

    private fun updateMap() {
        // If no fragment with tag "orderMap" is attached, the safe call skips the update.
        val fragment =
            supportFragmentManager.findFragmentByTag("orderMap") as? OrderLocationMapFragment
        fragment?.updateLocations()
    }


    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(
                this@OrderActivity, LinearLayoutManager.VERTICAL, false
            )
            // Starts on the all-orders list to match the first tab.
            adapter = allOrdersAdapter
        }
    }


    private fun registerObservers() {

        // The listener is set only when the list is empty; afterwards it stays attached, but the
        // hidden layout cannot be tapped.
        orderViewModel.ordersEmpty.observe(this, Observer<Boolean> { empty ->
            findViewById<ConstraintLayout>(R.id.layout_no_cards).visibility =
                if (empty) View.VISIBLE else View.GONE

            if (empty) {
                findViewById<TextView>(R.id.txt_send_card).setOnClickListener { finish() }
            }
        })

        // INVISIBLE rather than GONE keeps the strip's space, so the list below does not shift
        // when tabs appear.
        orderViewModel.showOrderTabs.observe(this, Observer<Boolean> { visibility ->
            findViewById<TabLayout>(R.id.tabs).visibility =
                if (!visibility) View.INVISIBLE else View.VISIBLE
        })

        // The flag is inverted: false shows the lock overlay. Tapping it opens AccountBottomSheet,
        // whose callback re-syncs orders and refreshes the login state.
        orderViewModel.showMapLoginOverlay.observe(this, Observer<Boolean> { visibility ->
            findViewById<ConstraintLayout>(R.id.map_foreground_lock).visibility =
                if (!visibility) View.VISIBLE else View.GONE

            if (!visibility) {
                findViewById<ConstraintLayout>(R.id.map_foreground_lock).setOnClickListener {
                    AccountBottomSheet {
                        orderViewModel.synchronizeOrdersWithServer()
                        orderViewModel.refreshLogin()
                    }.showIfLoggedOut(supportFragmentManager)
                }
            }

        })

        // Only the all-orders adapter receives this flag; the per-status tabs are left as they
        // are.
        orderViewModel.showOrderStatus.observe(this, Observer<Boolean> {
            allOrdersAdapter.showOrderStatus = it
            allOrdersAdapter.notifyDataSetChanged()
        })

        orderViewModel.showProgressLiveData.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (!it) View.INVISIBLE else View.VISIBLE
        })

        // The isAdded check stops a dismiss on a dialog that was never shown;
        // dismissAllowingStateLoss avoids IllegalStateException once state is saved.
        orderViewModel.showSpinnerLiveData.observe(this, Observer {
            if (it) {
                progressDialog.show(supportFragmentManager, getString(R.string.loading), null)
            } else if (progressDialog.isAdded) {
                progressDialog.dismissAllowingStateLoss()
            }
        })

        // The tag check stops a second sheet from stacking when the LiveData emits again, for
        // example after rotation, while a sheet is still open.
        orderViewModel.selectedOrderLiveData.observe(this, Observer<Order> {
            Timber.d("Showing order details of: ${it.jobId}")
            if (supportFragmentManager.findFragmentByTag("orderDetail") == null) {
                OrderDetailBottomSheet().show(supportFragmentManager, "orderDetail")
            }
        })

        // The all-orders list is the only one that also refreshes the map.
        orderViewModel.nonDraftOrders.observe(this,
            Observer<List<OrderViewModel.OrderListItem>> {
                allOrdersAdapter.orderListItemDataSet = it
                allOrdersAdapter.notifyDataSetChanged()

                updateMap()
            })

        orderViewModel.scheduledOrdersLiveData.observe(this,
            Observer<List<OrderViewModel.OrderListItem>> {
                scheduledOrdersAdapter.orderListItemDataSet = it
                scheduledOrdersAdapter.notifyDataSetChanged()
            })

        orderViewModel.processingOrdersLiveData.observe(this,
            Observer<List<OrderViewModel.OrderListItem>> {
                processingOrdersAdapter.orderListItemDataSet = it
                processingOrdersAdapter.notifyDataSetChanged()
            })

        orderViewModel.sentOrdersLiveData.observe(
            this, Observer<List<OrderViewModel.OrderListItem>> {
                sentOrdersAdapter.orderListItemDataSet = it
                sentOrdersAdapter.notifyDataSetChanged()
            })

        // The emitted value is ignored. The main screen opens with LOAD_ARCHIVE_KEY set to true,
        // and this activity finishes so Back does not return to the archive.
        orderViewModel.loadedOrderEvent.observe(this, Observer {
            val intent = Intent(this, MPCAMainActivity::class.java)
            intent.putExtra(ArchiveActivity.LOAD_ARCHIVE_KEY, true)
            startActivity(intent)
            finish()
        })

        // The URI is turned into an image share intent and wrapped in a chooser, so the user picks
        // the target app each time.
        orderViewModel.selectedOrderShareUri.observe(this, Observer {
            Braze.sharedOrder()
            startActivity(
                Intent.createChooser(
                    Utils.getImageShareIntent(it),
                    resources.getText(R.string.share)
                )
            )
        })

        orderViewModel.failureLiveData.observe(this, Observer<Failure> { failure ->

            val errorMsg = when (failure) {
                Failure.Timeout -> {
                    getString(R.string.diag_title_internet_error)
                }
                Failure.Network -> {
                    getString(R.string.diag_title_internet_error)
                }
                is Failure.Server -> {
                    getString(R.string.label_error_inquiry)
                }
                Failure.Unknown -> {
                    getString(R.string.label_error_inquiry)
                }
                is Failure.Api -> {
                    getString(R.string.label_error_inquiry) + " code: API"
                }
                is Failure.FeatureFailure -> {
                    getString(R.string.label_error_inquiry) + " code: ${failure.errorCode}"
                }
            }

            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        })
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = resources.getDrawable(R.drawable.ic_backarrow)
            // The toolbar's back arrow takes the same path as the system Back button.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * The order is captured in the listener, and deleteOrder runs only from the right button; the
     * left button has a null listener and a no-op callback, so cancelling changes nothing.
     */
    fun launchDeleteConfirmDialog(order: Order) {
        val msg = getString(R.string.label_delete_order)
        TextDialogFragment()
            .withTag("deleteOrder")
            .withTitle(getString(R.string.diag_title_delete))
            .withText(msg)
            .withLeftButton(getString(R.string.diag_button_cancel), null)
            .withRightButton(getString(R.string.diag_button_ok),
                object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                    override fun onRightButton(dialog: TextDialogFragment, tag: String) {
                        orderViewModel.deleteOrder(order)
                        Braze.deletedOrder()
                    }

                    override fun onLeftButton(dialog: TextDialogFragment, tag: String) = Unit
                }).show(supportFragmentManager)
    }

}
