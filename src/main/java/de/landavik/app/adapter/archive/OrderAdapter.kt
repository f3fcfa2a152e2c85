/*
 * Binds archived or draft orders to list rows, each showing the date, product, recipient, a status
 * chip and a preview image. Clicks on the row, the optional big buttons and the three-dot menu are
 * routed to callbacks supplied by the caller. The caller fills orderListItemDataSet and may toggle
 * showOrderStatus, and onBindViewHolder reads both on every bind. The calledFromDrafts flag
 * relabels both big buttons and turns the second one from opening the order into deleting it.
 * Flags from VariableManager are read on each bind and decide whether the big buttons and the
 * arrow are visible.
 */
package de.landavik.app.adapter.archive

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.utils.time.DateTimeUtils
import de.landavik.app.viewmodels.OrderViewModel
import de.landavik.app.widgets.ui.OrderStatusChip

import me.grantland.widget.AutofitTextView

/**
 * Only onClick is required. A null optional callback makes its big button or menu entry do nothing
 * when tapped.
 */
class OrderAdapter(context: Context,
                   private val calledFromDrafts: Boolean = false,
                   private val onClick: (Order) -> Unit,
                   private val onUseAsTemplateClick: ((Order) -> Unit)? = null,
                   private val onShareClick: ((Order) -> Unit)? = null,
                   private val onDeleteClick: ((Order) -> Unit)? = null) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    /**
     * This pixel size is read once and used for both width and height of the Glide request, so
     * every preview is decoded as a square of this size.
     */
    private val imageViewSize: Int =context.resources.getDimensionPixelSize(R.dimen._100sdp)
    private val dateTimeUtils = DateTimeUtils()

    /**
     * Read by position in onBindViewHolder and getItemCount. It is a plain property with no change
     * notification, so after replacing it the caller has to notify the adapter before the list
     * refreshes.
     */
    var orderListItemDataSet: List<OrderViewModel.OrderListItem> = listOf()

    /**
     * When false the chip is set to INVISIBLE rather than GONE, so it still takes up its space in
     * the row layout.
     */
    var showOrderStatus: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_item, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {

        val orderListItem = orderListItemDataSet[position]

        holder.orderDate.text = dateTimeUtils.formatDateTime(orderListItem.orderWithImage.order.status.orderedTimestamp)

        holder.productName.text = orderListItem.productName

        holder.orderStatus.visibility = if(showOrderStatus) View.VISIBLE else View.INVISIBLE

        // Only Sent, Scheduled and Draft have their own chip state. Any other status falls through
        // to the ordered appearance.
        when(orderListItem.orderWithImage.order.status.currentStatus){
            is OrderStatus.Sent -> holder.orderStatus.setStatusSent()
            is OrderStatus.Scheduled -> holder.orderStatus.setStatusScheduled()
            is OrderStatus.Draft -> holder.orderStatus.setStatusDraft()
            else -> holder.orderStatus.setStatusOrdered()
        }

        // The name comes from the first data entry's recipient address. A null anywhere along that
        // chain, or an empty data list, leads to the run branch.
        orderListItem.orderWithImage.order.data.firstOrNull()?.recipient?.address?.name?.let { name ->
            holder.recipientName.text = String.format(holder.previewImage.context.getString(R.string.label_to), name)
        } ?: run {
            // Cleared explicitly because a recycled holder may still show the previous order's
            // recipient.
            holder.recipientName.text = null
        }

        val isDraft = orderListItem.orderWithImage.order.status.currentStatus is OrderStatus.Draft

        // Draft previews bypass the memory and disk caches
        Glide.with(holder.previewImage)
            .load(orderListItem.orderWithImage.imageUri)
            .override(imageViewSize, imageViewSize)
            .transition(DrawableTransitionOptions.withCrossFade())
            .skipMemoryCache(isDraft)
            .diskCacheStrategy(if (isDraft) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .into(holder.previewImage)

        // The big buttons appear only when this flag is on, and the load button also needs a
        // loadable order. For example, flag on and loadable false shows only the detail button.
        val bigButtonsTestEnabled = VariableManager.archiveShowBigActions.value()
        val showBigActionButtons = orderListItem.orderWithImage.order.loadable && bigButtonsTestEnabled

        holder.bigLoadButton.visibility = if(showBigActionButtons) View.VISIBLE else View.GONE
        holder.bigDetailButton.visibility = if(bigButtonsTestEnabled) View.VISIBLE else View.GONE

        // In drafts mode both labels are replaced: load reads as load again and detail becomes
        // delete, which matches the click handling below.
        if(calledFromDrafts){
            holder.bigLoadText.text = holder.previewImage.context.getString(R.string.label_load_again)
            holder.bigDetailText.text = holder.previewImage.context.getString(R.string.diag_button_delete)
        }

        holder.bigLoadButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onUseAsTemplateClick?.invoke(orderListItem.orderWithImage.order)
            }
        })

        holder.bigDetailButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(calledFromDrafts){
                    onDeleteClick?.invoke(orderListItem.orderWithImage.order)
                } else {
                    // Outside drafts the detail button acts like tapping the row. It fires the
                    // itemView listener set below, which invokes onClick.
                    holder.itemView.callOnClick()
                }
            }
        })

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClick.invoke(orderListItem.orderWithImage.order)
            }
        })

        // Re-attached on every bind so the menu acts on the order currently bound to this holder.
        holder.setPopupMenu(orderListItem.orderWithImage.order)

        holder.arrowImg.visibility = if(VariableManager.archiveShowArrowOnItems.value()) View.VISIBLE else View.INVISIBLE
    }

    override fun onViewRecycled(holder: OrderViewHolder) {
        // Cancel pending image loads of the recycled view
        Glide.with(holder.previewImage).clear(holder.previewImage)
    }

    override fun getItemCount() = orderListItemDataSet.size

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productName: AutofitTextView = itemView.findViewById(R.id.txt_product)
        val recipientName: AutofitTextView = itemView.findViewById(R.id.txt_recipient)
        val arrowImg: ImageView = itemView.findViewById(R.id.img_edit)
        val orderDate: AutofitTextView = itemView.findViewById(R.id.txt_date)
        val orderStatus: OrderStatusChip = itemView.findViewById(R.id.orderStatusChip)
        val threeDots: ImageView = itemView.findViewById(R.id.img_menu)
        val previewImage: ImageView = itemView.findViewById(R.id.orderPreviewWidget_product)
        val bigLoadButton: androidx.constraintlayout.widget.ConstraintLayout = itemView.findViewById(R.id.btn_load_again)
        val bigDetailButton: androidx.constraintlayout.widget.ConstraintLayout = itemView.findViewById(R.id.btn_detail)
        val bigLoadText: TextView = itemView.findViewById(R.id.txt_load_again)
        val bigDetailText: TextView = itemView.findViewById(R.id.txt_order_detail)

        /**
         * The popup is built on each tap of the three dots, so its entries reflect the order as it
         * is at that moment. Load again appears only for loadable orders, share only for loadable
         * non-draft orders, and delete always. Item ids 0, 1 and 2 map to the three callbacks in
         * onMenuItemClick.
         */
        fun setPopupMenu(order: Order){
            threeDots.setOnClickListener {
                val popup = PopupMenu(it.context, it)
                val loadable = order.loadable
                val isDraft = order.status.currentStatus == OrderStatus.Draft
                popup.menu.apply {
                    clear()
                    if (loadable) {
                        add(Menu.NONE, 0, Menu.NONE, R.string.label_load_again)
                    }
                    if (loadable && !isDraft){
                        add(Menu.NONE, 1, 1, R.string.share)
                    }
                    add(Menu.NONE, 2, 2, R.string.diag_button_delete)
                }
                popup.setOnMenuItemClickListener(object :PopupMenu.OnMenuItemClickListener{
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when(item.itemId){
                            0 -> { // load again
                                onUseAsTemplateClick?.invoke(order)
                            }
                            1 -> { // share
                                onShareClick?.invoke(order)
                            }
                            2 -> { // delete
                                onDeleteClick?.invoke(order)
                            }
                        }
                        // Returns true for every item, so the click always counts as handled.
                        return true
                    }
                })
                popup.show()
            }
        }
    }
}
