/*
 * Shows the user's draft orders in a list and lets them load or delete each one. onCreate builds
 * the adapter with its callbacks, starts the server sync, then wires the toolbar, list and
 * observers. From then on, the view model's LiveData drives the screen: the spinner, the empty
 * state, the list contents, the subscription flag, and the notice that loading a draft needs a
 * subscription. A successful load opens the main screen and closes this one. Deletion and the
 * subscription prompt go through confirmation dialogs first.
 */
package de.landavik.app.features.order.draft

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.R
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.databinding.ActDraftsBinding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.addressbook.dialogs.SendAsProductBottomSheet
import de.landavik.app.features.order.archive.activity.OrderActivity
import de.landavik.app.features.order.archive.adapter.OrderAdapter
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import de.landavik.app.features.order.details.dialogs.OrderDetailOptionsBottomSheet
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.utils.dialog.DialogType
import de.landavik.app.utils.dialog.LoadSuccessFailDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class DraftActivity : AppCompatActivity() {

    private lateinit var binding: ActDraftsBinding
    /**
     * Set in onCreate before setRecyclerView and the observers use it, so those calls must stay
     * after the adapter is built.
     */
    private lateinit var draftAdapter: OrderAdapter
    private val orderViewModel: OrderViewModel by viewModel()
    /**
     * One instance serves both showing and dismissing, so dismissUseThis acts on the same dialog
     * the spinner opened.
     */
    private val loadSuccessFailDialog: LoadSuccessFailDialog by lazy {
        LoadSuccessFailDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActDraftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first callback opens an options sheet for the given draft. Its load and delete
        // actions reach the same view model calls as the second and fourth callbacks, so a draft
        // is loaded or deleted the same way from either place.
        draftAdapter = OrderAdapter(
            this,
            true,
            false,
            { draft ->
                OrderDetailOptionsBottomSheet(
                    {
                        orderViewModel.loadOrder(draft)
                    },
                    null,
                    {
                        showDeleteConfirmDialog(draft)
                    },
                    showDraftOptions = true,
                    draft.loadable
                ).show(supportFragmentManager, "draftOptions")
            },
            {
                orderViewModel.loadOrder(it)
            },
            null,
            {
                showDeleteConfirmDialog(it)
            }
        )
        // Runs before the observers exist; LiveData hands the latest value to an observer when it
        // starts observing, so a result set earlier still reaches the screen. On recreation this
        // runs again against the same view model. The sync brings the drafts saved elsewhere and
        // then lists the local ones.
        orderViewModel.synchronizeOrdersWithServer()
        // Observers are registered after the adapter is attached, so the first value they deliver
        // lands in a list that is already on screen.
        configureToolbar()
        setRecyclerView()
        registerObservers()
        Braze.openedDraftsEvent()
    }

    private fun setRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = draftAdapter
    }

    private fun registerObservers() {
        orderViewModel.showSpinnerLiveData.observe(this) {
            if (it) {
                // A true value shows the loading dialog and a false one dismisses it, so each true
                // must be followed by a false.
                loadSuccessFailDialog.dialogType(DialogType.Load).showUseThis(supportFragmentManager)
            } else {
                loadSuccessFailDialog.dismissUseThis()
            }
        }
        orderViewModel.draftOrdersEmpty.observe(this) {
            binding.layoutNoCards.visibility = if (it) View.VISIBLE else View.GONE
            // The button's click action is set only while the empty state is shown. A later true
            // sets a new listener in place of the old one.
            if (it) {
                binding.btnSendCard.setOnClickListener {
                    SendAsProductBottomSheet.newInstance().show(
                        supportFragmentManager,
                        "SendAsProduct"
                    )
                }
            }
        }
        orderViewModel.draftOrders.observe(this) { draftOrders ->
            draftAdapter.orderListItemDataSet = draftOrders
            // The whole list is redrawn after the data set is replaced, so a removed or reordered
            // draft never leaves a stale row.
            draftAdapter.notifyDataSetChanged()
        }
        orderViewModel.showOverviewLoadOrderSubscription.observe(this) { show ->
            draftAdapter.showSubscriptionSpecifics = show
            // Goes through the attached adapter, which is the same draftAdapter instance, so rows
            // rebind with the new subscription flag.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        orderViewModel.notificationLiveData.observe(this) {
            // Only the subscription notice is handled here. Any other notification type reaches
            // this observer and is ignored.
            when (it) {
                is OrderViewModel.UserNotification.LoadedOrderNeedsSubscription -> {
                    showLoadSubscriptionNeededDialog()
                }
            }
        }
        orderViewModel.loadedOrderEvent.observe(this) {
            // A loaded draft hands over to the main screen with the archive-load flag set to true.
            // Calling finish then removes this screen, so Back does not return to the drafts.
            startActivity(
                Intent(this, MPCAMainActivity::class.java).apply {
                    putExtra(
                        OrderActivity.LOAD_ARCHIVE_KEY,
                        true
                    )
                }
            )
            finish()
        }
    }

    private fun showLoadSubscriptionNeededDialog() {
        // Shared by both buttons; only the right one leads to the subscription screen
        val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                startActivity(Intent(this@DraftActivity, SubscriptionActivity::class.java))
                Braze.clickedSubscription("Load Order")
            }

            // The cancel button does nothing itself and relies on the dialog's dismiss-on-click
            // setting.
            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
            }
        }
        TextDialogFragment()
            .withTag("loadSubscriptionNeededDialog")
            .withDismissOnClick(true)
            .withTitle(getString(R.string.diag_title_hint))
            .withText(getString(R.string.diag_plus_features_load_again))
            .withLeftButton(getString(R.string.diag_button_cancel), listener)
            .withRightButton(getString(R.string.label_unlock_plus_now), listener)
            .show(supportFragmentManager)
    }

    /**
     * Nothing is deleted until the user confirms. The left button has no listener, so cancelling
     * leaves the draft untouched.
     */
    private fun showDeleteConfirmDialog(draft: Order) {
        TextDialogFragment()
            .withTag("deleteOrder")
            .withTitle(getString(R.string.diag_title_delete))
            .withText(getString(R.string.label_delete_draft))
            .withLeftButton(
                getString(R.string.diag_button_cancel),
                null
            )
            .withRightButton(getString(R.string.diag_button_ok), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                    // The draft is not removed from the adapter here, so any change on screen must
                    // come back through the view model's LiveData observed above.
                    orderViewModel.deleteOrder(draft)
                    Braze.deletedOrder()
                }

                override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                }
            })
            .show(supportFragmentManager)
    }

    private fun configureToolbar() {
        // The toolbar's navigation button closes this screen without loading anything.
        binding.tbDrafts.setNavigationOnClickListener {
            finish()
        }
    }
}
