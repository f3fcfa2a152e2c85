/*
 * Binds a list of archived or draft orders into RecyclerView rows. The caller assigns
 * orderListItemDataSet, and getItemCount and onBindViewHolder read it by position. Each bind
 * resets the row's two preview views and fills in the date, status chip, recipient and image. It
 * also wires the big action buttons, the row click and the three-dot popup menu to the optional
 * callbacks passed to the constructor. Draft images bypass Glide's caches, and onViewRecycled
 * cancels the Glide request for the preview view.
 */
package de.landavik.app.features.order.archive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.databinding.OrderItemBinding
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import de.landavik.app.features.order.archive.widgets.OrderStatusChip
import de.landavik.app.features.subscription.getHasSubscriptionFeatures
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.widgets.product.UmbraPreviewView
import de.syvalio.core.common.ext.DefaultDateTimeFormatter
import de.syvalio.core.common.ext.EpochType
import de.syvalio.core.common.ext.toLocalDateTime
import me.grantland.widget.AutofitTextView

class OrderAdapter(
    context: Context,
    private val calledFromDrafts: Boolean = false,
    var showSubscriptionSpecifics: Boolean = false,
    private val onClick: (order: Order) -> Unit,
    private val onUseAsTemplateClick: ((order: Order) -> Unit)? = null,
    private val onShareClick: ((order: Order) -> Unit)? = null,
    private val onDeleteClick: ((order: Order) -> Unit)? = null
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    /**
     * Glide loads are downscaled to a square of this many pixels per side.
     */
    private val imageViewSize = context.getResources().getDimensionPixelSize(R.dimen._100sdp)

    var orderListItemDataSet: List<OrderViewModel.OrderListItem> = listOf()

    /**
     * When false, the chip is made INVISIBLE rather than GONE, so the row keeps its layout space.
     */
    var showOrderStatus = true
    
    /**
     * Declared inner so setPopupMenu can reach the adapter's callbacks.
     */
    inner class OrderViewHolder(val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val productName = binding.txtProduct
        val recipientName = binding.txtRecipient
        val arrowImg = binding.imgEdit
        val orderDate = binding.txtDate
        val orderStatus = binding.orderStatusChip
        val threeDots = binding.imgMenu
        val previewImage = binding.orderPreviewWidgetProduct
        val umbraImage = binding.umbraPreviewView
        val loadPlusIcon = binding.icPlusLoad
        val bigLoadButton = binding.btnLoadAgain
        val bigDetailButton = binding.btnDetail
        val bigLoadText = binding.txtLoadAgain
        val bigDetailText = binding.txtOrderDetail

        /**
         * Runs on every bind, replacing the previous click listener. The menu is rebuilt on each
         * tap: item 0 (load again) appears only for loadable orders, item 1 (share) only for
         * loadable orders that are not drafts, and item 2 (delete) always appears. A null callback
         * makes its item do nothing.
         */
        fun setPopupMenu(order: Order) {
            threeDots.setOnClickListener {
                val popupMenu = PopupMenu(it.context, it)
                val isOrdered = order.loadable
                val isDraft = order.status.currentStatus == OrderStatus.Draft

                popupMenu.menu.apply {
                    clear()
                    if (isOrdered) add(0,0,0,R.string.label_load_again)
                    if (isOrdered && !isDraft) add(0,1,1,R.string.share)
                    add(0, 2, 2, R.string.diag_button_delete)
                }
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when(menuItem.itemId) {
                        0 -> onUseAsTemplateClick?.invoke(order)
                        1 -> onShareClick?.invoke(order)
                        2 -> onDeleteClick?.invoke(order)
                    }
                    // Returning true reports the click as handled, whatever the item id was.
                    true
                }
                popupMenu.show()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val orderListItem = orderListItemDataSet[position]
        // A recycled holder may still show the previous row's image, so both views are hidden
        // first and exactly one is made visible below.
        holder.previewImage.visibility = View.INVISIBLE
        holder.umbraImage.visibility = View.INVISIBLE
        // The ordered timestamp is read as epoch seconds.
        holder.orderDate.text = orderListItem.orderWithImage.order.status.orderedTimestamp.toLocalDateTime(
            EpochType.SECONDS).format(DefaultDateTimeFormatter.DATETIME_FORMATTER)
        holder.productName.text = orderListItem.productName

        holder.orderStatus.visibility = if (showOrderStatus) View.VISIBLE else View.INVISIBLE
        // Sent, Scheduled and Draft each get their own chip; any other status is shown as ordered.
        when (orderListItem.orderWithImage.order.status.currentStatus) {
            is OrderStatus.Sent -> holder.orderStatus.setStatusSent()
            is OrderStatus.Scheduled -> holder.orderStatus.setStatusScheduled()
            is OrderStatus.Draft -> holder.orderStatus.setStatusDraft()
            else -> holder.orderStatus.setStatusOrdered()
        }

        // The chain yields null when the first data entry, recipient, address or name is missing,
        // and the text is then set to null. Otherwise the name is inserted into the label_to
        // format string.
        holder.recipientName.text = orderListItem.orderWithImage.order.data.firstOrNull()?.recipient?.address?.nameOrCompany?.let {
            String.format(holder.previewImage.context.getString(R.string.label_to), it) }

        // Draft previews skip both the memory cache and the disk cache, so they are loaded fresh
        // on every bind.
        val drawableNoCache = orderListItem.orderWithImage.order.status.currentStatus is OrderStatus.Draft
        // The umbra view is shown for this type, but the image and mount colour are set only when
        // the stored colour name resolves to a colour.
        if (orderListItem.orderWithImage.order.type == ProductType.UmbraFrameA6) {
            holder.umbraImage.visibility = View.VISIBLE
            val mountColor = orderListItem.orderWithImage.order.data.firstOrNull()?.properties?.frameColorUmbra?.let {
                FramedPrintFrameColor.getPostcardUmbraByName(it)
            }
            mountColor?.let {
                holder.umbraImage.setImageAndUmbraColor(it, orderListItem.orderWithImage.imageUri, drawableNoCache)
            }
        }
        else {
            holder.previewImage.visibility = View.VISIBLE
            Glide.with(holder.previewImage)
                .load(orderListItem.orderWithImage.imageUri)
                .override(imageViewSize, imageViewSize)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(drawableNoCache)
                .diskCacheStrategy(
                    if (drawableNoCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC
                )
                .into(holder.previewImage)
        }

        // The load button needs both a loadable order and the archiveShowBigActions flag; the
        // detail button needs only the flag.
        holder.bigLoadButton.visibility = if (orderListItem.orderWithImage.order.loadable && VariableManager.archiveShowBigActions.value()) View.VISIBLE else View.GONE
        holder.bigDetailButton.visibility = if (VariableManager.archiveShowBigActions.value()) View.VISIBLE else View.GONE
        // In the drafts list the buttons are relabelled, and the detail button then deletes the
        // order instead of opening it.
        if (calledFromDrafts) {
            holder.bigLoadText.text = holder.previewImage.context.getString(R.string.label_load_again)
            holder.bigDetailText.text = holder.previewImage.context.getString(R.string.diag_button_delete)
        }
        holder.bigLoadButton.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            onUseAsTemplateClick?.invoke(orderListItem.orderWithImage.order)
        }

        holder.bigDetailButton.setOnClickListener {
            if (calledFromDrafts) {
                onDeleteClick?.invoke(orderListItem.orderWithImage.order)
            } else {
                // This reuses the row listener set below, so it calls onClick with the same order.
                // That listener is already in place by the time a user can tap.
                holder.itemView.callOnClick()
            }
        }

        holder.itemView.setOnClickListener {
            onClick(orderListItem.orderWithImage.order)
        }

        holder.setPopupMenu(orderListItem.orderWithImage.order)
        holder.arrowImg.visibility = if (VariableManager.archiveShowArrowOnItems.value()) View.VISIBLE else View.INVISIBLE
        // The plus icon needs both the order's subscription features and the
        // showSubscriptionSpecifics switch; otherwise it is GONE.
        holder.loadPlusIcon.visibility = if (orderListItem.orderWithImage.order.getHasSubscriptionFeatures() && showSubscriptionSpecifics) View.VISIBLE else View.GONE
    }

    override fun onViewRecycled(holder: OrderViewHolder) {
        // Cancels any pending or finished Glide load on the preview, so a late result cannot land
        // in a reused row.
        Glide.with(holder.previewImage).clear(holder.previewImage)
    }

    override fun getItemCount(): Int {
        return orderListItemDataSet.size
    }
}
