package de.syvalio.data.order.result

import de.syvalio.data.order.model.OrderUploadResult

/**
 * A class with the possible results of creating an order.
 */
sealed interface CreationResult {
    /**
     * A class that represents that the order preparation is pending.
     */
    object Preparing : CreationResult

    /**
     * A class that represents the results when the order was successfully created.
     *
     * @property result containing information about the created order.
     */
    data class Success(val result: OrderUploadResult) : CreationResult

    /**
     * A class that represents that the upload is currently processing.
     *
     * @property progress the current upload progress.
     */
    data class Loading(val progress: Int) : CreationResult
}
