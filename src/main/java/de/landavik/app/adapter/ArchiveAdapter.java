/*
 * Feeds a RecyclerView with one archive row per OrderViewModel.OrderListItem. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills the holder's views from the item's order,
 * recipient, status and preview image. The holder keeps the bound item, so its click handlers can
 * post an ArchiveEvent on the default EventBus. Each event carries that item with an open, upload
 * or recipients type. The adapter holds the caller's list and reads it directly on every bind and
 * count.
 */
package de.landavik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.addressbook.rework.AddressBookEssentials;
import de.landavik.app.arch.domain.model.orders.Order;
import de.landavik.app.arch.domain.model.orders.OrderData;
import de.landavik.app.arch.domain.model.orders.OrderStatus;
import de.landavik.app.events.ArchiveEvent;
import de.landavik.app.model.RecipientData;
import de.landavik.app.utils.time.DateTimeUtils;
import de.landavik.app.viewmodels.OrderViewModel;
import de.landavik.app.widgets.ui.OrderStatusIndicator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Generate adapter for archive list
 */
public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.ViewHolder> {

    private List<OrderViewModel.OrderListItem> mAdapterList;
    private int imageViewSize;
    private DateTimeUtils dateTimeUtils;

    public ArchiveAdapter(Context context, List<OrderViewModel.OrderListItem> adapterList) {
        super();
        dateTimeUtils = new DateTimeUtils();
        mAdapterList = adapterList;
        // Side length in pixels for the square size Glide is asked to load, so previews are
        // decoded at row size rather than at full resolution.
        imageViewSize = context.getResources().getDimensionPixelSize(R.dimen._100sdp);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.archive_list_item_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Context context = CardApplication.getInstance().getApplicationContext();

        OrderViewModel.OrderListItem adapterItem = mAdapterList.get(position);
        Order order = adapterItem.getOrderWithImage().getOrder();
        // Date and time are formatted separately from the same ordered timestamp and go into two
        // different text views.
        String orderCreationDate = dateTimeUtils.formatDate(order.getStatus().getOrderedTimestamp());
        String orderCreationTimes = dateTimeUtils.formatTime(order.getStatus().getOrderedTimestamp());
        // Stored before the views are filled, so the click handlers of a recycled holder send the
        // item now shown and not the one shown before.
        holder.setAssignedAdapter(adapterItem);

        // Only the first data entry supplies the displayed address; the number of entries is used
        // further down to show how many more recipients there are.
        OrderData orderData = order.getData().get(0);
        if (orderData != null) {
            RecipientData recipientData = RecipientData.fromAddress(orderData.getRecipient().getAddress());
            if (recipientData != null) {
                holder.recipientAddress.setText(AddressBookEssentials.getAddressAndNameText(recipientData));
            } else {
                holder.recipientAddress.setText(context.getString(R.string.label_no_recipients));
            }
        }

        holder.orderCreationDate.setText(orderCreationDate);
        holder.orderCreationTime.setText(orderCreationTimes);
        holder.orderNumber.setText(order.getJobId());
        holder.orderType.setText(adapterItem.getProductName());
        // The sync icon is hidden on every bind, whatever the order's state.
        holder.syncStatus.setVisibility(View.INVISIBLE);
        
        // Drafts bypass both Glide caches, so every bind loads the image from its URI again
        // instead of reusing an earlier decoded or stored copy.
        boolean isDraft = order.getStatus().getCurrentStatus() == OrderStatus.Draft.INSTANCE;

        Glide.with(holder.productPreviewImage)
                .load(adapterItem.getOrderWithImage().getImageUri())
                .override(imageViewSize, imageViewSize)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(isDraft)
                .diskCacheStrategy(isDraft ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .into(holder.productPreviewImage);

        if (order.getStatus().getCurrentStatus() == OrderStatus.Draft.INSTANCE) {
            holder.orderStatusIndicator.setVisibility(View.INVISIBLE);
        } else {
            holder.orderStatusIndicator.setVisibility(View.VISIBLE);

            // Maps the domain status to the indicator's own enum. Draft is handled above, so DRAFT
            // remains here only for a status that matches none of the four checks. For example,
            // Printing maps to PRINT and Sent maps to SENT.
            de.landavik.app.model.OrderStatus orderStatus = de.landavik.app.model.OrderStatus.DRAFT;
            if (order.getStatus().getCurrentStatus() == OrderStatus.Processing.INSTANCE) {
                orderStatus = de.landavik.app.model.OrderStatus.PROCESSING;
            } else if (order.getStatus().getCurrentStatus() == OrderStatus.Printing.INSTANCE) {
                orderStatus = de.landavik.app.model.OrderStatus.PRINT;
            } else if (order.getStatus().getCurrentStatus() == OrderStatus.Scheduled.INSTANCE) {
                orderStatus = de.landavik.app.model.OrderStatus.SCHEDULED;
            } else if (order.getStatus().getCurrentStatus() == OrderStatus.Sent.INSTANCE) {
                orderStatus = de.landavik.app.model.OrderStatus.SENT;
            }

            holder.orderStatusIndicator.setOrderStatus(orderStatus, order.getStatus().getScheduledTimestamp());
        }

        // Example: with three data entries the label_more text is formatted with 2. With one entry
        // the view is INVISIBLE, so it still keeps its layout space.
        int recipientCount = order.getData().size();
        if (recipientCount > 1) {
            // Multiple recipients
            holder.additionalRecipients.setText(String.format(context.getString(R.string.label_more), recipientCount - 1));
            holder.additionalRecipients.setVisibility(View.VISIBLE);
        } else {
            holder.additionalRecipients.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapterList.size();
    }

    /**
     * Holds the views of one archive row, which ButterKnife binds in the constructor, plus the
     * list item currently shown in the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_archive_image)
        ImageView productPreviewImage;
        @BindView(R.id.txt_ordertype)
        TextView orderType;
        @BindView(R.id.txt_orderno)
        TextView orderNumber;
        @BindView(R.id.txt_datetime)
        TextView orderCreationDate;
        @BindView(R.id.txt_time)
        TextView orderCreationTime;
        @BindView(R.id.txt_address)
        TextView recipientAddress;
        @BindView(R.id.txt_morerecipients)
        TextView additionalRecipients;
        @BindView(R.id.order_status_indicator)
        OrderStatusIndicator orderStatusIndicator;
        @BindView(R.id.img_sync)
        ImageView syncStatus;

        OrderViewModel.OrderListItem assignedAdapter;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.iv_archive_image, R.id.img_overflowmenu})
        public void onShowOrderClick() {
            // Each handler posts nothing until the holder has been bound to an item, because the
            // event carries that item.
            if (getAssignedAdapter() != null) {
                EventBus.getDefault().post(new ArchiveEvent(ArchiveEvent.ArchiveEventType.OPEN_ORDER, getAssignedAdapter()));
            }
        }

        @OnClick(R.id.img_sync)
        public void onUploadOrderClick() {
            if (getAssignedAdapter() != null) {
                EventBus.getDefault().post(new ArchiveEvent(ArchiveEvent.ArchiveEventType.UPLOAD_ORDER, getAssignedAdapter()));
            }
        }

        @OnClick(R.id.content)
        public void onRecipientClick() {
            if (getAssignedAdapter() != null) {
                EventBus.getDefault().post(new ArchiveEvent(ArchiveEvent.ArchiveEventType.OPEN_RECIPIENTS, getAssignedAdapter()));
            }
        }

        public void setAssignedAdapter(OrderViewModel.OrderListItem assignedAdapter) {
            this.assignedAdapter = assignedAdapter;
        }

        public OrderViewModel.OrderListItem getAssignedAdapter() {
            return assignedAdapter;
        }
    }

}
