/*
 * Draws a three-step order progress row (created, ordered, then sent or scheduled) from an
 * inflated layout of circles, connecting lines and date labels. setOrderStatus colours the steps
 * and picks the third title. The two date setters only fill in text, so the three methods can be
 * called in any order. Each call looks its views up again by id.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.landavik.app.R
import de.landavik.app.arch.domain.model.orders.OrderStatus

open class OrderStatusCircles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this view as the root attaches the layout's children directly to it,
        // which is what lets the setters find them with findViewById.
        inflate(context, R.layout.order_status_circles, this)
    }

    /**
     * The first two steps and the first line are green for every status. Only the sent circle and
     * the second line depend on the status: they are green for Sent and gray otherwise, so
     * Scheduled leaves the last step gray.
     */
    fun setOrderStatus(orderStatus: OrderStatus) {
        findViewById<ImageView>(R.id.img_circle_created)
            .setBackgroundResource(R.drawable.green_circle_gradient)
        findViewById<ImageView>(R.id.img_circle_ordered)
            .setBackgroundResource(R.drawable.green_circle_gradient)
        findViewById<ImageView>(R.id.img_circle_sent).apply {
            setBackgroundResource(
                if (orderStatus == OrderStatus.Sent) {
                    R.drawable.green_circle_gradient
                } else {
                    R.drawable.gray_circle
                }
            )
        }
        findViewById<View>(R.id.green_line_1).apply {
            setBackgroundColor(resources.getColor(R.color.button_green))
        }
        findViewById<View>(R.id.green_line_2).apply {
            setBackgroundColor(
                if (orderStatus == OrderStatus.Sent) {
                    resources.getColor(R.color.button_green)
                } else {
                    resources.getColor(R.color.between_gray)
                }
            )
        }

        findViewById<TextView>(R.id.txt_date_created_title).apply {
            text = resources.getString(R.string.label_created)
        }
        findViewById<TextView>(R.id.txt_date_ordered_title).apply {
            text = resources.getString(R.string.label_ordered)
        }
        // Only Scheduled gets the scheduled title; Sent and every other status show the sent
        // title.
        findViewById<TextView>(R.id.txt_date_sent_scheduled_title).apply {
            text = if (orderStatus == OrderStatus.Scheduled) {
                resources.getString(R.string.label_scheduled)
            } else {
                resources.getString(R.string.label_sent)
            }
        }
    }

    /**
     * One string fills both the created date and the ordered date, so the two labels always show
     * the same text.
     */
    fun setCreatedOrderedDate(createdOrderedDate: String) {
        findViewById<TextView>(R.id.txt_date_created).apply {
            text = createdOrderedDate
        }
        findViewById<TextView>(R.id.txt_date_ordered).apply {
            text = createdOrderedDate
        }
    }

    fun setSentScheduledDate(sentScheduledDate: String) {
        findViewById<TextView>(R.id.txt_date_sent_scheduled).apply {
            text = sentScheduledDate
        }
    }
}
