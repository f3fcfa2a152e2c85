package de.landavik.app.features.calendar.viewmodel

import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.payment.CheckoutBuilder

/**
 * State of the calendar upload screen. progress is 1-based (page x of n); paymentModel is filled
 * once the order has been created.
 */
data class CalendarUploadUiState(
    val product: Product? = null,
    val orientation: CalendarOrientation = CalendarOrientation.PORTRAIT,
    val progress: Int = 0,
    val status: CalendarUploadUiStatus = CalendarUploadUiStatus.GENERATING,
    val processingPages: List<CalendarPageJob> = emptyList(),
    val paymentModel: CheckoutBuilder = CheckoutBuilder(),
    val error: Throwable? = null,
) {
    val currentStatus: CalendarUploadUiStatus get() = status
    val processingPageIndex: Int get() = progress
    val failure: Throwable? get() = error
}
