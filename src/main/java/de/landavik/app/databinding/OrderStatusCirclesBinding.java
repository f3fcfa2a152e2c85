/*
 * Binds the order-status-circles layout under a ConstraintLayout root: two connecting line views,
 * three circle images, a nested ConstraintLayout and six TextViews holding dates and their titles.
 * inflate builds the hierarchy from R.layout.order_status_circles and hands it to bind. bind
 * resolves the twelve children by id in a fixed order and constructs the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first absent id, so layout
 * changes to these ids show up as soon as the binding is created.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class OrderStatusCirclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View greenLine1;

  @NonNull
  public final View greenLine2;

  @NonNull
  public final ImageView imgCircleCreated;

  @NonNull
  public final ImageView imgCircleOrdered;

  @NonNull
  public final ImageView imgCircleSent;

  @NonNull
  public final ConstraintLayout layoutOrderStatus;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtDateCreatedTitle;

  @NonNull
  public final TextView txtDateOrdered;

  @NonNull
  public final TextView txtDateOrderedTitle;

  @NonNull
  public final TextView txtDateSentScheduled;

  @NonNull
  public final TextView txtDateSentScheduledTitle;

  private OrderStatusCirclesBinding(@NonNull ConstraintLayout rootView, @NonNull View greenLine1,
      @NonNull View greenLine2, @NonNull ImageView imgCircleCreated,
      @NonNull ImageView imgCircleOrdered, @NonNull ImageView imgCircleSent,
      @NonNull ConstraintLayout layoutOrderStatus, @NonNull TextView txtDateCreated,
      @NonNull TextView txtDateCreatedTitle, @NonNull TextView txtDateOrdered,
      @NonNull TextView txtDateOrderedTitle, @NonNull TextView txtDateSentScheduled,
      @NonNull TextView txtDateSentScheduledTitle) {
    this.rootView = rootView;
    this.greenLine1 = greenLine1;
    this.greenLine2 = greenLine2;
    this.imgCircleCreated = imgCircleCreated;
    this.imgCircleOrdered = imgCircleOrdered;
    this.imgCircleSent = imgCircleSent;
    this.layoutOrderStatus = layoutOrderStatus;
    this.txtDateCreated = txtDateCreated;
    this.txtDateCreatedTitle = txtDateCreatedTitle;
    this.txtDateOrdered = txtDateOrdered;
    this.txtDateOrderedTitle = txtDateOrderedTitle;
    this.txtDateSentScheduled = txtDateSentScheduled;
    this.txtDateSentScheduledTitle = txtDateSentScheduledTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_status_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusCirclesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order of the fields: with green_line_2 and txt_date_ordered both
    // absent, green_line_1 succeeds, the search stops at green_line_2, and only that id is
    // reported.
    missingId: {
      id = R.id.green_line_1;
      View greenLine1 = ViewBindings.findChildViewById(rootView, id);
      if (greenLine1 == null) {
        break missingId;
      }

      id = R.id.green_line_2;
      View greenLine2 = ViewBindings.findChildViewById(rootView, id);
      if (greenLine2 == null) {
        break missingId;
      }

      id = R.id.img_circle_created;
      ImageView imgCircleCreated = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleCreated == null) {
        break missingId;
      }

      id = R.id.img_circle_ordered;
      ImageView imgCircleOrdered = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleOrdered == null) {
        break missingId;
      }

      id = R.id.img_circle_sent;
      ImageView imgCircleSent = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleSent == null) {
        break missingId;
      }

      id = R.id.layout_order_status;
      ConstraintLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_date_created;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txt_date_created_title;
      TextView txtDateCreatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreatedTitle == null) {
        break missingId;
      }

      id = R.id.txt_date_ordered;
      TextView txtDateOrdered = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOrdered == null) {
        break missingId;
      }

      id = R.id.txt_date_ordered_title;
      TextView txtDateOrderedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOrderedTitle == null) {
        break missingId;
      }

      id = R.id.txt_date_sent_scheduled;
      TextView txtDateSentScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSentScheduled == null) {
        break missingId;
      }

      id = R.id.txt_date_sent_scheduled_title;
      TextView txtDateSentScheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSentScheduledTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast comes last, so a wrong root
      // type shows up as ClassCastException instead of a missing-id message.
      return new OrderStatusCirclesBinding((ConstraintLayout) rootView, greenLine1, greenLine2,
          imgCircleCreated, imgCircleOrdered, imgCircleSent, layoutOrderStatus, txtDateCreated,
          txtDateCreatedTitle, txtDateOrdered, txtDateOrderedTitle, txtDateSentScheduled,
          txtDateSentScheduledTitle);
    }
    // Resolves the id stored before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
