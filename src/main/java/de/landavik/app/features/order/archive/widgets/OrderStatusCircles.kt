package de.landavik.app.features.order.archive.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * The created / ordered / sent-or-scheduled circles of the order detail sheet; the same view as
 * the older widgets.ui one, under the package of the order archive.
 */
class OrderStatusCircles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : de.landavik.app.widgets.ui.OrderStatusCircles(context, attrs, defStyleAttr)
