/*
 * Shows the user's draft orders in a vertical list and lets each draft be reused as a template or
 * deleted after confirmation. onCreate builds the adapter with its click callbacks, asks the view
 * model to query orders, then sets up the toolbar, the list and the LiveData observers. The
 * observers drive a progress dialog, an empty-state layout, the adapter's data and the hand-off to
 * MPCAMainActivity once a draft has been loaded. Deleting always goes through a confirmation
 * dialog before the view model is called.
 */
package de.landavik.app.activities.archive

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import de.landavik.app.R
import de.landavik.app.activities.ArchiveActivity
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.adapter.archive.OrderAdapter
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.OrderDetailOptionsBottomSheet
import de.landavik.app.dialogs.ProgressDialog
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.viewmodels.OrderViewModel

import kotlinx.android.synthetic.main.act_drafts.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class DraftActivity : AppCompatActivity() {

    private lateinit var draftAdapter: OrderAdapter
    internal val orderViewModel: OrderViewModel by viewModel()

    private val progressDialog by lazy { ProgressDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_drafts)

        val useAsTemplateClick = { order: Order -> orderViewModel.loadOrder(order) }
        val deleteClick = { order: Order -> showDeleteConfirmDialog(order) }

        // Tapping a draft row opens a bottom sheet that offers the same template and delete
        // actions as the row's direct callbacks, with the sheet's loadable state taken from the
        // order.
        val draftClick: (Order) -> Unit = { order: Order ->
            val bottomSheet = OrderDetailOptionsBottomSheet(
                    onUseAsTemplateClick = { orderViewModel.loadOrder(order) },
                    onDeleteClick = { showDeleteConfirmDialog(order) },
                    draftOrder = true,
                    loadable = order.loadable
            )

            bottomSheet.show(supportFragmentManager, "draftOptions")
        }

        draftAdapter = OrderAdapter(this, true, draftClick, useAsTemplateClick, null, deleteClick)

        // The query starts before the observers are registered; LiveData hands its latest value to
        // an observer once it becomes active, so an early result still reaches the list.
        orderViewModel.queryOrders()

        setupToolbar()
        setRecyclerView()
        registerObservers()

        Braze.openedDraftsEvent()
    }

    private fun setRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = draftAdapter
    }

    private fun registerObservers() {
        orderViewModel.showSpinnerLiveData.observe(this, Observer { show ->
            if (show!!) {
                progressDialog.show(supportFragmentManager, getString(R.string.loading), null)
            } else if (progressDialog.isAdded) {
                progressDialog.dismissAllowingStateLoss()
            }
        })

        orderViewModel.draftOrdersEmpty.observe(this, Observer { empty ->
            layout_no_cards.visibility = if (empty!!) View.VISIBLE else View.GONE
            if (empty) {
                // The empty-state action just closes this screen.
                txt_send_card.setOnClickListener { finish() }
            }
        })

        orderViewModel.draftOrders.observe(this, Observer { draftOrders ->
            draftAdapter.orderListItemDataSet = draftOrders
            // Every emission replaces the whole data set and redraws all rows.
            draftAdapter.notifyDataSetChanged()
        })

        orderViewModel.loadedOrderEvent.observe(this, Observer {
            // The extra set to true goes to MPCAMainActivity with the loaded draft, and finish
            // removes the drafts screen from the back stack.
            startActivity(Intent(this, MPCAMainActivity::class.java).apply {
                putExtra(ArchiveActivity.LOAD_ARCHIVE_KEY, true)
            })
            finish()
        })
    }

    internal fun showDeleteConfirmDialog(draft: Order) {
        val dialog = TextDialogFragment()
        dialog.withTag("deleteOrder")
                .withTitle(getString(R.string.diag_title_delete))
                .withText(getString(R.string.label_delete_draft))
                .withLeftButton(getString(R.string.diag_button_cancel), null)
                .withRightButton(getString(R.string.diag_button_ok), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                    // Only the right button deletes the draft and records the analytics event; the
                    // left-button handler is empty.
                    override fun onRightButton(dialog: TextDialogFragment?, mTag: String?) {
                        orderViewModel.deleteOrder(draft)
                        Braze.deletedOrder()
                    }

                    override fun onLeftButton(dialog: TextDialogFragment?, mTag: String?) {
                    }
                }).show(supportFragmentManager)
    }

    private fun setupToolbar() {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_backarrow)
        // The toolbar's back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener { _ ->
            onBackPressed()
        }
    }
}
